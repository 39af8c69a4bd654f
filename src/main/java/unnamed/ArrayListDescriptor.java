/*
 * A list descriptor whose serial name is kotlin.collections.ArrayList; ListLikeDescriptor provides
 * the element handling.
 */
package unnamed;

public final class ArrayListDescriptor extends ListLikeDescriptor
{
    public ArrayListDescriptor(final SerialDescriptor elementDesc) {
        super(elementDesc);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
