package unnamed

import com.garmerex.arc.hzd.lib.adapters.PlanViewTypes

/** One row of the Plan list: a title's text, a checklist with its tasks, or the selected tags of the update card. */
data class PlanItem(
    val planViewType: PlanViewTypes,
    val text: String? = null,
    val checklist: ModuleWithTags? = null,
    val tasks: List<Category2> = emptyList(),
)
