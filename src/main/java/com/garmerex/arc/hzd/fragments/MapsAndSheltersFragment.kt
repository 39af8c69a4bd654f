package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.MapsAndSheltersViewModel
import com.google.android.material.card.MaterialCardView
import unnamed.BaseFragment
import unnamed.EncryptedFileUtils
import unnamed.InfoWindowBinding
import unnamed.LayoutBinding
import unnamed.SharedHelpers
import unnamed.Strings
import unnamed.ToolbarLayoutListener
import unnamed.ViewFinder

/**
 * The Map tab: a toolbar, then the sub tabs map and shelters over one content container. The
 * view model is shared with both sub tabs, which find it through their parent fragment.
 */
class MapsAndSheltersFragment : BaseFragment(R.layout.fragment_maps_and_shelters) {

    /** The sub tabs: the radio button of each, its saved value, its analytics event (none logged when null). */
    enum class SubTabs(val id: Int, val prefValue: String, val analyticsEvent: String?) {
        MAP(R.id.sub_tab_map, "map", null) {
            override fun createFragment(): Fragment = MapFragment()
        },
        SHELTERS(R.id.sub_tab_shelters, "shelters", null) {
            override fun createFragment(): Fragment = ShelterListFragment()
        };

        abstract fun createFragment(): Fragment
    }

    @JvmField
    val viewModel: Lazy<MapsAndSheltersViewModel> =
        viewModels(ownerProducer = ViewModelStoreOwnerProducer(OwnerFragmentProducer(this)))

    var binding: InfoWindowBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val mapButton = ViewFinder.findChildViewById(R.id.sub_tab_map, view) as RadioButton? ?: missingView(R.id.sub_tab_map)
        val sheltersButton =
            ViewFinder.findChildViewById(R.id.sub_tab_shelters, view) as RadioButton? ?: missingView(R.id.sub_tab_shelters)
        val card = ViewFinder.findChildViewById(R.id.card_sub_tabs, view) as MaterialCardView? ?: missingView(R.id.card_sub_tabs)
        val content = ViewFinder.findChildViewById(R.id.container_content, view) as FrameLayout? ?: missingView(R.id.container_content)
        val subTabs = ViewFinder.findChildViewById(R.id.radio_group_sub_tabs, view) as RadioGroup?
            ?: missingView(R.id.radio_group_sub_tabs)
        val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) ?: missingView(R.id.toolbar)
        val binding = InfoWindowBinding(
            view as ConstraintLayout, mapButton, sheltersButton, card, content, subTabs, LayoutBinding.bindToolbar(toolbar)
        ).also { binding = it }

        ((binding.quaternaryView as LayoutBinding).firstView as android.widget.TextView).text = Strings.get("MAP_TAB")
        EncryptedFileUtils.setLanguageButton(view.findViewById<ImageView>(R.id.change_language))
        mapButton.text = Strings.get("MAP_TAB_SUBTAB_MAP")
        sheltersButton.text = Strings.get("MAP_TAB_SUBTAB_SHELTERS")

        // The content below the toolbar is covered down to the sub tab card's bottom; that inset
        // follows every layout change of the card.
        card.addOnLayoutChangeListener(ToolbarLayoutListener(binding, this))
        subTabs.setOnCheckedChangeListener(SubTabCheckListener(binding, this))

        // The sub tab chosen last time opens again; the map is the default.
        if (savedInstanceState == null) {
            val saved = activity?.let { SharedHelpers.getSettingsPreferences(it) }
                ?.getString("maps_shelters_tab_selected", null)
            val subTab = SubTabs.entries.firstOrNull { it.prefValue == saved } ?: SubTabs.MAP
            subTabs.check(subTab.id)
        }
    }
}
