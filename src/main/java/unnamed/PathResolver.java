package unnamed;

import android.content.Context;

/** The bundled copy of a data file (assets/name); the online setting of the same data overrides it (FileStorage). */
public class PathResolver {
    public static String resolve(Context context, String name) {
        return AssetFiles.readText(context.getAssets(), name);
    }
}
