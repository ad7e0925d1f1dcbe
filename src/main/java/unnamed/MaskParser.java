package unnamed;

import java.io.IOException;

class MaskParser {
  static MaskConfig parseMask(t91 reader, pg1 composition) throws IOException {
    MaskConfig.MaskMode maskMode = null;

    KeyframeList maskPoints = null;
    v7 opacity = null;
    boolean inverted = false;

    reader.h();
    while (reader.u()) {
      switch (reader.H()) {
        case "mode":
          String modeName = reader.N();
          switch (modeName) {
            case "a":
              maskMode = MaskConfig.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              maskMode = MaskConfig.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              maskMode = MaskConfig.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              composition.a("Animation contains intersect masks. They are not supported but will be treated like add masks.");
              maskMode = MaskConfig.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              Log2.logDebug("Unknown mask mode " + modeName + ". Defaulting to Add.");
              maskMode = MaskConfig.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPoints = i8.k(reader, composition);
          break;
        case "o":
          opacity = i8.h(reader, composition);
          break;
        case "inv":
          inverted = reader.w();
          break;
        default:
          reader.X();
      }
    }
    reader.q();

    return new MaskConfig(maskMode, maskPoints, opacity, inverted);
  }
}
