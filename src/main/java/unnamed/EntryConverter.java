/*
 * Map-entry converter built with a null base argument; its convert always throws
 * AbstractMethodError.
 */
package unnamed;

import java.util.Map;

class EntryConverter extends BaseConverter<Map.Entry<Object, Object>, Object> {
   protected EntryConverter() {
      super(null);
   }

   protected Object convert(Object input) {
      throw new AbstractMethodError();
   }
}
