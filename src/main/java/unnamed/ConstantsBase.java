/*
 * Abstract subclass of BaseType whose only member is the int constant KIND, set to 0.
 */
package unnamed;

public abstract class ConstantsBase extends BaseType {
    public static final int KIND = 0;
}
