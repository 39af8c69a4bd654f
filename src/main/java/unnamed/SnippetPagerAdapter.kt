/*
 * Supplies ViewPager2 with one fragment per snippet of the module. It picks the fragment class by
 * snippet type and gives every page the same module id and the same two flags.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmerex.arc.hzd.fragments.FinishSnippetFragment
import com.garmerex.arc.hzd.fragments.SnippetFragment
import com.garmerex.arc.hzd.fragments.TitleSnippetFragment
import com.garmerex.arc.hzd.lib.models.SnippetTypes

/** One page per snippet of the module: its title card, content cards and finish card. */
class SnippetPagerAdapter(
    activity: FragmentActivity,
    val module: ModuleData,
    val moduleCompleted: Boolean,
    val showNextModule: Boolean
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = module.snippets.size

    override fun createFragment(position: Int): Fragment {
        val snippet = module.snippets[position]
        // TITLE and FINISH snippets get their own fragment classes; any other type falls to the
        // general SnippetFragment.
        return when (snippet.type) {
            SnippetTypes.TITLE -> TitleSnippetFragment()
            SnippetTypes.FINISH -> FinishSnippetFragment()
            else -> SnippetFragment()
        }.apply {
            // The arguments are set before the fragment is returned, so each page has its own
            // snippet and the module-wide values when it is created.
            arguments = bundleOf(
                "SNIPPET_DATA" to snippet,
                "MODULE_ID_EXTRA" to module.moduleId,
                "IS_COMPLETE" to moduleCompleted,
                "SHOW_NEXT_MODULE_KEY" to showNextModule
            )
        }
    }
}
