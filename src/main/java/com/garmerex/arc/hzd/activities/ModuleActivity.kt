/*
 * Shows one learning module as a swipeable pager of snippets with a tab indicator, and keeps a
 * per-module completion row in the module database. onCreate first runs initViews, which calls the
 * superclass onCreate and inflates the layout. It then reads the module ID from the intent and, on
 * the IO dispatcher, looks up the section and stores a not-complete row for an unseen module.
 * After logging a start or resume event, it switches to the main thread to attach the adapter.
 * setModuleCompleteness later stores the module as complete and logs completion events only the
 * first time.
 */
package com.garmerex.arc.hzd.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.lib.bundle.Hazards
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ActivityModuleBinding
import unnamed.BundleType
import unnamed.ModuleCompletion
import unnamed.PrepareHazardParams
import unnamed.PrepareModuleParams
import unnamed.SnippetPageCallback
import unnamed.SnippetPagerAdapter
import unnamed.SnippetPageTransformer
import unnamed.Strings
import unnamed.ValueWatchingScreen

class ModuleActivity : ValueWatchingScreen("Learning Module Content") {
    /**
     * IDs of the other incomplete modules passed in with the intent, without the current module.
     */
    @JvmField
    var incompleteModuleIds: List<Int> = listOf()
    /**
     * Set to true only inside checkModuleCompleteState when no row exists yet; the start/resume
     * choice in onCreate reads it after that call in the same coroutine, so the order of those two
     * steps matters.
     */
    private var isNewModule: Boolean = false

    /**
     * Assigned in initViews; getAnchorView and showPage throw if called before onCreate has run
     * it.
     */
    lateinit var binding: ActivityModuleBinding

    override fun getAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it runs super.onCreate and creates binding, which everything below
        // uses.
        initViews(savedInstanceState)

        // Get the Module ID and Module Title from the intent
        intent.getStringExtra("PAGE_TITLE")?.let {
            title = it
        }

        intent.extras?.let { extras ->
            val moduleId = extras.getInt("MODULE_ID_EXTRA")
            lifecycleScope.launch(Dispatchers.IO) {
                // Removes the current module, e.g. extra [3, 5, 7] with moduleId 5 gives [3, 7]; a
                // missing extra gives an empty list, so the adapter receives false.
                incompleteModuleIds = intent
                    ?.getIntArrayExtra("INCOMPLETE_MODULE_IDS_EXTRA")
                    ?.toList()
                    ?.filter { it != moduleId }
                    ?: listOf()
                val section = BundleType.MODULES.findSectionById(
                    this@ModuleActivity, moduleId
                )
                // Runs before the section check, so a row is stored even when no section matches
                // the ID.
                val moduleCompleted = checkModuleCompleteState(moduleId)
                // With no matching section, nothing is logged and the pager keeps no adapter.
                if (section != null) {
                    if (isNewModule) {
                        Analytics.logEvent("prepare_module_start", PrepareModuleParams(section.getModuleId()))
                    } else {
                        Analytics.logEvent("prepare_module_resume", PrepareModuleParams(section.getModuleId()))
                    }
                    // The adapter and indicator are view changes, so they run on the main thread.
                    withContext(Dispatchers.Main) {
                        with(binding) {
                            snippetPager.adapter = SnippetPagerAdapter(
                                this@ModuleActivity,
                                section,
                                moduleCompleted,
                                incompleteModuleIds.isNotEmpty()
                            )

                            snippetPager.offscreenPageLimit = 1
                            snippetPager.setPageTransformer(SnippetPageTransformer(this@ModuleActivity))
                            // The tab configuration callback is empty, so tabs get no text or
                            // icon; only their count and selection follow the pager.
                            TabLayoutMediator(snippetIndicator, snippetPager) { _, _ ->
                            }.attach()

                            // Force the indicator to the current position on load
                            snippetIndicator.setScrollPosition(
                                snippetPager.currentItem,
                                0f,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the first row for moduleId; when none exists it marks the module new and stores a row
     * with complete false, so a new module returns false.
     */
    private suspend fun checkModuleCompleteState(moduleId: Int): Boolean {
        val moduleCompleteDao = DatabaseAccess.getModuleDb(this).moduleDao
        var moduleCompletion = moduleCompleteDao.queryModules(listOf(moduleId))
            .getOrNull(0)
        if (moduleCompletion == null) {
            // No row yet: the module is new, store it as not complete
            isNewModule = true
            moduleCompletion = ModuleCompletion(moduleId, false)
            moduleCompleteDao.update(moduleCompletion)
        }
        return moduleCompletion.complete
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // The superclass onCreate is called here rather than in onCreate, so its setup happens
        // inside initViews.
        super.onCreate(savedInstanceState)

        binding = ActivityModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setHomeActionContentDescription(Strings.getString("BACK_BUTTON_DESCRIPTION"))

        with(binding) {
            // Pads the container by the system bar insets so content sits clear of them, and
            // returns the insets unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }

            buttonClose.apply {
                contentDescription =
                    Strings.getString("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")

                setOnClickListener {
                    finish()
                }
            }

            coachMarks.apply {
                // The coach marks show until the coach_guides_accepted preference in the modules
                // file is true.
                root.visibility = if (!getSharedPreferences("modules", Context.MODE_PRIVATE)
                        .getBoolean("coach_guides_accepted", false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                label.text = Strings.getString("MODULE_COACHMARKS_TITLE")

                button.apply {
                    this.text = Strings.getString("MODULE_COACHMARKS_OKAY_BUTTON")

                    setOnClickListener {
                        val sharedPrefs =
                            getSharedPreferences("modules", Context.MODE_PRIVATE)
                        val editor = sharedPrefs.edit()
                        editor.putBoolean("coach_guides_accepted", true)

                        // commit writes synchronously and reports success; the overlay hides only
                        // when the write succeeded, so a failed write leaves it visible.
                        if (editor.commit()) {
                            root.visibility = View.GONE
                        }
                    }
                }
            }

            // Keep the snippet list aligned with the current page, also on first load
            val snippetPage = snippetPager.getChildAt(0) as RecyclerView
            // Uses the pager's first child as a RecyclerView and scrolls it horizontally by whole
            // page widths, e.g. width 1080 and position 2 gives x 2160.
            val scrollToPage = { position: Int ->
                snippetPage.scrollTo(snippetPage.width * position, 0)
            }
            snippetPager.registerOnPageChangeCallback(SnippetPageCallback(snippetPage, scrollToPage))

            // Posted so it runs after layout; before layout the width is 0 and every position
            // would scroll to x 0.
            snippetPage.post {
                scrollToPage(snippetPager.currentItem)
            }
        }
    }

    /**
     * Reads whether the module was already complete and takes the completed hazard IDs before and
     * after writing complete true. The difference is the hazards that became complete with this
     * write, e.g. before [1, 4] and after [1, 4, 6] gives [6]. The row is always written, but
     * events are logged only when the stored row was missing or not complete.
     */
    fun setModuleCompleteness() {
        intent.extras?.let { extras ->
            val moduleId = extras.getInt("MODULE_ID_EXTRA")
            lifecycleScope.launch(Dispatchers.IO) {
                val moduleCompleteDao = DatabaseAccess.getModuleDb(this@ModuleActivity).moduleDao

                val completion = moduleCompleteDao.queryModules(listOf(moduleId)).getOrNull(0)

                val wasComplete = completion?.complete == true
                val completedHazardsBeforeModule = Hazards.getAllHazardsWithCompleteness(this@ModuleActivity)
                    .filter { it.second }
                    .map { it.first.getId() }
                moduleCompleteDao.update(ModuleCompletion(moduleId , true))
                val completedHazardsAfterModule = Hazards.getAllHazardsWithCompleteness(this@ModuleActivity)
                    .filter { it.second }
                    .map { it.first.getId() }

                val hazardsThatBecameComplete = completedHazardsAfterModule
                    .filter { !completedHazardsBeforeModule.contains(it) }

                if (!wasComplete) {
                    Analytics.logEvent("prepare_module_complete", PrepareModuleParams(moduleId))
                    hazardsThatBecameComplete.forEach {
                        Analytics.logEvent("prepare_hazard_complete", PrepareHazardParams(it))
                    }
                }
            }
        }
    }

    /** Shows the snippet at position, e.g. 1 from the title card's start button. */
    fun showPage(position: Int) {
        // ViewPager2 animates to the position when currentItem is set this way.
        binding.snippetPager.currentItem = position
    }

    companion object {
        const val NO_VALUE = 0
    }
}
