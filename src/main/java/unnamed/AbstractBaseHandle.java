/*
 * Abstract base that joins the Handle and Trackable contracts and adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseHandle implements Handle, Trackable {
}
