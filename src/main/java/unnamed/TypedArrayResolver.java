package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class TypedArrayResolver {
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int styleableId) {
        ColorStateList colorStateList;
        int resourceId;
        if (typedArray.hasValue(styleableId)
                && (resourceId = typedArray.getResourceId(styleableId, 0)) != 0
                && (colorStateList = ResourceLoader.loadColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(styleableId);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int drawableId) {
        Drawable drawable;
        int resourceId;
        if (typedArray.hasValue(drawableId)
                && (resourceId = typedArray.getResourceId(drawableId, 0)) != 0
                && (drawable = ResourceLoader.loadDrawable(context, resourceId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(drawableId);
    }

    static int getIndexIfPresent(TypedArray typedArray, int index, int fallbackIndex) {
        if (typedArray.hasValue(index)) {
            return index;
        }
        return fallbackIndex;
    }

    public static ThemedDrawable resolveCustomDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            return new ThemedDrawable(context, resourceId);
        }
        return null;
    }
}
