/*
 * A base class whose defaults report disabled and reject every array; subclasses override either
 * method.
 */
package unnamed;

public abstract class EventFilter
{
    public boolean isEnabled() {
        return false;
    }
    
    public boolean accepts(final int[] array) {
        return false;
    }
}
