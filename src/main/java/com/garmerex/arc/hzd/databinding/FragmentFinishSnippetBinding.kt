/*
 * Wraps an inflated finish-snippet layout. bind takes the FrameLayout root and looks up the two
 * buttons, the image and the title. It also looks up the nested module-complete view and binds it
 * through ModuleCompleteBinding.
 */
package com.garmerex.arc.hzd.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garmerex.arc.hzd.R
import com.google.android.material.button.MaterialButton
import unnamed.ModuleCompleteBinding
import unnamed.ViewFinder

/** The views of a module's finish snippet card. */
class FragmentFinishSnippetBinding(
    val root: FrameLayout,
    val buttonFinish: MaterialButton,
    val buttonNextModule: MaterialButton,
    val moduleCompleteDisplay: ModuleCompleteBinding,
    val snippetImage: AppCompatImageView,
    val snippetTitle: TextView
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        // Fails with the id of the first missing required view
        @JvmStatic
        fun bind(view: View): FragmentFinishSnippetBinding {
            // find is generic, so each call takes its type from the constructor parameter it
            // fills. A failed lookup becomes the NullPointerException that names the resource, for
            // example the one ending in id/button_finish.
            fun <T : View> find(id: Int): T = (ViewFinder.findChildView(id, view) as T?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            return FragmentFinishSnippetBinding(
                view as FrameLayout,
                find(R.id.button_finish),
                find(R.id.button_next_module),
                ModuleCompleteBinding.bind(find(R.id.module_complete_display)),
                find(R.id.snippet_image),
                find(R.id.snippet_title)
            )
        }
    }
}
