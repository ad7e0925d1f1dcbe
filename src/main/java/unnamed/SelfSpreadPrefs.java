package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SelfSpreadPrefs {
   private static synchronized SharedPreferences getPreferences(Context context) {
      return context.getSharedPreferences("SelfSpread", 0);
   }

   public static synchronized void writeInt(Context context, String key, int value) {
      getPreferences(context).edit().putInt(key, value).apply();
   }

   public static synchronized int readInt(Context context, String key, int defaultValue) {
      return getPreferences(context).getInt(key, defaultValue);
   }
}
