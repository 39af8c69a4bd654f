/*
 * Declares an abstract subclass of DividerBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseDividerDecoration extends DividerBase {
}
