/*
 * Blends two packed ARGB colors. The red, green and blue channels are decoded from sRGB to linear
 * light, interpolated by t, and encoded back to sRGB. Alpha is interpolated directly, without any
 * curve.
 */
package unnamed;

public class ColorBlend {

    /**
     * Applies the standard sRGB decoding curve to a channel in the range 0..1. It is linear below
     * the 0.04045 knee and a 2.4 power curve above it.
     */
    private static float srgbToLinear(float C) {
        if (C <= 0.04045f) {
            return C / 12.92f;
        } else {
            return (float) Math.pow((C + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Inverse of srgbToLinear. It is linear below 0.0031308 and uses a 1/2.4 power curve above it,
     * so the two functions round-trip.
     */
    private static float linearToSrgb(float C) {
        if (C <= 0.0031308f) {
            return C * 12.92f;
        } else {
            return (float) (Math.pow(C, 1 / 2.4f) * 1.055f - 0.055f);
        }
    }

    /**
     * A t of 0 gives color1 and a t of 1 gives color2. For example, blending black and white at
     * t=0.5: the linear values 0 and 1 mix to 0.5, which encodes to sRGB 0.735, times 255 is
     * 187.5, and this rounds to 188 rather than 128.
     */
    public static int blendColors(float t, int color1, int color2) {
        // Identical inputs are returned unchanged, which skips the power curves and any rounding
        // drift.
        if ((color1 == color2)) {
            return color1;
        }
        float a0 = ((color1 >> 24) & 0xFF) / 255f;
        float r0 = srgbToLinear(((color1 >> 16) & 0xFF) / 255f);
        float g0 = srgbToLinear(((color1 >> 8) & 0xFF) / 255f);
        float b0 = srgbToLinear((color1 & 0xFF) / 255f);
        float a1 = ((color2 >> 24) & 0xFF) / 255f;
        float r1 = srgbToLinear(((color2 >> 16) & 0xFF) / 255f);
        float g1 = srgbToLinear(((color2 >> 8) & 0xFF) / 255f);
        float b1 = srgbToLinear((color2 & 0xFF) / 255f);

        float filterr = linearToSrgb(r0 + t * (r1 - r0)) * 255;
        float fillg = linearToSrgb(g0 + t * (g1 - g0)) * 255;
        float fillb = linearToSrgb(b0 + t * (b1 - b0)) * 255;
        // Each channel is rounded to the nearest integer and shifted back into ARGB order.
        return (Math.round((a0 + t * (a1 - a0)) * 0xff) << 24)
                | (Math.round(filterr) << 16)
                | (Math.round(fillg) << 8)
                | (Math.round(fillb));
    }
}
