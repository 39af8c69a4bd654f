package unnamed;

/** Steps of generated hashCode methods. */
public final class MathUtils {
    /** Adds the flag's hash to the running hash, then multiplies by the factor. */
    public static int combineBoolean(int hash, int factor, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * factor;
    }

    /** Adds the object's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
