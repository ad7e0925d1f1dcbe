package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class ValueGroup {

  private int[] intValues;

  public long[] longValues;

  public int kind;

  public String label;

  private ArrayList<WorkoutSession> items = new ArrayList<WorkoutSession>();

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

        result += ((long) version) + StringDecoder.decode("", "");
      }
    }

    if (!TextUtils.isEmpty(result) && result.endsWith(StringDecoder.decode("", ""))) {
      result = result.substring(0, result.length() - StringDecoder.decode("", "").length());
    }

    return result;
  }

  public ArrayList<WorkoutSession> loadItems(Context ctx) {
    ArrayList<WorkoutSession> sessions = WorkoutHelper.getCachedSessions(ctx, kind);
    if (sessions != null) {
      for (WorkoutSession session : sessions) {
        session.locked = isPro();
      }
    }
    return sessions;
  }

  /** Every routine but 7 and 8 is pro: the list marks it so and its sessions load locked. */
  public boolean isPro() {
    return kind != 7 && kind != 8;
  }

  public String formatLongValues(Context ctx) {
    String result = "";
    if (longValues != null) {
      for (long duration : longValues) {

        result += TimeFormatter.format(ctx, duration) + StringDecoder.decode("", "");
      }
    }

    if (!TextUtils.isEmpty(result) && result.endsWith(StringDecoder.decode("", ""))) {
      result = result.substring(0, result.length() - StringDecoder.decode("", "").length());
    }

    return result;
  }

}
