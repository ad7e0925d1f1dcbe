package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text of a value for display: a number with at most two decimals and no trailing zeros, anything else as it is.
 */
public class TextFormatter {

    public static String format(Object value) {
        String text = String.valueOf(value);
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
