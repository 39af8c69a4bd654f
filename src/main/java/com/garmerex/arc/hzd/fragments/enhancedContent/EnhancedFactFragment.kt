/*
 * Shows a stage's facts one at a time inside a child container, with the stage, the current fact
 * step and the page index held in an activity-scoped view model. onCreateView builds the binding,
 * clears the child back stack, loads the first fact and then replays showNextFact up to the saved
 * step, so a recreated view returns to where the user was. Each forward step pushes a child
 * back-stack entry that showPreviousStory or resetToFirstFact later pops. Every navigation method
 * calls updateNavButtons, which derives button visibility from step and pageIndex. Backgrounds
 * come from fragment arguments: the animation is shown only in portrait and the static image only
 * in landscape.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import com.airbnb.lottie.LottieAnimationView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.google.android.material.imageview.ShapeableImageView
import unnamed.BaseFragment
import unnamed.EnhancedContentStoryBinding
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.isLandscape

class EnhancedFactFragment: BaseFragment() {

    /**
     * Scoped to the activity's ViewModelStore, so step and pageIndex outlive this fragment's view
     * and are shared with other users of that store.
     */
    private val viewModelHolder = ViewModelLazy(EnhancedLearningViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    val viewModel get() = viewModelHolder.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        //Load the UI, failing if any required view is missing from the layout
        val view = inflater.inflate(R.layout.fragment_enhanced_content_story, container, false)
        // Each lookup throws if the id is absent. The guideline and container lookups only check
        // presence and are not stored in the binding.
        val audioButton = requireChildView<ImageView>(view, R.id.audio_button)
        val backButton = requireChildView<AppCompatButton>(view, R.id.back_button)
        val bgAnim = requireChildView<LottieAnimationView>(view, R.id.bg_anim)
        val bgImage = requireChildView<ImageView>(view, R.id.bg_image)
        val closeButton = requireChildView<ImageView>(view, R.id.close_button)
        requireChildView<FrameLayout>(view, R.id.content_fragment)
        val downButton = requireChildView<AppCompatButton>(view, R.id.down_button)
        requireChildView<Guideline>(view, R.id.horizontal_guideline)
        val infoButton = requireChildView<ShapeableImageView>(view, R.id.info_button)
        val pauseButton = requireChildView<ShapeableImageView>(view, R.id.pause_button)
        val upButton = requireChildView<AppCompatButton>(view, R.id.up_button)
        requireChildView<Guideline>(view, R.id.vertical_guideline)
        binding = EnhancedContentStoryBinding(view as ConstraintLayout, audioButton, backButton, bgAnim, bgImage, closeButton, downButton, infoButton, pauseButton, upButton)

        //Make sure the pause button is off
        binding!!.pauseButton.visibility = View.GONE

        // Pops every child back-stack entry, and does so asynchronously.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        //Load the first fact.
        val f = viewModel.currentStage().facts[0][0]
        // The pop above is only queued, and this transaction is queued after it, so the pops run
        // first and the first fact replaces whatever was showing.
        val t = childFragmentManager.beginTransaction()
        t.replace(R.id.content_fragment, f.fragmentClass, f.fragmentArgs)
        t.commit()
        viewModel.pageIndex = 0

        //If the group has been displayed before it should sit at its current position
        val g = viewModel.step
        // Example: a saved step of 2 is reset to 0, and the two replayed calls push facts[1][0]
        // and facts[2][0], leaving step at 2 with two back-stack entries. The replay depends on
        // pageIndex having just been set to 0.
        viewModel.step = 0
        for(i in 0 until g)
            showNextFact()

        //Finally update the navigation buttons.
        updateNavButtons()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early if no binding exists, so no listeners or backgrounds are set.
        if (binding == null) return

        //Enable the navigation buttons
        binding!!.run {
            // Back jumps to the first page of the current fact when pageIndex is above 0, and
            // otherwise passes the press to the activity.
            backButton.setOnClickListener { if (viewModel.pageIndex > 0) resetToFirstFact() else requireActivity().onBackPressedDispatcher.onBackPressed() }
            nextButton.setOnClickListener { showNextFact() }
            previousButton.setOnClickListener { showPreviousStory() }
            closeButton.setOnClickListener { requireActivity().finish() }
        }

        //Update the button labels.
        binding!!.backButton.text = Strings.get("GENERIC_BACK_BUTTON")
        binding!!.previousButton.text = Strings.get("ENHANCED_PREVIOUS_STORY_BUTTON")
        binding!!.nextButton.text = Strings.get("ENHANCED_NEXT_STORY_BUTTON")
        binding!!.closeButton.contentDescription = Strings.get("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")

        //If a lottie animation is available then apply it and make
        //  it visible so that it fades-up.
        arguments?.also {
            // Bundle.getInt returns 0 for a missing key, so a missing key and 0 both mean no
            // animation.
            val lottieRes = it.getInt("arg_animated_background_resource")
            if(lottieRes != 0){
                if(!resources.isLandscape()) {
                    binding!!.bgAnim.setAnimation(lottieRes)
                    binding!!.bgAnim.visibility = View.VISIBLE
                    // The alpha animation runs from 0 to 1 over 800 ms, giving the fade-in.
                    ObjectAnimator.ofFloat(binding!!.bgAnim, View.ALPHA, 0F, 1F).setDuration(800).start()
                }else{
                    binding!!.bgAnim.visibility = View.GONE
                }
            }else{
                binding!!.bgAnim.visibility = View.GONE
            }
        }

        //If a static image was provided, add it as the background.
        arguments?.also {
            val j = it.getInt("arg_static_background_resource")
            if(j != 0) {
                binding!!.bgImage.setImageDrawable(binding!!.root.context.getDrawable(j))
            }
        }

        //Additionally the background image is also only visible in landscape mode.
        binding!!.bgImage.visibility = if(!resources.isLandscape()){
            View.GONE
        }else{
            View.VISIBLE
        }


        updateNavButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not held. updateNavButtons checks for null,
        // and showNextFact uses safe calls for the info button.
        binding = null
    }

    //////////////////////////
    //// PRIVATE INTERFACE
    //////////////////////////

    @JvmField
    var binding: EnhancedContentStoryBinding? = null

    //Finds a child view of the layout, throwing if it is missing.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun showNextFact(){
        binding?.infoButton?.visibility = View.GONE
        // Moves forward only on page 0 and only when there is a next fact. With 3 facts, steps 0
        // and 1 advance and step 2 does nothing.
        if(viewModel.pageIndex == 0 && viewModel.step < viewModel.currentStage().facts.size - 1){
            viewModel.step++
            val f = viewModel.currentStage().facts[viewModel.step][viewModel.pageIndex]
            val t = childFragmentManager.beginTransaction()
            t.setCustomAnimations(R.anim.slide_up, R.anim.slide_up_out, R.anim.slide_down_in, R.anim.slide_down_out)
            t.replace(R.id.content_fragment, f.fragmentClass, f.fragmentArgs)
            // Each forward step adds one entry, which showPreviousStory pops.
            t.addToBackStack("fact")
            t.commit()
            updateNavButtons()
        }
    }

    /** Back to the story before, which showNextFact pushed under this one. */
    private fun showPreviousStory(){
        // The asynchronous pop is paired with an immediate step decrement, so the model is updated
        // before the fragment swap happens.
        if(viewModel.pageIndex == 0 && viewModel.step > 0){
            childFragmentManager.popBackStack()
            viewModel.step--
            updateNavButtons()
        }
    }

    /**
     * Pops one back-stack entry per fact index, so pageIndex 3 gives three synchronous pops. With
     * pageIndex 0 the range 1..0 is empty.
     */
    fun resetToFirstFact(){
        val f = viewModel.pageIndex
        for(i in 1 .. f)
            childFragmentManager.popBackStackImmediate()
        viewModel.pageIndex = 0
        updateNavButtons()
    }

    fun updateNavButtons(){
        if (binding == null) return
        // Next is visible under the same condition showNextFact checks, so it never appears when
        // pressing it would do nothing.
        binding?.nextButton?.visibility = if(viewModel.pageIndex == 0 && viewModel.step < viewModel.currentStage().facts.size - 1){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding?.previousButton?.visibility = if(viewModel.pageIndex == 0 && viewModel.step > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Example: on page 0 at step 1, back is hidden and previous is shown. At step 0 back is
        // shown and previous is hidden.
        binding?.backButton?.visibility = if(viewModel.pageIndex > 0 || viewModel.step == 0){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

}
