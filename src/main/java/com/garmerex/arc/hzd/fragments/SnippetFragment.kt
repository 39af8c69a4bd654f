/*
 * Defines a snippet page whose base class is given the layout, a binder, and references to the
 * image, title and subtitle properties of the resulting binding. The binder looks up each required
 * view in turn and fails on the first one that is absent.
 */
package com.garmerex.arc.hzd.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import com.garmerex.arc.hzd.R
import unnamed.BaseSnippetFragment
import unnamed.SnippetBinding
import unnamed.ViewFinder

class SnippetFragment: BaseSnippetFragment<SnippetBinding>(
    layout = R.layout.fragment_snippet,
    viewBinder = ::bindSnippet
) {
    override val imageProperty = SnippetBinding::snippetImage
    override val subtitleProperty = SnippetBinding::snippetContent
    override val titleProperty = SnippetBinding::snippetTitle
}

// Binds the snippet layout, failing with the id of the first missing required view
private fun bindSnippet(view: View): SnippetBinding {
    val halfWidth = ViewFinder.findChildView(R.id.guideline_half_width, view) as Guideline?
    var missingId = R.id.snippet_content
    val snippetContent = ViewFinder.findChildView(R.id.snippet_content, view) as TextView?
    if (snippetContent != null) {
        missingId = R.id.snippet_image
        val snippetImage = ViewFinder.findChildView(R.id.snippet_image, view) as AppCompatImageView?
        if (snippetImage != null) {
            missingId = R.id.snippet_title
            val snippetTitle = ViewFinder.findChildView(R.id.snippet_title, view) as TextView?
            if (snippetTitle != null) {
                return SnippetBinding(view as FrameLayout, snippetContent, snippetImage, snippetTitle)
            }
        }
    }
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
}
