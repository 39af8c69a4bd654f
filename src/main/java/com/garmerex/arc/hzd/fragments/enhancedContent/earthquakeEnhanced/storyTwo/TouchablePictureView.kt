/*
 * Shows a layered house drawable with invisible views placed over each item's region, so items can
 * be chosen by touch or reached through accessibility. Setting housePicture triggers setPicture,
 * which looks up each item's two layers, sets their alphas from the item's viewed state, installs
 * a touch handler and then, after layout, computes the drawable-to-view scale and builds the
 * overlay views. Touches are mapped into drawable coordinates with pictureScaleX and
 * pictureScaleY, while populateItemViews divides by the same factors to position the overlay
 * views. Both paths, plus the overlay's accessibility focus, record the chosen item in
 * focusedIndex and report it through onPointClicked. The overlay is visible only while touch
 * exploration is on, and a listener registered with AccessibilityManager keeps it in step.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import com.garmerex.arc.hzd.R
import unnamed.HousePicture
import unnamed.LayoutTouchablePictureViewBinding
import unnamed.Strings

/**
 * Shows a layered [HousePicture] whose items can be touched or reached through accessibility
 */
class TouchablePictureView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val binding: LayoutTouchablePictureViewBinding =
        LayoutTouchablePictureViewBinding.inflate(LayoutInflater.from(context), this)

    private val verticalPadding: Int

    /**
     * Kept in item order so that index i matches housePicture.items[i] for traversal links and
     * requestFocus.
     */
    private val itemViews: ArrayList<View> = ArrayList()

    /**
     * After the first setup, the overlay's visibility follows only the touch-exploration flag.
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
            binding.layoutItemViews.visibility = if (enabled) View.VISIBLE else View.GONE
        }

    /**
     * These are drawable pixels per view pixel; they stay at 1 until a laid-out size is known.
     */
    var pictureScaleX = 1f

    var pictureScaleY = 1f

    var housePicture: HousePicture? = null
        set(value) {
            // The field is stored before setPicture runs, so housePicture already refers to the
            // new picture inside it; a null value clears the field but leaves the old drawable and
            // overlay in place.
            field = value
            value?.let {
                setPicture(it)
            }
        }

    /**
     * Null means no item was chosen, and requestFocus then falls back to DEFAULT_INDEX.
     */
    var focusedIndex: Int? = null

    var onPointClicked: ((index: Int) -> Unit)? = null

    init {
        verticalPadding =
            resources.getDimensionPixelSize(R.dimen.extra_large_vertical_padding)
        binding.imageHouse.setImageDrawable(null)
        binding.layoutItemViews.removeAllViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPicture(picture: HousePicture) {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Removing before adding keeps repeated setPicture calls from registering the same
        // listener twice.
        accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
        // Initially the overlay is hidden only when a manager exists and both accessibility and
        // touch exploration are off; without a manager, it stays visible.
        binding.layoutItemViews.visibility =
            if (accessibilityManager != null && !accessibilityManager.isEnabled && !accessibilityManager.isTouchExplorationEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val drawableResId = picture.drawableRes
        val pictureItems = picture.items

        // Build layer items
        // Get child drawables and assign to related drawable
        val layerDrawable = context.getDrawable(drawableResId) as LayerDrawable
        for (i in pictureItems.indices) {
            //  children id assigned during design in layer ids
            val housePictureItem = pictureItems[i]
            val firstChild =
                layerDrawable.findDrawableByLayerId(housePictureItem.firstLayerId)
            val secondChild =
                layerDrawable.findDrawableByLayerId(housePictureItem.secondLayerId)
            // The looked-up layers are stored on the items themselves; later hit tests and overlay
            // bounds read firstDrawable from them.
            pictureItems[i].firstDrawable = firstChild
            pictureItems[i].secondDrawable = secondChild

            val previousPicture = housePicture
            // Viewed items show the second layer (first at alpha 0, second at 255); unviewed items
            // show the reverse.
            if (pictureItems[i].isAlreadyViewed) {
                previousPicture?.items?.get(i)?.let { previousItem ->
                    previousItem.firstDrawable?.alpha = 0
                    previousItem.secondDrawable?.alpha = 255
                }
            } else {
                previousPicture?.items?.get(i)?.let { previousItem ->
                    previousItem.firstDrawable?.alpha = 255
                    previousItem.secondDrawable?.alpha = 0
                }
            }
        }

        binding.imageHouse.setImageDrawable(layerDrawable)
        // Returning true consumes every event, so the ImageView does no click handling of its own;
        // only ACTION_UP selects an item. For example, with pictureScaleX 2, a tap at x 100 is
        // tested as x 200 against each item's first-layer bounds, and the first item whose bounds
        // contain the point wins.
        binding.imageHouse.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Find the touched item in drawable coordinates
                val index = picture.items.indexOfFirst { item ->
                    item.firstDrawable?.bounds?.contains(
                        (event.x * pictureScaleX).toInt(),
                        (event.y * pictureScaleY).toInt()
                    ) == true
                }
                if (index >= 0) {
                    focusedIndex = index
                    onPointClicked?.invoke(index)
                }
            }
            true
        }

        // Posting waits for layout, so the view's width and height are known; with a
        // 1200-pixel-wide drawable shown 600 pixels wide, pictureScaleX becomes 2.
        binding.root.post {
            val drawable = binding.imageHouse.drawable
            if (drawable != null && binding.imageHouse.width > 0 && binding.imageHouse.height > 0) {
                // Ratio between the drawable's own size and the size it is shown at
                pictureScaleX = drawable.intrinsicWidth / binding.imageHouse.width.toFloat()
                pictureScaleY = drawable.intrinsicHeight / binding.imageHouse.height.toFloat()
            }

            populateItemViews()
            // Selection is cleared, so a later focus request starts at the first item.
            focusedIndex = null
            if (accessibilityManager?.isTouchExplorationEnabled == true) {
                requestFocus()
            }
        }
    }

    /**
     * Sets up the views for each point of interest
     */
    fun populateItemViews() {
        // Overlay views are rebuilt from scratch on every call, and both containers are cleared
        // together so that itemViews matches the layout.
        binding.layoutItemViews.removeAllViews()
        itemViews.clear()

        housePicture?.let {
            it.items.forEachIndexed { index, pictureItem ->

                val view = View(context)
                val itemDrawableBounds = pictureItem.firstDrawable?.bounds

                // Drawable bounds are scaled back to view pixels; a left edge of 400 at scale 2
                // becomes a 200-pixel left margin. An item without a first layer gets a zero-sized
                // view at the top-left.
                val itemDrawableBoundsLeft =
                    (itemDrawableBounds?.left?.toFloat() ?: 0f) / pictureScaleX
                val itemDrawableBoundsTop =
                    (itemDrawableBounds?.top?.toFloat() ?: 0f) / pictureScaleY
                val itemDrawableBoundsWidth =
                    (itemDrawableBounds?.width()?.toFloat() ?: 0f) / pictureScaleX
                val itemDrawableBoundsHeight =
                    (itemDrawableBounds?.height()?.toFloat() ?: 0f) / pictureScaleY

                val params = LayoutParams(
                    itemDrawableBoundsWidth.toInt(),
                    itemDrawableBoundsHeight.toInt()
                )

                // Set margins to view
                params.setMargins(itemDrawableBoundsLeft.toInt(), itemDrawableBoundsTop.toInt(), 0, 0)

                // Set layout params to view
                view.layoutParams = params

                // The spoken description tells whether the item has already been viewed, with the
                // localised item name filled in.
                val description = if (pictureItem.isAlreadyViewed) {
                    Strings.localiseFormatted(
                        "ENHANCED_EARTHQUAKE_HOUSEHOLD_ITEM_VIEWED",
                        "ITEM" to Strings.localise(pictureItem.itemName)
                    )
                } else {
                    Strings.localiseFormatted(
                        "ENHANCED_EARTHQUAKE_HOUSEHOLD_ITEM_NOT_VIEWED",
                        "ITEM" to Strings.localise(pictureItem.itemName)
                    )
                }

                view.apply {
                    this.contentDescription = description
                    isFocusable = true
                    isFocusableInTouchMode = true

                    setOnClickListener {
                        focusedIndex = index
                        onPointClicked?.invoke(index)
                    }

                    accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                            // Remember which item holds the accessibility focus
                            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                                focusedIndex = index
                            }
                            return super.performAccessibilityAction(host, action, args)
                        }
                    }
                    // Every view needs an id before the traversal links below can refer to it.
                    id = View.generateViewId()
                }
                binding.layoutItemViews.addView(view)
                itemViews.add(view)
            }
        }

        // This chains the views in list order; with three items, item 0 comes before 1 and item 1
        // before 2.
        itemViews.forEachIndexed { index, view ->
            // Set accessibility traversal ordering
            if (index < itemViews.size - 1) {
                view.accessibilityTraversalBefore = itemViews[index + 1].id
                itemViews[index + 1].accessibilityTraversalAfter = view.id
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration on attach happens only once a picture has been set; otherwise setPicture
        // registers the listener itself.
        if (housePicture != null) {
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)
            accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
        }
    }

    /**
     * The listener is unregistered on every detach, so the manager does not keep notifying a view
     * that is off screen.
     */
    override fun onDetachedFromWindow() {
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        super.onDetachedFromWindow()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // This override is also reached by the no-argument requestFocus call in setPicture. It
        // only sends an accessibility-focus event to the chosen item, or to the first one. It
        // never calls super and always reports success, even when there are no items.
        itemViews.getOrNull(focusedIndex ?: DEFAULT_INDEX)
            ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        return true
    }

    fun setFullScreen(full: Boolean) {
        with(binding) {
            val imageLayoutParams = (imageHouse.layoutParams as LayoutParams)
            val rootLayoutParams = root.layoutParams as ViewGroup.LayoutParams
            // Full screen pins the image to the top at its natural aspect ratio, with both the
            // image and the root filling the parent height. Otherwise both wrap their content and
            // the image is centred.
            if (full) {
                imageHouse.scaleType = ImageView.ScaleType.FIT_START
                imageHouse.adjustViewBounds = true
                imageLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                rootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                imageHouse.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // Reassigning the layout params makes the height changes take effect on the next
            // layout.
            imageHouse.layoutParams = imageLayoutParams
            root.layoutParams = rootLayoutParams
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
