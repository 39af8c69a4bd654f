/*
 * Material card for an empty state, showing an image, a title, a description and an optional
 * primary button from the inflated layout. When the card is created, its XML attributes set the
 * image, title and description. The attribute text is used as keys into Strings. Calling setButton
 * later reveals and configures the button.
 */
package com.garmerex.arc.hzd.lib.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.databinding.ViewCardEmptyStateBinding
import com.google.android.material.card.MaterialCardView
import unnamed.EmptyStateCardBinder
import unnamed.Strings

class EmptyStateCardView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {
    var image by EmptyStateCardBinder<Drawable?>(this, 0)
    var imageSmall by EmptyStateCardBinder<Boolean>(this)
    var title by EmptyStateCardBinder<CharSequence?>(this, 2)
    var description by EmptyStateCardBinder<CharSequence?>(this, 3)
    /**
     * Declared before the init block, so the binding is already inflated and attached when init
     * assigns the delegated properties.
     */
    @JvmField
    val binding: ViewCardEmptyStateBinding =
        ViewCardEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setButton(text: String?, icon: Int, onClick: View.OnClickListener?) {
        with(binding.buttonEmptyStatePrimary) {
            visibility = View.VISIBLE
            setText(text)
            setOnClickListener(onClick)
            // An icon of -1 clears the icon. Any other value is a drawable resource, resolved with
            // the card's theme.
            setIcon(if (icon != -1) resources.getDrawable(icon, context.theme) else null)
        }
    }

    init {
        val styledAttrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EmptyStateCardView, 0, 0)
        try {
            image = styledAttrs.getDrawable(R.styleable.EmptyStateCardView_image)
            // The attribute holds a Strings key rather than display text. When the attribute is
            // absent, the title stays null.
            title = styledAttrs.getString(R.styleable.EmptyStateCardView_title)?.let { Strings[it] }
            description = styledAttrs.getString(R.styleable.EmptyStateCardView_description)?.let { Strings[it] }
        } finally {
            // This runs in finally, so the TypedArray is released even if a lookup throws.
            styledAttrs.recycle()
        }
    }
}
