/*
 * Factory with one method that builds an e00 from an nw and an L00.
 */
package unnamed;

public interface RequestFactory {
   e00 create(nw owner, L00 type);
}
