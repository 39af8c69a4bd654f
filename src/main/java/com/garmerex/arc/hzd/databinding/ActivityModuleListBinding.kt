/*
 * Inflates activity_module_list and wraps its root together with the toolbar, the story card
 * binding and the recycler view found inside it.
 */
package com.garmerex.arc.hzd.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import unnamed.StoryCardBinding

/** The views of ModuleListActivity: the toolbar, the hazard's story card and the module list. */
class ActivityModuleListBinding(
    val root: View,
    val toolbar: Toolbar,
    val bindingEnhancedLearningStory: StoryCardBinding,
    val modulesRecyclerView: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityModuleListBinding {
            // The parent is null and attachToParent is false, so the root comes back unattached;
            // the caller has to place it in a window or parent.
            val root = inflater.inflate(R.layout.activity_module_list, null, false)
            return ActivityModuleListBinding(
                root,
                root.requireViewById(R.id.toolbar),
                StoryCardBinding.bind(root.requireViewById(R.id.binding_enhanced_learning_story)),
                root.requireViewById(R.id.modules_recycler_view)
            )
        }
    }
}
