/*
 * Abstract class that adds nothing of its own to MutableStateFlows, so subclasses inherit all
 * their behaviour from that class.
 */
package unnamed;

public abstract class AbstractBase extends MutableStateFlows {
}
