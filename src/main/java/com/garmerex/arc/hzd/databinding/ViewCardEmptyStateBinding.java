/*
 * Inflates view_card_empty_state and holds its image, title, description, primary button and
 * report-issue text. The constructor is private, so inflate is the only way to build one.
 */
package com.garmerex.arc.hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of view_card_empty_state, the content of an EmptyStateCardView. */
public final class ViewCardEmptyStateBinding {
    public final ShapeableImageView image;
    public final TextView title;
    public final TextView description;
    public final MaterialButton buttonEmptyStatePrimary;
    public final TextView reportIssueView;

    /**
     * These are plain findViewById lookups: a missing id leaves its field null instead of failing.
     */
    private ViewCardEmptyStateBinding(View root) {
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        buttonEmptyStatePrimary = root.findViewById(R.id.button_empty_state_primary);
        reportIssueView = root.findViewById(R.id.report_issue_view);
    }

    public static ViewCardEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the layout's own
        // root, so the lookups start from parent.
        return new ViewCardEmptyStateBinding(inflater.inflate(R.layout.view_card_empty_state, parent, attachToParent));
    }
}
