/*
 * Interactive floor-plan quiz built on a layer-list drawable, where each layer after the first is
 * a room that can be tinted and faded in. bindShelter shows the image, rebuilds the room layers,
 * and adds one tiny focusable view per room for accessibility users, who see those views only
 * while accessibility is enabled. setup also registers an accessibility state listener and a drag
 * listener, and that drag listener receives this view. checkAnswer reads selectedIndex against the
 * shelter's correct rooms, then tints layers, places markers, announces the result and logs it. A
 * room's index is the same in layers and targetViews, so bindShelter must run before any other
 * index-based call.
 */
package com.garmerex.arc.hzd.lib.views

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils.ShelterImage
import kotlin.jvm.internal.Ref
import unnamed.Analytics
import unnamed.IndexedAccessibilityDelegate
import unnamed.LayoutBinding
import unnamed.ShelterAnswerParams
import unnamed.ShelterDragListener
import unnamed.ShelterStateListener
import unnamed.Strings
import unnamed.ViewClickListener
import unnamed.dpToPx

@Suppress("MemberVisibilityCanBePrivate")
class ShelterView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    var onEvent: ((String, Any?) -> Unit)? = null

    val binding = LayoutBinding.inflateAndAttach(LayoutInflater.from(context), this)

    /**
     * Index into layers of the chosen room, where -1 means none. checkAnswer and resetLayers read
     * it.
     */
    var selectedIndex: Int = -1

    // Accessibility stuff
    @JvmField val targetViews = ArrayList<View>()
    private val _layers = ArrayList<Drawable>()
    val layers: List<Drawable>
        get() = _layers
    /**
     * Cleared back to -1 by resetLayers.
     */
    var prevIndex: Int = -1

    private val markerIds = ArrayList<Int>()

    private var stateListener: ShelterStateListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If setup has already created the listener, it is registered again each time the view is
        // attached.
        stateListener?.let {
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                ?.addAccessibilityStateChangeListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistered on detach, so the listener is not notified while the view is off screen.
        stateListener?.let {
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                ?.removeAccessibilityStateChangeListener(it)
        }
        super.onDetachedFromWindow()
    }

    fun setup(shelter: ShelterImage, view: ImageView?) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // One listener per view: a later setup registers the same one again, which adds nothing.
        val listener = stateListener ?: ShelterStateListener(1, binding).also { stateListener = it }
        manager?.addAccessibilityStateChangeListener(listener)

        bindShelter(shelter)

        // These refs are shared with the drag listener, which keeps state across drag events.
        // lastIndex starts at -1.
        val lastIndex = Ref.IntRef().also { it.element = -1 }
        val reachedLeftSide = Ref.BooleanRef()

        binding.root.setOnDragListener(ShelterDragListener(binding, reachedLeftSide, lastIndex, this, view))
    }

    fun bindShelter(shelter: ShelterImage) {
        val a11yManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // A missing accessibility manager counts as disabled.
        val isA11yEnabled = a11yManager != null && a11yManager.isEnabled

        (binding.firstView as FrameLayout).visibility = if (isA11yEnabled) View.VISIBLE else View.GONE
        // imageRes must be a layer-list, otherwise this cast throws.
        val drawable = context.getDrawable(shelter.imageRes) as LayerDrawable
        (binding.secondView as ImageView).setImageDrawable(drawable)

        // markerIds holds every added marker, so all markers are removed here.
        markerIds.forEach { id -> findViewById<ImageView?>(id)?.let { binding.rootGroup.removeView(it) } }
        markerIds.clear()
        _layers.clear()
        // The room views of an earlier setup go too, so a room's index stays its layer's index.
        targetViews.clear()
        (binding.firstView as FrameLayout).removeAllViews()

        // Layer 0 of the drawable is left untouched. Drawable layer i becomes layers[i - 1].
        for (i in 1 until drawable.numberOfLayers) {
            val layer = drawable.getDrawable(i)
            layer.setTint(resources.getColor(R.color.arcGrey, null))
            // Each room starts fully transparent and is shown later by raising its alpha.
            layer.alpha = 0
            _layers.add(layer)

            // roomNames is matched by room index. When a name is missing, the fallback is used, so
            // the third room with one name gives "Room 3". The result is then looked up as a
            // Strings key.
            val roomName = shelter.roomNames.getOrNull(i - 1) ?: "Room $i"
            val view = View(context).also {
                // The 1×1 px size keeps the view effectively invisible while still letting it take
                // focus and carry a description.
                it.layoutParams = LinearLayout.LayoutParams(1, 1)
                it.contentDescription = Strings[roomName]
                it.isFocusable = true
                it.isFocusableInTouchMode = true
            }
            targetViews.add(view)
            // targetViews.size - 1 equals i - 1, which is this room's index in layers.
            view.accessibilityDelegate = IndexedAccessibilityDelegate(this, targetViews.size - 1, 0)
            view.setOnClickListener(ViewClickListener(this, targetViews.size - 1, 2))

            (binding.firstView as FrameLayout).addView(view)
        }
    }

    fun getLayerCenter(index: Int): PointF {
        val layer = layers[index]
        // For a vector layer, the point lies a third of the way up from the bottom. Index 0 sits
        // two thirds of the way to the right, and other indices sit a third of the way. With
        // bounds 0..300 by 0..150, index 0 gives (200, 100) and the rest give (100, 100).
        return if (layer is VectorDrawable && index == 0) {
            PointF(
                (layer.bounds.left + layer.bounds.right + layer.bounds.right) / 3F,
                (layer.bounds.bottom + layer.bounds.bottom + layer.bounds.top) / 3F
            )
        } else if (layer is VectorDrawable) {
            PointF(
                (layer.bounds.right + layer.bounds.left + layer.bounds.left) / 3F,
                (layer.bounds.bottom + layer.bounds.bottom + layer.bounds.top) / 3F
            )
        } else {
            // Any other drawable uses the centre of its bounds.
            PointF(
                layer.bounds.centerX().toFloat(),
                layer.bounds.centerY().toFloat()
            )
        }
    }

    fun checkAnswer(shelter: ShelterImage): Boolean {
        var result: Boolean? = null
        (binding.firstView as FrameLayout).visibility = View.GONE
        with(binding.root) {
            // A wrong choice is marked red with a cross, and the correct rooms are not revealed.
            if (selectedIndex != -1 && !shelter.correctRooms.contains(selectedIndex)) {
                layers[selectedIndex].setTint(resources.getColor(R.color.arcRed, null))
                addMarker(R.drawable.ic_close_grey, selectedIndex)
                result = false
                announceForAccessibility(Strings["ENHANCED_TORNADO_SHELTERS_INCORRECT"])
            } else if (selectedIndex != -1) {
                result = true
                announceForAccessibility(Strings["ENHANCED_TORNADO_SHELTERS_CORRECT"])
                markCorrect(shelter)
            }
            // result stays null only when nothing is selected. In that case nothing is logged and
            // false is returned.
            result?.let {
                Analytics.log("shelter_selection_answer", ShelterAnswerParams(it))
            }
            return result == true
        }
    }

    fun markCorrect(shelter: ShelterImage) {
        (binding.firstView as FrameLayout).visibility = View.GONE
        shelter.correctRooms.forEach { index ->
            if (index != -1) {
                // Full alpha makes the room visible even if it was never selected.
                layers[index].alpha = 255
                layers[index].setTint(resources.getColor(R.color.arcGreen, null))
                addMarker(R.drawable.ic_tick_in_green_circle, index)
            }
        }
    }

    fun addMarker(drawableRes: Int, imageIndex: Int) {
        val size = dpToPx(context, 24)
        val imageView = ImageView(context).apply {
            setImageDrawable(context.getDrawable(drawableRes))
            layoutParams = LayoutParams(size, size)
        }

        val center = getLayerCenter(imageIndex)
        // Subtracting half the marker size centres it on the layer point. At 3x density the size
        // is 72 px, so a centre of (200, 100) with the image at (16, 32) puts the marker at (180,
        // 96).
        val position = PointF(
            (binding.secondView as ImageView).x + center.x - size / 2,
            (binding.secondView as ImageView).y + center.y - size / 2
        )
        imageView.x = position.x
        imageView.y = position.y

        // A fresh id for each marker. Every marker id is kept in markerIds.
        val markerId = View.generateViewId()
        imageView.id = markerId
        // The id is recorded so the next bindShelter can find and remove this marker.
        markerIds.add(markerId)

        binding.rootGroup.addView(imageView)
    }

    fun resetLayers() {
        // The selected room keeps its alpha. With selectedIndex at -1, every layer is hidden.
        layers.forEachIndexed { index, layer ->
            if (index != selectedIndex) layer.alpha = 0
        }
        prevIndex = -1
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
