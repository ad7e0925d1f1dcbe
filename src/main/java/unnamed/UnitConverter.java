package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Weight and height units. Weights are kept in lb (unit 0 shows lb, 1 kg); heights in cm
 * (units 1 and 3 show inches, 0 and 2 cm).
 */
public class UnitConverter {

    private static final double KG_PER_LB = 0.45359237;
    private static final double CM_PER_INCH = 2.54;

    private static boolean inches(int heightUnit) {
        return heightUnit == 1 || heightUnit == 3;
    }

    public static double toPounds(double value, int weightUnit) {
        return weightUnit == 0 ? value : value / KG_PER_LB;
    }

    public static double fromPounds(double lb, int weightUnit) {
        return weightUnit == 0 ? lb : lb * KG_PER_LB;
    }

    public static double toCentimeters(double value, int heightUnit) {
        return inches(heightUnit) ? value * CM_PER_INCH : value;
    }

    public static double fromCentimeters(double cm, int heightUnit) {
        return inches(heightUnit) ? cm / CM_PER_INCH : cm;
    }

    /** The value rounded half-up to the given number of decimals. */
    public static double round(double value, int decimals) {
        return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** The value rounded half-up to the given number of decimals, written with a point. */
    public static String formatDecimal(int decimals, double value) {
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** Total inches as whole feet and the inches left (one decimal). */
    public static IntPair splitFeetInches(double totalInches) {
        int feet = (int) (totalInches / 12);
        double rest = new BigDecimal(totalInches - feet * 12).setScale(1, RoundingMode.HALF_UP).doubleValue();
        if (rest >= 12) {
            feet++;
            rest -= 12;
        }
        return new IntPair(feet, rest);
    }
}
