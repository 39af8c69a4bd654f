/*
 * Checks floating-point text by scanning indexes rather than parsing it. The scan trims characters
 * at or below a space and takes an optional sign. It then reads either a 0x/0X hexadecimal
 * mantissa that must be followed by a p exponent, decimal digits with an optional fraction, or the
 * words NaN or Infinity. An optional exponent and one trailing f or d complete the literal.
 */
package unnamed;

public abstract class NumericStrings extends ParserBase {

    /**
     * Checks whether the string, ignoring surrounding whitespace, is a decimal or hexadecimal
     * floating-point literal, NaN or Infinity.
     */
    public static final boolean isFloatString(String str) {
        // end is inclusive; after trimming, pos and end bound the significant characters.
        int end = str.length() - 1;
        int pos;
        for (pos = 0; pos <= end && str.charAt(pos) <= ' '; pos++) {
        }
        // Empty or all-whitespace input is rejected.
        if (pos > end) {
            return false;
        }
        // The loop stops at pos, so at least one character remains.
        for (; end > pos && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        // A lone sign is rejected.
        if (pos > end) {
            return false;
        }

        boolean isHexFloat;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            // A single 0, with or without a sign, is accepted.
            if (next > end) {
                return true;
            }
            // ORing with 0x20 folds an ASCII capital to lower case, so both x and X match.
            if ((str.charAt(next) | 0x20) == 'x') {
                pos += 2;
                int digitEnd;
                for (digitEnd = pos; digitEnd <= end; digitEnd++) {
                    char c = str.charAt(digitEnd);
                    // The differences are masked to 16 bits, so c - 48 is below 10 only for 0 to
                    // 9, and the lower-cased c - 97 is below 6 only for a to f; any other
                    // character ends the hex digits.
                    if (((c - 48) & 0xffff) >= 10 && (((c | 0x20) - 97) & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasDigits = pos != digitEnd;
                if (digitEnd <= end) {
                    boolean hasFractionDigits;
                    if (str.charAt(digitEnd) == '.') {
                        digitEnd++;
                        int fractionEnd;
                        for (fractionEnd = digitEnd; fractionEnd <= end; fractionEnd++) {
                            char c = str.charAt(fractionEnd);
                            if (((c - 48) & 0xffff) >= 10 && (((c | 0x20) - 97) & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = digitEnd != fractionEnd;
                        digitEnd = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // At least one hex digit is needed before or after the point; 0x or 0x. alone
                    // fails.
                    if (hasDigits || hasFractionDigits) {
                        pos = digitEnd;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // A hexadecimal float needs a binary exponent after its digits.
                if (pos == -1 || pos > end) {
                    return false;
                }
                // For 0x1.8p3 the mantissa scan leaves pos on p, which the exponent check below
                // requires.
                isHexFloat = true;
            } else {
                isHexFloat = false;
            }
        } else {
            isHexFloat = false;
        }

        if (!isHexFloat) {
            int digitEnd;
            for (digitEnd = pos; digitEnd <= end && ((str.charAt(digitEnd) - 48) & 0xffff) < 10; digitEnd++) {
            }
            boolean hasDigits = pos != digitEnd;
            // Digits running to the end accept the string, e.g. 42; 1. and .5 are also accepted,
            // while a lone . is not.
            if (digitEnd > end) {
                pos = digitEnd;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(digitEnd) == '.') {
                    digitEnd++;
                    for (pos = digitEnd; pos <= end && ((str.charAt(pos) - 48) & 0xffff) < 10; pos++) {
                    }
                    hasFractionDigits = digitEnd != pos;
                } else {
                    pos = digitEnd;
                    hasFractionDigits = false;
                }
                if (!hasDigits && !hasFractionDigits) {
                    String special;
                    // With no digits, the rest must be exactly NaN (end = pos + 2) or Infinity
                    // (end = pos + 7); for -Infinity the sign moves pos to 1 and end is 8.
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.regionMatches(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }

        // pos now sits on the first character after the mantissa, which must be the exponent
        // marker: e for decimal, p for hexadecimal.
        int expPos = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        if (marker != (isHexFloat ? 'p' : 'e')) {
            // Without an exponent, only a decimal number may end in a single f or d as its last
            // character, e.g. 2.5f; a hex float without p returns false.
            return !isHexFloat && (marker == 'f' || marker == 'd') && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // A signed exponent moves expPos past the sign, and something must follow it, so 1e+
        // fails.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        int expDigits = expPos;
        for (; expPos <= end && ((str.charAt(expPos) - 48) & 0xffff) < 10; expPos++) {
        }
        if (expPos > end) {
            return true;
        }
        // A single trailing f or d is allowed only after at least one exponent digit: 1e5d passes,
        // 1ef fails.
        if (expPos == end && expPos != expDigits) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }
}
