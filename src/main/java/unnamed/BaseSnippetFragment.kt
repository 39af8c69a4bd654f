package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat

/**
 * A module card: binds the layout with viewBinder, then fills the title, subtitle and image slots
 * named by the subclass from the SNIPPET_DATA argument.
 */
abstract class BaseSnippetFragment<B : Any>(
    layout: Int,
    val viewBinder: (View) -> B
) : BaseFragment(layout) {
    var binding: B? = null

    abstract val titleProperty: (B) -> TextView

    abstract val subtitleProperty: ((B) -> View)?

    abstract val imageProperty: (B) -> ImageView

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = viewBinder(view)
        binding = b

        // Without SNIPPET_DATA the views keep their layout content.
        val info = arguments?.let { BundleCompat.getParcelable(it, "SNIPPET_DATA", SnippetData::class.java) }

        info?.let { snippetData ->
            titleProperty(b).text = Strings.localise(snippetData.title)

            // The subtitle is set only when its key has a text; otherwise the layout text stays.
            subtitleProperty?.let { subtitleProperty ->
                Strings.get(snippetData.subtitle).takeIf { it != snippetData.subtitle }?.let {
                    (subtitleProperty(b) as TextView).text = it
                }
            }

            MediaCache.showMedia(view.context, snippetData.image.toString(), imageProperty(b))
        }
    }

}
