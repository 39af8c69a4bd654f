/*
 * Abstract base type that adds no members of its own to BundleOf.
 */
package unnamed;

public abstract class BaseHurricaneFragment extends BundleOf {
}
