/*
 * Declares an abstract subclass of BaseLayout that adds no members.
 */
package unnamed;

public abstract class AbstractBaseLayout extends BaseLayout {
}
