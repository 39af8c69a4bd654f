/*
 * Returns the shared DataSerializer singleton on every call, typed as Serializer3.
 */
package unnamed;

public final class SerializerHolder {
    public final Serializer3 serializer() {
        return DataSerializer.INSTANCE;
    }
}
