package unnamed;

/**
 * Returns a signed [Long] value if the specified [String] can be parsed as a long number with optional sign prefix, or
 * `null` otherwise.
 */
class LongParser extends StringConversionsBase {
    public static Long parseLong(String $this$toLongOrNull) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        return LongParser.parseLongWithRadix($this$toLongOrNull, 10);
    }

    public static final Long parseLongWithRadix(String $this$toLongOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        CharDigits.checkRadix(radix);
        int length = $this$toLongOrNull.length();
        if (length == 0) {
            return null;
        }
        int firstChar = 0;
        char first = $this$toLongOrNull.charAt(0);
        long accumulatorLimit = -9223372036854775807L;
        boolean isNegative;
        // a leading character below '0' can only be a sign
        if (Intrinsics.compare(first, 48) < 0) {
            isNegative = true;
            if (length == 1) {
                return null;
            }
            if (first == '-') {
                accumulatorLimit = Long.MIN_VALUE;
                firstChar = 1;
            } else {
                if (first != '+') {
                    return null;
                }
                isNegative = false;
                firstChar = 1;
            }
        } else {
            isNegative = false;
        }
        // digits are accumulated as a negative value to cover Long.MIN_VALUE
        long result = 0L;
        long limitForMaxRadix = -256204778801521550L;
        long limitBeforeMul = limitForMaxRadix;
        for (int i = firstChar; i < length; i++) {
            int digit = CharDigits.digitOf($this$toLongOrNull.charAt(i), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) {
                    return null;
                }
                limitBeforeMul = accumulatorLimit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long multiplied = result * radix;
            long digitValue = digit;
            if (multiplied < accumulatorLimit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
