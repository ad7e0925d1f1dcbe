package unnamed;

import android.view.View;

public class ViewTagHelper {
  public static void setViewTag(View view, ul3 tagValue) {
    view.setTag(fc2.a, tagValue);
  }
}
