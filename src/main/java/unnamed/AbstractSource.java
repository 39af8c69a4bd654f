package unnamed;

/**
 * Adds no members; subclasses take their whole contract from Descriptor.
 */
public abstract class AbstractSource implements Descriptor
{
}
