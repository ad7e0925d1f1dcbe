package unnamed;

import java.util.Map;

class DefaultMapProvider extends MapViews.MapView<Object> {
   protected Map createMap() {
      throw new AbstractMethodError();
   }
}
