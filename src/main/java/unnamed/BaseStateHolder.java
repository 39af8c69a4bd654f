/*
 * Abstract StubBinder subclass whose only addition is a zero FLAG_NONE constant.
 */
package unnamed;

public abstract class BaseStateHolder extends StubBinder {
    public static final int FLAG_NONE = 0;
}
