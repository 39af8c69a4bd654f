/*
 * Shows one row per step string, inflated from item_task_step, with the step's 1-based number
 * tinted in the accent colour beside its localized text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R

/** The numbered steps of a task, each number in the checklist's accent colour. */
class TaskAdapter(val accentColour: Int, val steps: List<String>) : RecyclerView.Adapter<TaskAdapter.StepHolder>() {
    class StepHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated layout lacks this id, instead of returning null.
         */
        val number: TextView = view.requireViewById(R.id.text_step_number)
        val text: TextView = view.requireViewById(R.id.text_step)
    }

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder =
        StepHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_task_step, parent, false))

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        // Positions start at 0, so position 2 shows "3".
        holder.number.text = (position + 1).toString()
        holder.number.setTextColor(accentColour)
        holder.text.text = Strings.localize(steps[position])
    }
}
