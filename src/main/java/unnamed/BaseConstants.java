/*
 * Abstract StubBinder subclass implementing ly, exposing DEFAULT_CODE set to 0.
 */
package unnamed;

public abstract class BaseConstants extends StubBinder implements ly {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
