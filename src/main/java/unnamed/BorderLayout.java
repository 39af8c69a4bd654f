/*
 * Collects border insets by flag bit in mBorders and pushes them to the subclass setters.
 * setBorder stores one InsetsRect under every set bit of a mask, from bit 1 to bit 512, in ten
 * slots indexed through Sets.indexOf. applyBorders reads slots 0 and 1, fills a missing one from
 * factory.impl.getInsets, and merges the two for the left border. It then passes the slots for 16,
 * 32 and 64 to the top, right and bottom setters when they are present. applyBorders does nothing
 * until setBorder has created the array.
 */
package unnamed;

public abstract class BorderLayout
{
    public InsetsRect[] mBorders;
    public final InsetsSnapshot factory;

    public BorderLayout()
    {
        this(new InsetsSnapshot());
    }

    public final void applyBorders()
    {
        if (mBorders == null)
        {
            return;
        }
        InsetsRect myInsetsRect = mBorders[0];
        InsetsRect myInsetsRect3 = mBorders[1];
        if (myInsetsRect3 == null)
        {
            myInsetsRect3 = factory.impl.getInsets(2);
        }
        if (myInsetsRect == null)
        {
            myInsetsRect = factory.impl.getInsets(1);
        }
        setLeftBorder(InsetsRect.merge(myInsetsRect, myInsetsRect3));
        myInsetsRect = mBorders[Sets.indexOf(16)];
        if (myInsetsRect != null)
        {
            setTopBorder(myInsetsRect);
        }
        myInsetsRect = mBorders[Sets.indexOf(32)];
        if (myInsetsRect != null)
        {
            setRightBorder(myInsetsRect);
        }
        myInsetsRect = mBorders[Sets.indexOf(64)];
        if (myInsetsRect != null)
        {
            setBottomBorder(myInsetsRect);
        }
    }

    /**
     * Example: i = 48 stores the same rect under bits 16 and 32. Bits above 512 are ignored. The
     * ten-slot array is created on first use.
     */
    public void setBorder(int i, InsetsRect insetsRect)
    {
        if (mBorders == null)
        {
            mBorders = new InsetsRect[10];
        }
        for (int j = 1; j <= 512; j <<= 1)
        {
            if ((i & j) != 0)
            {
                mBorders[Sets.indexOf(j)] = insetsRect;
            }
        }
    }

    public BorderLayout(InsetsSnapshot insetsSnapshot)
    {
        this.factory = insetsSnapshot;
    }

    public abstract InsetsSnapshot getOwner();

    public abstract void setRightBorder(InsetsRect myInsetsRect);

    public abstract void setTopBorder(InsetsRect myInsetsRect);

    public abstract void setLeftBorder(InsetsRect myInsetsRect);

    public abstract void setBottomBorder(InsetsRect myInsetsRect);
}
