/*
 * One shared FlexCache, built once in the static initializer from five results of
 * kotlin.collections.a.H().
 */
package unnamed;

public abstract class DefaultStateHolder {
    public static final FlexCache defaultState;

    static {
        defaultState = new FlexCache(kotlin.collections.a.H(), kotlin.collections.a.H(), kotlin.collections.a.H(), kotlin.collections.a.H(), kotlin.collections.a.H(), 13);
    }

}
