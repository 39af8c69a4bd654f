/*
 * Shows one hazard's modules as heading rows and module cards, with an optional story card for
 * that hazard above them. onCreate reads the hazard from the intent, marks its first visit in
 * shared preferences, logs a start or resume event, and sets up the toolbar, insets and a one- or
 * two-column grid by orientation. On each resume, an IO coroutine rebuilds the rows from the
 * module bundle, the module database's completion states and the matching hazards, then submits
 * them on the main thread. A second coroutine fills or hides the story card, and both methods
 * close the screen when the hazard extra is missing.
 */
package com.garmerex.arc.hzd.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.databinding.ActivityModuleListBinding
import com.garmerex.arc.hzd.lib.bundle.Hazards
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionInvoker
import unnamed.Analytics
import unnamed.AlertUiUtilsKt.isLandscape
import unnamed.BundleType
import unnamed.HazardCardViewHolder
import unnamed.HeaderRow
import unnamed.ModuleCardAdapter
import unnamed.ModuleRow
import unnamed.ModuleSpanSizeLookup
import unnamed.PrepareHazardParams
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.UtilityHub.applyDefaultInsets
import unnamed.UtilityHub.applyMarginInsets
import unnamed.UtilityHub.applyPaddingInsets
import unnamed.UtilityHub.installDefaultCallback
import unnamed.ValueWatchingScreen

class ModuleListActivity : ValueWatchingScreen(null) {
    private lateinit var binding: ActivityModuleListBinding
    /**
     * A tapped module opens in ModuleActivity, with the incomplete modules of the list to follow it.
     */
    @JvmField
    val moduleAdapter = ModuleCardAdapter(ActionInvoker(4, this))
    /**
     * Wraps the story layout included in this screen's binding; it is created in onCreate and
     * bound or hidden on every onResume.
     */
    private lateinit var storyCardViewHolder: HazardCardViewHolder

    override fun getAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binding and story holder are set before the extras checks, so they exist even when the
        // screen finishes early.
        storyCardViewHolder = HazardCardViewHolder(
            binding.bindingEnhancedLearningStory,
            false
        )

        val prefs = getSharedPreferences("hazard_module_list_shared_pref", Context.MODE_PRIVATE)

        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }
        val args = extras
        val hazard = if (android.os.Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("HAZARD_EXTRA", HazardData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("HAZARD_EXTRA") as? HazardData
        }
        if (hazard == null) {
            finish()
            return
        }

        // One flag per hazard, e.g. id 12 gives "hazard_12"; once it is true, later opens log a
        // resume instead of a start.
        val firstVisitKey = "hazard_${hazard.id}"
        val forCurrentUser = prefs.getBoolean(firstVisitKey, false)
        if (forCurrentUser) {
            Analytics.logEvent(
                "prepare_hazard_resume",
                PrepareHazardParams(hazard.id)
            )
        } else {
            prefs.edit {
                putBoolean(firstVisitKey, true)
            }
            Analytics.logEvent(
                "prepare_hazard_start",
                PrepareHazardParams(hazard.id)
            )
        }

        setSupportActionBar(binding.toolbar)
        title = intent.getStringExtra("PAGE_TITLE")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationContentDescription = Strings.get("BACK_BUTTON_ACCESSIBILITYHINT")

        val recyclerView = binding.modulesRecyclerView
        // Starts with 2 columns, but the count is overwritten just below: 2 in landscape, 1 in
        // portrait; ModuleSpanSizeLookup is given this same manager.
        val linearLayoutManager = GridLayoutManager(binding.root.context, 2)
        linearLayoutManager.spanSizeLookup = ModuleSpanSizeLookup(this, linearLayoutManager)

        if (recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            linearLayoutManager.spanCount = 2
            // The spacing decoration is only added in landscape, where there are two columns.
            recyclerView.addItemDecoration(SpacingItemDecoration(1, recyclerView))
        } else {
            linearLayoutManager.spanCount = 1
        }

        recyclerView.layoutManager = linearLayoutManager
        installDefaultCallback(this)
        applyMarginInsets(0, binding.toolbar)
        applyPaddingInsets(
            resources.getDimensionPixelSize(R.dimen.padding_500),
            binding.modulesRecyclerView
        )

        // Root insets are applied only in landscape; portrait relies on the toolbar margin and
        // list padding above.
        if (isLandscape(resources)) {
            applyDefaultInsets(binding.root)
        }

        binding.modulesRecyclerView.adapter = moduleAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; a hazard with id 7 gives "7 Module List", and a missing or
        // unreadable hazard extra gives -1.
        value = String.format("%d Module List", (intent.getSerializableExtra("HAZARD_EXTRA") as? HazardData)?.id ?: -1)

        val moduleIds =
            intent.getIntegerArrayListExtra("MODULES_EXTRA")
        // A null module list skips the rebuild entirely, so the adapter keeps whatever it last
        // showed.
        if (moduleIds != null) {
            val moduleItems = if (moduleIds.isEmpty()) {
                emptyList()
            } else {
                // Keeps only modules whose ids were passed and orders them as the extra does, e.g.
                // ids [5, 2, 9] with 9 absent from the bundle gives module 5 then module 2.
                BundleType.MODULES.readModules(this@ModuleListActivity).data
                    .filter { it.moduleId in moduleIds }
                    .sortedBy { moduleIds.indexOf(it.moduleId) }
            }
            // Computed on the calling thread before the coroutine starts; the rows below only read
            // this list.
            val hazardsForModules = Hazards.getHazardsMatching(
                this@ModuleListActivity,
                moduleIds
            )

            lifecycleScope.launch(Dispatchers.IO) {
                val moduleDb = DatabaseAccess.getModuleDb(this@ModuleListActivity)

                // Read again on every resume, so the rows reflect the completion states stored at
                // that moment.
                val moduleStates = moduleDb.moduleDao.queryModules(moduleIds)

                // A module counts as complete only if some state row has its id with complete set;
                // a module with no state row is false. groupBy keeps the extra's order within each
                // heading, and toSortedMap then orders the groups by heading.
                val moduleRows = moduleItems.zip(
                    moduleItems.map { module ->
                        moduleStates.any { it.moduleId == module.moduleId && it.complete }
                    }
                )
                    .groupBy { (module, _) -> module.heading }
                    .toSortedMap()
                    .flatMap { (heading, rows) ->
                        val headerTitle = Strings.get(heading.resourceKey)
                        // Each group yields its header followed by its modules, e.g. two headings
                        // with 2 and 1 modules give 5 rows.
                        listOf(HeaderRow(headerTitle)) + rows.map { (module, enabled) ->
                            val hazardsAttachedToModule = hazardsForModules.filter { module.moduleId in it.modules }
                            ModuleRow(module, enabled, hazardsAttachedToModule)
                        }
                    }

                // submitList is called back on the main thread after the rows are built on IO.
                withContext(Dispatchers.Main) {
                    moduleAdapter.submitList(moduleRows)
                }
            }
        }

        val extras = intent.extras
        if (extras != null) {
            val args = extras
            val hazard = if (android.os.Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("HAZARD_EXTRA", HazardData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("HAZARD_EXTRA") as? HazardData
            }

            if (hazard != null) {
                // lifecycleScope launches on the main dispatcher here, so the visibility changes
                // below run on the UI thread.
                lifecycleScope.launch {
                    val dao = DatabaseAccess.getEnhancedLearningProgressDb(
                        this@ModuleListActivity
                    ).enhancedLearningProgressDao()
                    val nextHazardInt = dao.nextHazard(hazard.id)
                    val hazardStringId = hazard.id

                    val storyData = EnhancedLearningViewModel.LearningHazard
                        .byId[hazardStringId]

                    // A hazard with no entry in LearningHazard.byId has no story, so the card is
                    // hidden.
                    if (storyData == null) {
                        storyCardViewHolder.itemView.visibility = View.GONE
                    } else {
                        storyCardViewHolder.itemView.visibility = View.VISIBLE
                        // The last argument is true only when the DAO's next hazard equals this
                        // story's id.
                        storyCardViewHolder.bind(
                            hazard,
                            storyData,
                            nextHazardInt == storyData.id
                        )
                    }
                }
            } else {
                // The hazard extra is present but cannot be read as HazardData, so the screen
                // closes.
                finish()
            }
        } else {
            // Without extras there is no hazard to show, so the screen closes, as onCreate also
            // does.
            finish()
        }
    }
}
