/*
 * ZERO is assigned in the static block, so it is not a compile-time constant; reading it
 * initialises this class and touches SchemaRegistry.
 */
package unnamed;

public abstract class Defaults2 {

    public static final int ZERO;

    static {
        ZERO = 0;
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
    }

}
