package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSp {
    public static final LanguageSp INSTANCE;

    private LanguageSp() {
    }

    private final SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = context.getSharedPreferences("language_sp", 0);
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences = null;
        }
        return sharedPreferences;
    }

    public final String getLanguageSel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            SharedPreferences preferences = getPreferences(context);
            String string = preferences != null ? preferences.getString("languageSel", "") : null;
            return string != null ? string : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final boolean checkAndMarkCompatOld(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = getPreferences(context);
        boolean booleanValue = preferences != null ? preferences.getBoolean("hasCompatOldLanguage", false) : false;
        if (!booleanValue && preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            SharedPreferences.Editor putBoolean = edit != null ? edit.putBoolean("hasCompatOldLanguage", true) : null;
            if (putBoolean != null) {
                putBoolean.commit();
            }
        }
        return booleanValue;
    }

    public final void saveLanguageSel(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "lanSel");
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
            SharedPreferences.Editor putString = edit != null ? edit.putString("languageSel", str) : null;
            Boolean commit = putString != null ? putString.commit() : null;
            if (commit != null && !commit.booleanValue()) {
                Log.e("LanguageSp", "languageSel save fail。lanSel = " + str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        LanguageSp languageSp = new LanguageSp();
        INSTANCE = languageSp;
    }
}
