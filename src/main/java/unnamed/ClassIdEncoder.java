package unnamed;

public final class ClassIdEncoder implements ValueEncoder {
    /**
     * Shared instance; encode throws ClassCastException for every input.
     */
    public static final ClassIdEncoder INSTANCE = new ClassIdEncoder();

    static {
        FieldKey.of("clsId");
    }

    @Override
    public final void encode(Object value, Object context) {
        // This encoder never accepts a value.
        throw new ClassCastException();
    }
}
