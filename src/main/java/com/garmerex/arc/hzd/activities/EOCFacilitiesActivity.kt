package com.garmerex.arc.hzd.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.EocServiceListFragment
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel
import unnamed.BaseActivity
import unnamed.BindingHolder
import unnamed.Strings

/**
 * The EOC services near one of the user's locations (extra LOCATION_IDENTIFIER): a list sub tab
 * and a map sub tab over one container, sharing the activity's LocationServicesViewModel.
 */
class EOCFacilitiesActivity : BaseActivity() {

    /** The sub tabs: the radio button of each and the fragment it shows. */
    enum class SubTabs(val id: Int) {
        LIST(R.id.sub_tab_list) {
            override fun createFragment(): Fragment = EocServiceListFragment()
        },
        MAP(R.id.sub_tab_map) {
            override fun createFragment(): Fragment = EocServiceMapFragment()
        };

        abstract fun createFragment(): Fragment
    }

    @JvmField
    var binding: BindingHolder? = null
    private val viewModel: LocationServicesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eoc_facilities)
        val subTabs = findViewById<RadioGroup>(R.id.radio_group_sub_tabs)!!
        binding = BindingHolder(findViewById(R.id.root), subTabs, findViewById(R.id.toolbar_title), 0).also {
            it.tabContainer = findViewById(R.id.tab_container)
        }
        findViewById<TextView>(R.id.toolbar_title)!!.text = Strings.get("SERVICES_NAVIGATION_TITLE")
        findViewById<RadioButton>(R.id.sub_tab_list)!!.text = Strings.get("SERVICES_SUBTAB_LIST")
        findViewById<RadioButton>(R.id.sub_tab_map)!!.text = Strings.get("SERVICES_SUBTAB_MAP")
        findViewById<ImageView>(R.id.back_button)!!.setOnClickListener { finish() }

        // The location whose services are shown; the services load once it is known.
        val identifier = intent.getStringExtra(EXTRA_LOCATION_IDENTIFIER)
        viewModel.location = UserManager2.getCachedUser()?.locations?.firstOrNull { it.identifier == identifier }
        viewModel.selectedLocationId = identifier
        viewModel.loadLocationsWithServices(this)
        viewModel.loadEocServices()

        subTabs.setOnCheckedChangeListener(SubTabCheckedListener(this))
        if (savedInstanceState == null) {
            subTabs.check(SubTabs.LIST.id)
        }
    }

    companion object {
        const val EXTRA_LOCATION_IDENTIFIER = "LOCATION_IDENTIFIER"

        /** Opens the services of the saved location with this identifier. */
        @JvmStatic
        fun createIntent(context: Context, locationIdentifier: String?): Intent =
            Intent(context, EOCFacilitiesActivity::class.java).putExtra(EXTRA_LOCATION_IDENTIFIER, locationIdentifier)
    }
}
