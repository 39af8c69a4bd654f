package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Adds no members; subclasses take their whole contract from SerialDescriptor.
 */
public abstract class AbstractSource implements SerialDescriptor
{
}
