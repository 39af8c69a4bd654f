package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.PropertyReference1

/**
 * The callbacks from getTitleProperty, getSubtitleProperty and getImageProperty must be
 * PropertyReference1 values on the binding object; anything else throws ClassCastException.
 */
abstract class BaseSnippetFragment(
    layoutRes: Int,
    val bind: Callback
) : BaseFragment(layoutRes) {
    var binding: ViewRootHolder? = null

    abstract fun getTitleProperty(): Callback

    abstract fun getSubtitleProperty(): Callback?

    abstract fun getImageProperty(): Callback

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = bind.invoke(view) as ViewRootHolder
        binding = b

        // Without SNIPPET_DATA the views keep their layout content.
        val info = arguments?.getTypedValue("SNIPPET_DATA", SnippetData::class.java)

        info?.let { snippetData ->
            val titleView = (getTitleProperty() as PropertyReference1).get(b) as TextView
            titleView.text = Strings.localise(snippetData.title)

            // The subtitle is set only when its key is in the localisations; otherwise the layout
            // text stays.
            getSubtitleProperty()?.let { subtitleProperty ->
                Strings.localisations[snippetData.subtitle]?.let {
                    ((subtitleProperty as PropertyReference1).get(b) as TextView).text = it
                }
            }

            val image = (getImageProperty() as PropertyReference1).get(b) as ImageView
            MediaCache.showMedia(view.context, snippetData.image.toString(), image)
        }
    }

}
