/*
 * Banner with a title, a clickable card and an optional dismiss button, which keeps other views at
 * the banner's height. trackView registers a view and copies the current height onto it. onLayout
 * resizes every live tracked view whenever the banner's bounds change. setVisibility either
 * collapses tracked views to zero or restores them. Views are held through weak references, so
 * tracking does not keep them alive, and cleared references are pruned on layout changes.
 */
package com.garmerex.arc.hzd.lib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garmerex.arc.hzd.databinding.ViewServicesStickyBannerBinding
import unnamed.AccessibilityDelegateAdapter
import unnamed.Strings
import java.lang.ref.WeakReference

class ServicesStickyBannerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: ViewServicesStickyBannerBinding =
        ViewServicesStickyBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Weak references to the views resized with the banner. Entries whose view is gone are removed
     * only in onLayout.
     */
    private val trackedViews: ArrayList<WeakReference<View>> = arrayListOf()

    init {
        binding.buttonDismiss.contentDescription = Strings["SERVICES_STICKY_BANNER_BUTTON_DISMISS"]
        binding.textServices.text = Strings["SERVICES_STICKY_BANNER_TITLE"]
        binding.cardBackground.apply {
            contentDescription = Strings["SERVICES_STICKY_BANNER_TITLE"]
            accessibilityDelegate = AccessibilityDelegateAdapter(Strings["SERVICES_STICKY_BANNER_ACTION_VIEW"])
        }
    }

    fun trackView(view: View) {
        trackedViews.add(WeakReference(view))
        // The view must already have layout params, because the cast fails on null. If the banner
        // has not been laid out yet, its height is 0 here, and the next changed layout corrects
        // it.
        with(view.layoutParams as ViewGroup.LayoutParams) {
            height = this@ServicesStickyBannerView.height
            // Reassigning layoutParams requests a new layout, so the new height takes effect.
            view.layoutParams = this
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Cleared references are dropped first, so the list does not grow with views that no
            // longer exist.
            trackedViews.removeAll { it.get() == null }
            trackedViews.forEach {
                it.get()?.apply {
                    with(layoutParams as ViewGroup.LayoutParams) {
                        // The top and bottom here are the onLayout parameters, not the tracked
                        // view's own, because locals win over receiver members. For example, top
                        // 100 and bottom 244 give a height of 144.
                        height = bottom - top
                        layoutParams = this
                    }
                }
            }
        }
    }

    fun setDismissOnClickListener(onClick: OnClickListener) {
        binding.buttonDismiss.apply {
            // The dismiss button stays hidden until a listener is supplied.
            visibility = VISIBLE
            setOnClickListener(onClick)
        }
    }

    fun setViewOnClickListener(onClick: OnClickListener) {
        binding.root.setOnClickListener(onClick)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // When hidden or gone, tracked views drop to INITIAL_HEIGHT, which is 0. When visible
        // again, they get the banner's current height back.
        val newHeight = if (visibility != View.VISIBLE) INITIAL_HEIGHT else height
        trackedViews.forEach {
            it.get()?.apply {
                with(layoutParams as ViewGroup.LayoutParams) {
                    height = newHeight
                    layoutParams = this
                }
            }
        }
    }

    companion object {
        const val INITIAL_HEIGHT = 0
    }
}
