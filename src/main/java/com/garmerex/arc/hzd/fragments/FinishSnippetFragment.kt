/*
 * Shows a module's finish card. Each time the fragment resumes it asks a ModuleActivity host, if
 * there is one, to set module completeness. When the view is created it reads two boolean
 * arguments that choose the button labels and whether the next-module button is shown. Both
 * buttons share FinishSnippetClickListener and are told apart by index 0 and 1.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.ModuleActivity
import com.garmerex.arc.hzd.databinding.FragmentFinishSnippetBinding

import unnamed.BaseSnippetFragment
import unnamed.FinishSnippetClickListener
import unnamed.Strings.formatFrom
import unnamed.Strings.localized

class FinishSnippetFragment : BaseSnippetFragment<FragmentFinishSnippetBinding>(
    R.layout.fragment_finish_snippet, FragmentFinishSnippetBinding::bind
){
    override val titleProperty = FragmentFinishSnippetBinding::snippetTitle

    // The finish card has no subtitle
    override val subtitleProperty: ((FragmentFinishSnippetBinding) -> View)? get() = null

    override val imageProperty = FragmentFinishSnippetBinding::snippetImage

    override fun onResume() {
        super.onResume()
        (activity as? ModuleActivity)?.setModuleCompleteness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super@FinishSnippetFragment.onViewCreated(view, savedInstanceState)
        // With no arguments bundle both values are null, and the "== true" checks below treat null
        // as false.
        val isWildfireModuleCard = arguments?.getBoolean("IS_WILDFIRE_TASK")
        val showNextModule = arguments?.getBoolean("SHOW_NEXT_MODULE_KEY")

        binding?.run {
            (moduleCompleteDisplay.contentView as TextView).text = "PREPARE_MODULE_LABEL_COMPLETED".localized
            buttonNextModule.apply {
                text =
                    if (isWildfireModuleCard == true) "TASK_STEPS_NEXT_TASK_BUTTON".localized
                    else "MODULE_FINISHEDCARD_NEXT_BUTTON".localized
                visibility = if (showNextModule == true) View.VISIBLE else View.GONE
                setOnClickListener(FinishSnippetClickListener(this@FinishSnippetFragment, 0))
            }
            buttonFinish.apply {
                // Only an explicit false counts here: with no arguments, showNextModule is null
                // and the finish label is used.
                text =
                    if (isWildfireModuleCard == true && showNextModule == false) "TASK_STEPS_COMPLETE_GOAL_BUTTON".localized
                    else "MODULE_FINISHEDCARD_FINISH_BUTTON".localized
                setOnClickListener(FinishSnippetClickListener(this@FinishSnippetFragment, 1))
            }
            // Reads the title text as it stands when the view is created.
            snippetTitle.contentDescription = "PREPARE_MODULE_COMPLETED_ACCESSIBILITYHINT".formatFrom("MODULE" to binding?.snippetTitle?.text.toString())
        }
    }
}
