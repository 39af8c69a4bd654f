/*
 * Abstract StubBinder subclass implementing StubInterface, adding only FLAG_NONE, zero.
 */
package unnamed;

public abstract class BaseSheetState extends StubBinder implements StubInterface {
    public static final int FLAG_NONE = 0;
}
