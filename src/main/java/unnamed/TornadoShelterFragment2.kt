/*
 * Runs a drag-and-drop shelter quiz step. The house id from the previous step picks a ShelterImage
 * for the main ShelterView, and the user drags a copy of the figure onto that house. onViewCreated
 * binds the views into a ColorAnimState held in shelterViews, and the other methods act only while
 * that is non-null. A drop reveals the continue button, which sends house.checkAnswer to
 * showResultState. For the mobile home, a second little house pulses on a Timer and counts as
 * correct when its event fires. ConstraintSet transitions move it between a small and an enlarged
 * position.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.DragEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.enhancedContent.tornadoEnhanced.shelters.LittleHouseAnimationTask
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils.ShelterImage
import com.garmerex.arc.hzd.lib.views.ShelterView
import com.google.android.material.card.MaterialCardView
import java.util.Timer

/**
 * Enhanced Content 3.2
 * Tornado Fact 3 Step 2.
 */
class TornadoShelterFragment2 : EnhancedFactHost(R.layout.fragment_tornado_fact3_step2) {

    /**
     * Timer task that runs the little house color animation at intervals.
     */
    var shelterTimerTask: LittleHouseAnimationTask? = null
    /**
     * Replaced on each startPulseAnimation call after the old one is cancelled, and cancelled in
     * onDestroy, so only one pulse schedule is ever active.
     */
    private var shelterTimer: Timer? = null
    /**
     * Assigned in onViewCreated; onResume reads it for the screen event, which is fine because the
     * fragment lifecycle calls onViewCreated first.
     */
    lateinit var shelter: ShelterImage
    /**
     * Null before binding and after onDestroy; every method reaches the views through ?.run, so
     * calls outside that window have no effect.
     */
    @JvmField var shelterViews: ColorAnimState? = null

    override fun onDestroy() {
        shelterTimer?.cancel()
        super.onDestroy()
        shelterViews = null
    }

    override fun onResume() {
        super.onResume()
        trackScreenEvent(shelter.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val previousFactParamBundle =
            arguments?.getBundle("prevFactArgs")
        // With no prevFactArgs bundle the id is 0, and Bundle.getInt also gives 0 for a missing
        // key. 0 matches no case, so the shelter falls back to HOUSE_WITHOUT_BASEMENT.
        val houseId = previousFactParamBundle?.getInt("house_id") ?: 0
        shelter = when (houseId) {
            R.id.apartment -> ShelterImage.APARTMENT_BUILDING
            R.id.mobile_home -> ShelterImage.MOBILE_HOUSE
            R.id.house_with_basement -> ShelterImage.HOUSE_WITH_BASEMENT
            R.id.house_without_basement -> ShelterImage.HOUSE_WITHOUT_BASEMENT
            else -> ShelterImage.HOUSE_WITHOUT_BASEMENT
        }

        // Looks up the layout's views; the id tried last names the missing required view
        var missingId = R.id.bg
        // bg, grass and master_guideline are only checked for presence and are not kept.
        // house_guideline, modal_scroll_container and scroll_container are looked up but may be
        // absent without failing.
        val binding = run bind@{
            if ((ViewFinder.findChildViewById(R.id.bg, view) as ImageView?) == null) return@bind null
            missingId = R.id.button_title
            val buttonTitle = ViewFinder.findChildViewById(R.id.button_title, view) as TextView?
                ?: return@bind null
            missingId = R.id.cardview
            val cardview = ViewFinder.findChildViewById(R.id.cardview, view) as MaterialCardView?
                ?: return@bind null
            missingId = R.id.continue_button
            val continueButton = ViewFinder.findChildViewById(R.id.continue_button, view) as Button?
                ?: return@bind null
            missingId = R.id.drag_explainer
            val dragExplainer = ViewFinder.findChildViewById(R.id.drag_explainer, view) as TextView?
                ?: return@bind null
            missingId = R.id.grass
            if (ViewFinder.findChildViewById(R.id.grass, view) == null) return@bind null
            missingId = R.id.green_man
            val greenMan = ViewFinder.findChildViewById(R.id.green_man, view) as ImageView?
                ?: return@bind null
            missingId = R.id.green_man_border
            val greenManBorder = ViewFinder.findChildViewById(R.id.green_man_border, view) as ImageView?
                ?: return@bind null
            missingId = R.id.green_man_copy
            val greenManCopy = ViewFinder.findChildViewById(R.id.green_man_copy, view) as ImageView?
                ?: return@bind null
            missingId = R.id.house
            val house = ViewFinder.findChildViewById(R.id.house, view) as ShelterView?
                ?: return@bind null
            ViewFinder.findChildViewById(R.id.house_guideline, view) as Guideline?
            missingId = R.id.little_house
            val littleHouse = ViewFinder.findChildViewById(R.id.little_house, view) as ShelterView?
                ?: return@bind null
            missingId = R.id.master_guideline
            if ((ViewFinder.findChildViewById(R.id.master_guideline, view) as Guideline?) == null) return@bind null
            ViewFinder.findChildViewById(R.id.modal_scroll_container, view) as ScrollView?
            missingId = R.id.next_button
            val nextButton = ViewFinder.findChildViewById(R.id.next_button, view) as LinearLayout?
                ?: return@bind null
            // The root itself must be a ConstraintLayout, or this cast throws. The same view fills
            // two slots of ColorAnimState, so rootLayout and contentLayout both refer to it.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.result_cardview
            val resultCardview = ViewFinder.findChildViewById(R.id.result_cardview, view) as MaterialCardView?
                ?: return@bind null
            missingId = R.id.result_subtitle
            val resultSubtitle = ViewFinder.findChildViewById(R.id.result_subtitle, view) as TextView?
                ?: return@bind null
            missingId = R.id.result_title
            val resultTitle = ViewFinder.findChildViewById(R.id.result_title, view) as TextView?
                ?: return@bind null
            missingId = R.id.reveal_answer
            val revealAnswer = ViewFinder.findChildViewById(R.id.reveal_answer, view) as TextView?
                ?: return@bind null
            ViewFinder.findChildViewById(R.id.scroll_container, view) as ScrollView?
            missingId = R.id.shelter_title
            val shelterTitle = ViewFinder.findChildViewById(R.id.shelter_title, view) as TextView?
                ?: return@bind null
            missingId = R.id.try_again
            val tryAgain = ViewFinder.findChildViewById(R.id.try_again, view) as Button?
                ?: return@bind null
            ColorAnimState(
                rootLayout,
                buttonTitle,
                cardview,
                continueButton,
                dragExplainer,
                greenMan,
                greenManBorder,
                greenManCopy,
                house,
                littleHouse,
                nextButton,
                rootLayout,
                resultCardview,
                resultSubtitle,
                resultTitle,
                revealAnswer,
                shelterTitle,
                tryAgain
            )
        }
        if (binding == null) {
            // Example: if result_title is the first view not found, missingId still holds
            // R.id.result_title, and the message names that resource.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        shelterViews = binding
        // Only the mobile home gets the extra little house. It is labelled and set up as a house
        // with a basement, and its event goes straight to a successful result without the continue
        // button.
        if (houseId == R.id.mobile_home) {
            binding.littleHouse.visibility = View.VISIBLE
            val houseA = ShelterImage.HOUSE_WITH_BASEMENT
            binding.littleHouse.contentDescription = Strings.localise(houseA.titleKey)
            binding.littleHouse.onEvent = { _, _ ->
                showResultState(true)
            }
            binding.littleHouse.setup(houseA, binding.greenMan)
            startPulseAnimation()
        }

        shelterViews?.run {
            shelterTitle.text = Strings.localise(shelter.titleKey)
            shelterTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                shelter.iconRes, 0, 0, 0
            )
            dragExplainer.text = Strings.localise("ENHANCED_TORNADO_3_2_DRAG_EXPLANATION")
            dragExplainer.contentDescription = Strings.localise(
                "ENHANCED_TORNADO_SHELTERS_DRAG_EXPLANATION_AC"
            )
            // The same delegate type, with argument 2 and this fragment, is attached to all four
            // interactive views.
            dragExplainer.accessibilityDelegate = AccessibilityDelegateAdapter(2, this@TornadoShelterFragment2)
            house.accessibilityDelegate = AccessibilityDelegateAdapter(2, this@TornadoShelterFragment2)
            littleHouse.accessibilityDelegate = AccessibilityDelegateAdapter(2, this@TornadoShelterFragment2)
            continueButton.accessibilityDelegate = AccessibilityDelegateAdapter(2, this@TornadoShelterFragment2)
            nextButton.setOnClickListener {
                activity?.onBackPressed()
            }
            buttonTitle.text = Strings.localise("ENHANCED_BACK_TO_BEGINNING")
            // The underline covers the whole localised text, from 0 to its length.
            val resetText = Strings.localise("ENHANCED_CONTENT_INCORRECT_REVEAL_BUTTON")
            val resetLink = SpannableString(resetText)
            resetLink.setSpan(UnderlineSpan(), 0, resetText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            revealAnswer.text = resetLink
            tryAgain.text = Strings.localise("ENHANCED_CONTENT_INCORRECT_TRY_AGAIN_BUTTON")
            continueButton.text = Strings.localise("BTN_CONTINUE")
            continueButton.setOnClickListener {
                // Continuing after a drop on the main house succeeds when the chosen room is a safe
                // one; the mobile home has none, its right answer is the little house.
                showResultState(house.checkAnswer(shelter))
            }
            // A long press starts a drag of a plain-text clip with the view as its shadow. API 24
            // and up use startDragAndDrop; older releases use startDrag with the same arguments.
            greenManCopy.setOnLongClickListener { v ->
                val item = ClipData.Item("greenman")
                val dragData = ClipData(
                    "",
                    arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                    item
                )
                val myShadow = View.DragShadowBuilder(v)
                if (Build.VERSION.SDK_INT >= 24) {
                    v.startDragAndDrop(dragData, myShadow, null, 0)
                } else {
                    v.startDrag(dragData, myShadow, null, 0)
                }
                true
            }
            // The root takes part in a drag only when it carries plain text; returning false at
            // start stops further events for that drag. It does not accept drops, because
            // ACTION_DROP falls to false. If the drag ends with event.result false, meaning no
            // target accepted the drop, the figure is shown again.
            rootLayout.setOnDragListener { _, event ->
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED ->
                        event.clipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                            ?: false
                    DragEvent.ACTION_DRAG_LOCATION -> true
                    DragEvent.ACTION_DRAG_ENDED -> {
                        if (!event.result) {
                            greenMan.visibility = View.VISIBLE
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // The bottom margin is the negative pixel value of shelter.offsetDp. If dpToPx gives
            // 40, the margin is -40 and the house extends 40 px past its bottom constraint.
            val params = house.layoutParams as ConstraintLayout.LayoutParams
            val xLoss = shelter.offsetDp
            params.setMargins(0, 0, 0, rootLayout.context.dpToPx(xLoss) * -1)
            house.layoutParams = params
            // A drop on the house only reveals the continue button; the answer is judged when that
            // button is pressed.
            house.onEvent = { _, _ ->
                continueButton.visibility = View.VISIBLE
            }
            house.setup(shelter, greenMan)
        }
    }

    /**
     * Stops the scheduled pulses, then enlarges the little house. It copies the current
     * constraints from the root and changes only the little house. In landscape the house sits
     * beside the card; in portrait it sits below it. Both ends and the bottom attach to the
     * content layout.
     */
    fun shrinkLittleHouseToMaximized() {
        shelterTimerTask?.cancel()
        shelterViews?.run {
            val space = resources.getDimensionPixelSize(
                R.dimen.tornado_little_house_maximized_margins
            )
            val newConstraintSet = ConstraintSet()
            newConstraintSet.clone(rootLayout)
            if (resources.isLandscape()) {
                newConstraintSet.connect(
                    littleHouse.id,
                    ConstraintSet.START,
                    cardview.id,
                    ConstraintSet.END
                )
                newConstraintSet.connect(
                    littleHouse.id,
                    ConstraintSet.TOP,
                    contentLayout.id,
                    ConstraintSet.TOP
                )
            } else {
                newConstraintSet.connect(
                    littleHouse.id,
                    ConstraintSet.START,
                    contentLayout.id,
                    ConstraintSet.START
                )
                newConstraintSet.connect(
                    littleHouse.id,
                    ConstraintSet.TOP,
                    cardview.id,
                    ConstraintSet.BOTTOM
                )
            }
            newConstraintSet.connect(
                littleHouse.id,
                ConstraintSet.END,
                contentLayout.id,
                ConstraintSet.END
            )
            newConstraintSet.connect(
                littleHouse.id,
                ConstraintSet.BOTTOM,
                contentLayout.id,
                ConstraintSet.BOTTOM
            )
            // Negative margins let the house reach past its anchors by the dimension on every
            // side.
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.START, space * -1)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.END, space * -1)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.TOP, space * -1)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.BOTTOM, space * -1)
            // A size of 0 means match constraints, so the house fills the area between its four
            // anchors.
            newConstraintSet.constrainWidth(littleHouse.id, 0)
            newConstraintSet.constrainHeight(littleHouse.id, 0)
            // Called before applyTo so that ChangeBounds animates the move from the old bounds to
            // the new ones.
            TransitionManager.beginDelayedTransition(rootLayout, ChangeBounds())
            newConstraintSet.applyTo(rootLayout)
        }
    }

    /**
     * Restarts the pulse and docks the little house as a square of the minimized size. Clearing
     * start and top leaves only its end aligned with the main house and its bottom on the house's
     * top edge, lifted by the bottom-margin dimension.
     */
    fun moveLittleHouseToMinimized() {
        startPulseAnimation()
        shelterViews?.run {
            val y = resources.getDimensionPixelSize(
                R.dimen.tornado_little_house_bottom_margins
            )
            val littleHouseWidth = resources.getDimensionPixelSize(
                R.dimen.tornado_little_house_minimized_size
            )
            val newConstraintSet = ConstraintSet()
            newConstraintSet.clone(rootLayout)
            newConstraintSet.clear(littleHouse.id, ConstraintSet.START)
            newConstraintSet.clear(littleHouse.id, ConstraintSet.TOP)
            newConstraintSet.connect(
                littleHouse.id,
                ConstraintSet.END,
                house.id,
                ConstraintSet.END
            )
            newConstraintSet.connect(
                littleHouse.id,
                ConstraintSet.BOTTOM,
                house.id,
                ConstraintSet.TOP
            )
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.START, 0)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.END, 0)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.TOP, 0)
            newConstraintSet.setMargin(littleHouse.id, ConstraintSet.BOTTOM, y)
            newConstraintSet.constrainWidth(littleHouse.id, littleHouseWidth)
            newConstraintSet.constrainHeight(littleHouse.id, littleHouseWidth)
            TransitionManager.beginDelayedTransition(rootLayout, ChangeBounds())
            newConstraintSet.applyTo(rootLayout)
        }
    }

    /**
     * Starts little house transparency animation.
     */
    fun startPulseAnimation() {
        shelterViews?.run {
            // The background layers a dark grey filled circle under a stroked ring. Only the
            // ring's colour is animated, from transparent to white and back.
            val ovalShape = ShapeDrawable(OvalShape())
            ovalShape.paint.style = Paint.Style.STROKE
            ovalShape.paint.strokeWidth = resources.getDimension(R.dimen.double_divider)
            ovalShape.paint.color = Color.TRANSPARENT
            val ovalShape2 = ShapeDrawable(OvalShape())
            ovalShape2.paint.style = Paint.Style.FILL
            ovalShape2.paint.color = resources.getColor(R.color.arcDarkGrey, null)
            val layerDrawable = LayerDrawable(arrayOf(ovalShape2, ovalShape))
            littleHouse.background = layerDrawable
            val colorFrom = Color.TRANSPARENT
            val colorTo = Color.parseColor("#FFFFFFFF")
            val colorAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(),
                colorFrom,
                colorTo
            )
            val duration = 1000L
            colorAnimation.duration = duration
            // Five repeats in REVERSE mode make six 1 s passes: in, out, in, out, in, out. Each
            // burst lasts 6 s and ends transparent.
            colorAnimation.repeatCount = 5

            colorAnimation.repeatMode = ValueAnimator.REVERSE
            // Changing the paint colour does not redraw on its own, so the view is invalidated on
            // every frame.
            colorAnimation.addUpdateListener { animator ->
                ovalShape.paint.color = animator.animatedValue as Int
                littleHouse.invalidate()
            }
            // Cancelling the old Timer first means a repeat call, such as the one from
            // moveLittleHouseToMinimized, does not stack a second schedule.
            shelterTimer?.cancel()
            val timerSchedule = Timer()
            shelterTimer = timerSchedule
            val timerTask = LittleHouseAnimationTask(this@TornadoShelterFragment2, colorAnimation)
            // The task gets the animator, first runs 10 s from now and then every 15 s.
            timerSchedule.schedule(
                timerTask,
                10000L,
                15000L
            )
            shelterTimerTask = timerTask
        }
    }

    /**
     * Changes the result state of the finished quiz
     */
    fun showResultState(success: Boolean) {
        // Hides the quiz card, figure and continue button and shows the result card. The success
        // flag then picks the title, subtitle and which buttons are shown.
        shelterViews?.run {
            cardview.visibility = View.INVISIBLE
            greenManBorder.visibility = View.INVISIBLE
            greenMan.visibility = View.GONE
            continueButton.visibility = View.GONE
            resultCardview.visibility = View.VISIBLE
            resultSubtitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            if (success) {
                // A visible little house means the mobile-home path. On success it is marked as
                // the basement answer and enlarged. Every success, including one reached through
                // reveal answer, logs the result screen and completes the tornado game.
                if (littleHouse.visibility == View.VISIBLE) {
                    littleHouse.checkAnswer(ShelterImage.HOUSE_WITH_BASEMENT)
                    shrinkLittleHouseToMaximized()
                }
                trackScreenEvent(shelter.resultScreenName)
                completeGame("tornado")
            }
            nextButton.visibility = if (success) View.VISIBLE else View.GONE
            resultTitle.text = Strings.localise(
                if (success) shelter.titleKey
                else "ENHANCED_CONTENT_INCORRECT_LABEL"
            )
            resultSubtitle.text = Strings.localise(
                if (success) shelter.descriptionKey
                else "ENHANCED_CONTENT_INCORRECT_SHELTER"
            )
            tryAgain.visibility = if (!success) View.VISIBLE else View.GONE
            revealAnswer.visibility = if (!success) View.VISIBLE else View.GONE
            // Listeners are set again on each call. Reveal answer reruns this method as a success
            // whatever was dropped.
            revealAnswer.setOnClickListener {
                showResultState(true)
            }
            // Try again brings back the quiz views and calls house.setup again with the same
            // shelter and figure, so another drop can be made.
            tryAgain.setOnClickListener {
                resultCardview.visibility = View.GONE
                cardview.visibility = View.VISIBLE
                greenManBorder.visibility = View.VISIBLE
                greenMan.visibility = View.VISIBLE
                house.setup(shelter, greenMan)
            }
        }
    }
}
