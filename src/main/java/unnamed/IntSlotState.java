/*
 * Carries a single int state that is fixed once constructed.
 */
package unnamed;

public final class IntSlotState extends kotlinx.coroutines.internal.a{
    public final int state;

    public IntSlotState(int initState){
        this.state = initState;
    }
}
