package unnamed;

import android.content.Context;

public abstract class TextItem extends TextBase {

    public TextItem(final Context context, final String text) {
        super(context, text);
    }

    public String getText() {
        return getValue();
    }

}
