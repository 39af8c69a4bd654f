/*
 * Abstract type that adds nothing to BaseAdapter2.
 */
package unnamed;

public abstract class BaseTask2 extends BaseAdapter2 {
}
