/*
 * Handles a click on a task row by starting a coroutine in the task activity's lifecycle scope.
 * The coroutine receives the activity, the item and the row position captured at construction, and
 * the clicked view itself is ignored.
 */
package com.garmerex.arc.hzd.activities;

import android.view.View;

import unnamed.Builders;
import unnamed.Tag;

public final class TaskClickListener implements View.OnClickListener {
    public final Tag item;
    /**
     * Captured once when the listener is created, so it is not updated if the row later moves.
     */
    public final int position;
    public final TaskActivity activity;

    public TaskClickListener (
            TaskActivity activity,
            Tag item,
            int position
    ) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View val) {
        int i = TaskActivity.UNSET;
        Builders.launch(
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
            null,
            new TaskActivity$onCreate$2$1(activity, item, position, null),
            3
        );
    }
}
