package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class ValueGroup {

  private int[] intValues;

  public long[] longValues;

  public int kind;

  public String label;

  private ArrayList<Exercise> items = new ArrayList<Exercise>();

  public ValueGroup(int kind, String label, int[] intValues, long[] longValues) {
    this.kind = kind;
    this.label = label;
    this.intValues = intValues;
    this.longValues = longValues;
  }

  public String joinIntValues() {

    String result = "";
    if (intValues != null) {
      for (Integer version : intValues) {

        result += ((long) version) + TextDecoder.decode("", "");
      }
    }

    if (!TextUtils.isEmpty(result) && result.endsWith(TextDecoder.decode("", ""))) {
      result = result.substring(0, result.length() - 3);
    }

    return result;
  }

  public ArrayList<Exercise> loadItems(Context ctx) {
    return WorkoutHelper.getCachedSessions(ctx, kind);
  }

  public String formatLongValues(Context ctx) {
    String result = "";
    if (longValues != null) {
      for (long duration : longValues) {

        result += TimeFormatter.format(ctx, duration) + TextDecoder.decode("", "");
      }
    }

    if (!TextUtils.isEmpty(result) && result.endsWith(TextDecoder.decode("", ""))) {
      result = result.substring(0, result.length() - 3);
    }

    return result;
  }

}
