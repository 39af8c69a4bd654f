/*
 * Holds one non-null Boolean, Number or String and converts it to other JSON primitive types on
 * request. Equality and hashing compare numbers by value across Java types. Integral types compare
 * as long or BigInteger, other numbers compare as double, and two BigDecimals compare by
 * compareTo. Strings and booleans compare with plain equals.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitiveValue extends JsonValue {
    /**
     * Each constructor rejects null, so the value is always a Boolean, Number or String.
     */
    public final Serializable value;

    public JsonPrimitiveValue(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitiveValue(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitiveValue(String value) {
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public final boolean getAsBoolean() {
        // Non-boolean values are parsed from their string form, and only "true" in any case gives
        // true. The number 1 becomes "1" and so gives false.
        Serializable serializable = this.value;

        return serializable instanceof Boolean
                ? (Boolean) serializable
                : Boolean.parseBoolean(getAsString());
    }

    @Override
    public final double getAsDouble() {
        return this.value instanceof Number
                ? getAsNumber().doubleValue()
                : Double.parseDouble(getAsString());
    }

    @Override
    public final int getAsInt() {
        // Numbers truncate: Double 2.7 gives 2. Strings must parse as an int, so "2.7" throws
        // NumberFormatException.
        return this.value instanceof Number
                ? getAsNumber().intValue()
                : Integer.parseInt(getAsString());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || object.getClass() != JsonPrimitiveValue.class) {
            return false;
        }

        JsonPrimitiveValue other = (JsonPrimitiveValue) object;

        if (this.value == null) {
            return other.value == null;
        }

        // Integer 1 and Long 1 are equal through longValue. Double 1.0 and Integer 1 are equal
        // through the double comparison. String "1" and Integer 1 differ, because that case falls
        // to plain equals. Two NaNs count as equal.
        boolean bothIntegral = isIntegral(this) && isIntegral(other);

        if (!bothIntegral) {
            if (!(this.value instanceof Number) || !(other.value instanceof Number)) {
                return this.value.equals(other.value);
            } else if (!(this.value instanceof BigDecimal) || !(other.value instanceof BigDecimal)) {
                double aDouble = this.getAsDouble();
                double otherDouble = other.getAsDouble();

                return aDouble == otherDouble
                        || Double.isNaN(aDouble) && Double.isNaN(otherDouble);
            } else {
                BigDecimal aBigDecimal = this.value instanceof BigDecimal
                        ? (BigDecimal) this.value
                        : e60.y(this.getAsString());

                BigDecimal otherBigDecimal = other.value instanceof BigDecimal
                        ? (BigDecimal) other.value
                        : e60.y(other.getAsString());

                // compareTo ignores scale, so 1.0 and 1.00 are equal here even though
                // BigDecimal.equals would say no.
                return aBigDecimal.compareTo(otherBigDecimal) == 0;
            }
        } else if (!(this.value instanceof BigInteger) && !(other.value instanceof BigInteger)) {
            return this.getAsNumber().longValue() == other.getAsNumber().longValue();
        } else {
            return this.getAsBigInteger().equals(other.getAsBigInteger());
        }
    }

    @Override
    public final String getAsString() {
        if (this.value instanceof String) {
            return (String) this.value;
        } else if (this.value instanceof Number) {
            return this.getAsNumber().toString();
        } else if (this.value instanceof Boolean) {
            return ((Boolean) this.value).toString();
        }

        throw new AssertionError("Unexpected value type: " + this.value.getClass());
    }

    /**
     * BigIntegers are returned as they are, and other integral types widen through long. Anything
     * else is built from its string form, which must be whole-number text.
     */
    public final BigInteger getAsBigInteger() {
        if (this.value instanceof BigInteger) {
            return (BigInteger) this.value;
        } else if (isIntegral(this))
            return BigInteger.valueOf(this.getAsNumber().longValue());
        else {
            String string = this.getAsString();
            e60.k(string);
            return new BigInteger(string);
        }
    }

    public final Number getAsNumber() {
        if (this.value instanceof Number) {
            return (Number) this.value;
        } else if (this.value instanceof String) {
            // A String value is wrapped without parsing; the text is only parsed when a numeric
            // method is called. A Boolean throws UnsupportedOperationException.
            return new LazilyParsedNumber((String) this.value);
        }

        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public final int hashCode() {
        // Integral values hash by their long value, so Integer 5 and Long 5 match, as their
        // equality requires. Other numbers hash their double bits. The high and low 32 bits are
        // folded with XOR.
        long bits;

        if (this.value == null) {
            return 31;
        } else if (isIntegral(this)) {
            bits = this.getAsNumber().longValue();
        } else {
            if (this.value instanceof Number) {
                bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
            } else {
                return this.value.hashCode();
            }
        }

        return (int) (bits ^ bits >>> 32);
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float, BigDecimal
     * and LazilyParsedNumber do not, even when they hold a whole value.
     */
    public static boolean isIntegral(JsonPrimitiveValue primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;

            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }

        return false;
    }
}
