/*
 * Turns each PlanItem into one of five layouts and wires the taps on that layout to the four
 * constructor lambdas; the adapter itself changes no data. A row's view type is its enum ordinal,
 * and onCreateViewHolder maps that number back through PlanViewTypes.values(), so both directions
 * rely on the same enum order. Checklist cards rebuild their task rows on every bind, and
 * completing a task only calls completeTask, so a ticked box stays as it is until a new list is
 * submitted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.adapters.PlanViewTypes

/**
 * The Plan list: the personalize card, dividers, titles, checklist cards with their tasks and the
 * update-plan card. A task's text opens it, its checkbox completes it; a checklist's header opens
 * the checklist; the personalize and update cards' buttons run personalize.
 */
class PlanAdapter(
    val openTask: (Tag, ModuleItem) -> Any?,
    val completeTask: (Tag, ModuleItem) -> Any?,
    val openChecklist: (ModuleItem) -> Any?,
    val personalize: () -> Any?
) : ListAdapter<PlanItem, PlanAdapter.Holder>(object : DiffUtil.ItemCallback<PlanItem>() {
    /**
     * Rows without a checklist (title, divider, personalize, update) have null ids on both sides,
     * so they match on view type alone.
     */
    override fun areItemsTheSame(oldItem: PlanItem, newItem: PlanItem) =
        oldItem.planViewType == newItem.planViewType && oldItem.checklist?.checklist?.id == newItem.checklist?.checklist?.id

    /**
     * Data-class equality covers text, checklist and tasks, so a change to any of them rebinds the
     * row in place.
     */
    override fun areContentsTheSame(oldItem: PlanItem, newItem: PlanItem) = oldItem == newItem
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // The ordinal returned here is the viewType number that onCreateViewHolder indexes back into
    // the enum.
    override fun getItemViewType(position: Int): Int = getItem(position).planViewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (PlanViewTypes.values()[viewType]) {
            PlanViewTypes.PERSONALIZE_PLAN -> R.layout.item_plan_personalize
            PlanViewTypes.DIVIDER -> R.layout.item_plan_divider
            PlanViewTypes.TITLE -> R.layout.item_plan_title
            PlanViewTypes.CHECKLIST -> R.layout.item_plan_checklist
            PlanViewTypes.UPDATE_PLAN -> R.layout.item_plan_update
        }
        // attachToRoot is false because RecyclerView attaches and lays out the row itself.
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        when (item.planViewType) {
            PlanViewTypes.PERSONALIZE_PLAN -> {
                view.requireViewById<TextView>(R.id.text_title).text = Strings["PREPARE_PLAN_PERSONALIZE_TITLE"]
                view.requireViewById<TextView>(R.id.text_description).text = Strings["PREPARE_PLAN_PERSONALIZE_DESCRIPTION"]
                view.requireViewById<TextView>(R.id.button_personalize).apply {
                    text = Strings["PREPARE_PLAN_PERSONALIZE_BUTTON"]
                    setOnClickListener { personalize() }
                }
            }
            PlanViewTypes.DIVIDER -> Unit
            // The title layout's root view is itself the TextView, hence the cast.
            PlanViewTypes.TITLE -> (view as TextView).text = item.text
            // A CHECKLIST row must carry a checklist; a null one throws here.
            PlanViewTypes.CHECKLIST -> bindChecklist(view, item.checklist!!)
            PlanViewTypes.UPDATE_PLAN -> {
                view.requireViewById<TextView>(R.id.text_title).text =
                    Strings.format("PREPARE_PLAN_UPDATE_TITLE", "TAGS" to item.tasks.joinToString(", ") { Strings.get(it.name) })
                view.requireViewById<TextView>(R.id.button_update).apply {
                    text = Strings["PREPARE_PLAN_UPDATE_BUTTON"]
                    setOnClickListener { personalize() }
                }
            }
        }
    }

    private fun bindChecklist(view: View, checklist: ModuleWithTags) {
        val module = checklist.checklist
        MediaCache.showMedia(view.context, module.icon.toString(), view.requireViewById<ImageView>(R.id.image_icon))
        view.requireViewById<TextView>(R.id.text_title).text = Strings.get(module.title)
        // Counts completed tasks against all tasks, e.g. 2 done of 5 fills NUMBER=2 and TOTAL=5.
        view.requireViewById<TextView>(R.id.text_progress).text = Strings.format(
            "PREPARE_PLAN_CHECKLIST_PROGRESS",
            "NUMBER" to checklist.tasks.count { it.completed },
            "TOTAL" to checklist.tasks.size
        )
        view.requireViewById<View>(R.id.header).setOnClickListener { openChecklist(module) }
        val tasksContainer = view.requireViewById<LinearLayout>(R.id.container_tasks)
        // A recycled card still holds the task rows of its previous checklist, so they are cleared
        // before the rows are rebuilt.
        tasksContainer.removeAllViews()
        if (checklist.tasks.isEmpty()) {
            // The empty-task line is added to the card, and the loop below then adds nothing.
            tasksContainer.addView(TextView(view.context).apply { text = Strings["PREPARE_PLAN_EMPTY_TASK"] })
        }
        for (task in checklist.tasks) {
            val row = LayoutInflater.from(view.context).inflate(R.layout.item_plan_task, tasksContainer, false)
            row.requireViewById<TextView>(R.id.text_task).apply {
                text = Strings.get(task.title)
                setOnClickListener { openTask(task, module) }
            }
            row.requireViewById<CheckBox>(R.id.checkbox_task).apply {
                // The state is set before the listener is attached, so showing an already
                // completed task does not report it again.
                isChecked = task.completed
                // Only completing is possible here; a task is unticked from its checklist.
                isEnabled = !task.completed
                // Only a change to checked reports; unchecking does nothing, and completed boxes
                // are disabled anyway.
                setOnCheckedChangeListener { _, checked -> if (checked) completeTask(task, module) }
            }
            tasksContainer.addView(row)
        }
    }
}
