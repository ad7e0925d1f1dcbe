package unnamed;

import java.io.IOException;

class ShapeParser {
  private static t91.a PROPERTY_NAMES = t91.a.a("nm", "c", "o", "tr", "hd");

  static TrimPath parseShape(t91 reader, pg1 composition) throws IOException {
    String name = null;

    t7 start = null;
    t7 end = null;
    Transform offset = null;

    boolean hidden = false;

    while (reader.u()) {
      switch (reader.T(PROPERTY_NAMES)) {
        case 0:
          name = reader.N();
          break;
        case 1:
          start = i8.f(reader, composition, false);
          break;
        case 2:
          end = i8.f(reader, composition, false);
          break;
        case 3:
          offset = TransformParser.parseTransform(reader, composition);
          break;
        case 4:
          hidden = reader.w();
          break;
        default:
          reader.X();
      }
    }
    return new TrimPath(name, start, end, offset, hidden);
  }
}
