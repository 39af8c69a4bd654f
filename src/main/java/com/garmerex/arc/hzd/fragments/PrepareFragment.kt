package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmerex.arc.hzd.R
import com.google.android.material.tabs.TabLayout
import unnamed.BaseFragment
import unnamed.LayoutBinding
import unnamed.Strings
import unnamed.ViewFinder

/**
 * The Prepare tab: a title, then the sub tabs Learn and Plan over one content container. The
 * chosen sub tab is kept for as long as the app runs.
 */
class PrepareFragment : BaseFragment(R.layout.fragment_prepare) {

    /** The sub tabs: the id of each tab and the key of its label. */
    enum class SubTabs(val id: Int, val titleKey: String) {
        LEARN(R.id.sub_tab_learn, "PREPARE_TAB_SUBTAB_LEARN") {
            override val fragment: Fragment get() = PrepareLearnFragment()
        },
        PLAN(R.id.sub_tab_plan, "PREPARE_TAB_SUBTAB_PLAN") {
            override val fragment: Fragment get() = PreparePlanFragment()
        };

        abstract val fragment: Fragment
    }

    var binding: LayoutBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = ViewFinder.findChildViewById(R.id.text_title, view) as TextView
        val tabs = ViewFinder.findChildViewById(R.id.tab_layout_sub_tabs, view) as TabLayout
        val content = ViewFinder.findChildViewById(R.id.container_content, view) as FrameLayout
        val binding = LayoutBinding(view as LinearLayout, content, title, 1).also { binding = it }

        title.text = Strings.get("PREPARE_TAB")
        for (subTab in SubTabs.entries) {
            tabs.addTab(tabs.newTab().setId(subTab.id).setText(Strings.get(subTab.titleKey)), false)
        }
        val listener = PrepareTabSelectionListener(this, binding)
        tabs.addOnTabSelectedListener(listener)
        // Opens the sub tab chosen last; Learn the first time.
        tabs.getTabAt(selectedSubTab.ordinal)?.select()
    }

    companion object {
        @JvmField
        var selectedSubTab: SubTabs = SubTabs.LEARN
    }
}
