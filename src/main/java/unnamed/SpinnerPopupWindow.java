/*
 * Drop-down popup for CompatSpinner. The constructor anchors it to the spinner and makes it modal
 * and focusable. show sizes and positions the list, then selects and checks the spinner's current
 * item. On the first opening it registers a global layout listener on the spinner's view tree,
 * together with a dismiss callback that receives the same listener. computeContentWidth derives
 * the list width from the spinner's dropDownWidth and the popup background padding, and the
 * horizontal offset from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class SpinnerPopupWindow
    extends ListPopup
    implements SpinnerPopupContract
{

    public CharSequence prompt;
    public SpinnerAdapterWrapper dropDownAdapter;
    public int horizontalOffset;
    public final CompatSpinner spinner;

    public final Rect tempRect;

    public SpinnerPopupWindow(CompatSpinner spinner1, Context context, AttributeSet attributeset)
    {
        super(context, attributeset, com.garmerex.arc.hzd.R.attr.spinnerStyle, 0);
        tempRect = new Rect();
        spinner = spinner1;
        anchorView = spinner1;
        modal = true;
        popup.setFocusable(true);
        itemClickListener = new PopupItemClickCallback(0, this);
    }

    @Override
    public final void setPromptText(CharSequence charsequence)
    {
        prompt = charsequence;
    }

    @Override
    public final void setHorizontalOriginalOffset(int i)
    {
        horizontalOffset = i;
    }

    @Override
    public final void show(final int textDirection, final int textAlignment)
    {
        PopupWindow window = popup;
        // Records whether the popup was already visible before this call, so the layout listener
        // is attached only when it first opens.
        boolean flag = window.isShowing();
        computeContentWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the
        // soft keyboard.
        window.setInputMethodMode(2);
        show();
        DropDownList list = dropDownList;
        // Choice mode 1 is ListView single choice, which setItemChecked needs to mark the selected
        // row.
        list.setChoiceMode(1);
        list.setTextDirection(textDirection);
        list.setTextAlignment(textAlignment);
        int i = spinner.getSelectedItemPosition();
        DropDownList view = dropDownList;
        // Selection and check are applied only when the popup is showing and the list exists.
        if (window.isShowing() && view != null)
        {
            view.setListSelectionHidden(false);
            view.setSelection(i);
            if (view.getChoiceMode() != 0)
            {
                view.setItemChecked(i, true);
            }
        }
        if (!flag)
        {
            final ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null)
            {
                final GlobalLayoutCallback lister = new GlobalLayoutCallback(1, this);
                vto.addOnGlobalLayoutListener(lister);
                window.setOnDismissListener(new PopupDismissCallback(this, lister));
            }
        }
    }

    @Override
    public final CharSequence getHintText()
    {
        return prompt;
    }

    @Override
    public final void setAdapter(ListAdapter listadapter)
    {
        super.setAdapter(listadapter);
        dropDownAdapter = (SpinnerAdapterWrapper)listadapter;
    }

    public final void computeContentWidth()
    {
        // The spinner's paddingRect serves as scratch space: the background padding is written
        // into it and then read for the width and offset.
        Rect rect = spinner.paddingRect;
        PopupWindow popupwindow = popup;
        Drawable drawable = popupwindow.getBackground();
        int backgroundOffset;
        if (drawable != null)
        {
            drawable.getPadding(rect);
            // Layout direction 1 is right-to-left. The offset then moves right by the background's
            // right padding; in left-to-right it moves left by the left padding.
            if (spinner.getLayoutDirection() == 1)
            {
                backgroundOffset = rect.right;
            } else
            {
                backgroundOffset = -rect.left;
            }
        } else
        {
            backgroundOffset = 0;
            // With no background the padding is zeroed, so the width cap below uses the full
            // screen width.
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int width = spinner.getWidth();
        int spinnerDropDownWidth = spinner.dropDownWidth;
        // -2 wraps the content, -1 matches the spinner's width
        if (spinnerDropDownWidth == -2)
        {
            int contentWidth = spinner.measureContentWidth(dropDownAdapter, popupwindow.getBackground());
            int maxWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels - rect.left - rect.right;
            // Content is capped at the screen width minus background padding, but never made
            // narrower than the spinner's inner width. Example: content 1200, screen 1080 with 20
            // px padding per side gives cap 1040; a spinner width of 300 with 16 px padding per
            // side gives 268; the result is max(1040, 268) = 1040.
            setContentWidth(Math.max(contentWidth > maxWidth ? maxWidth : contentWidth, width - paddingLeft - paddingRight));
        } else if (spinnerDropDownWidth == -1)
        {
            setContentWidth(width - paddingLeft - paddingRight);
        } else
        {
            setContentWidth(spinnerDropDownWidth);
        }
        if (spinner.getLayoutDirection() == 1)
        {
            // The inherited dropDownWidth is used here, not spinner.dropDownWidth. Example: width
            // 300, paddingRight 16, dropDownWidth 200, horizontalOffset 0 and backgroundOffset 8
            // give 300 - 16 - 200 - 0 + 8 = 92.
            dropDownHorizontalOffset = width - paddingRight - dropDownWidth - horizontalOffset + backgroundOffset;
        } else
        {
            dropDownHorizontalOffset = paddingLeft + horizontalOffset + backgroundOffset;
        }
    }
}
