/*
 * Shows the learn-about-alerts bottom sheet: a toolbar with a title and close button above a topic
 * list fed by a TopicAdapter. onCreateView inflates the layout and holds its views in binding.
 * onViewCreated starts a background topic load and wires up the toolbar and adapter, and
 * onDestroyView drops the binding. The topics, questions and answers lists start empty.
 */
package com.garmerex.arc.hzd.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher;
import unnamed.LayoutBindings;
import unnamed.Strings;
import unnamed.TopicAdapter;
import unnamed.ViewFinder;

/**
 * {@link BottomSheetFragment} showing information about alerts.
 */
public final class LearnAboutAlertsFragment extends BottomSheetFragment {

	@Nullable
	public LayoutBindings binding;
	/**
	 * These lists start as the shared immutable EmptyList instance.
	 */
	public List topics;
	public List questions;
	public List answers;
	@NonNull
	public final TopicAdapter adapter;

	public LearnAboutAlertsFragment() {
		super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);

		EmptyList emptyList = EmptyList.INSTANCE;
		this.topics = emptyList;
		this.questions = emptyList;
		this.answers = emptyList;
		// The adapter is built once, with a callback bound to this fragment, so it outlives each
		// view and is attached again in onViewCreated.
		CallbackDispatcher2 buildList = new CallbackDispatcher2(20, this);
		this.adapter = new TopicAdapter(buildList);
	}

	/** Implementation of onCreateView defined by {@link Fragment}. */
	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(com.garmerex.arc.hzd.R.layout.fragment_learn_about_alerts, container, false);

		// i holds the id of the first view not found, which is used for the error message below.
		int i = com.garmerex.arc.hzd.R.id.categories_list;
		RecyclerView viewById = (RecyclerView) ViewFinder.findViewByIdRecursive(com.garmerex.arc.hzd.R.id.categories_list, view);
		if (viewById != null) {

			int i2 = com.garmerex.arc.hzd.R.id.toolbarLeftButton;
			ImageView viewById2 = (ImageView) ViewFinder.findViewByIdRecursive(com.garmerex.arc.hzd.R.id.toolbarLeftButton, view);
			if (viewById2 != null) {

				int i3 = com.garmerex.arc.hzd.R.id.toolbarTitle;
				TextView viewById3 = (TextView) ViewFinder.findViewByIdRecursive(com.garmerex.arc.hzd.R.id.toolbarTitle, view);
				if (viewById3 != null) {
					// Built only when all three views exist. onViewCreated reads them back as
					// rootView (list), fourthView (close button) and thirdView (title).
					this.binding = new LayoutBindings((LinearLayout)view, viewById, viewById2, viewById3, 7);
					LinearLayout o = (LinearLayout) view;
					return o;
				}
				i = i3;
			} else {
				i = i2;
			}
		}
		// A missing view is reported by its resource name, so a layout that lacks one fails at
		// inflation.
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Cleared so that no view references are kept after the view is destroyed.
		this.binding = null;
	}

	/** Implementation of onViewCreated defined by {@link Fragment}, filling the toolbar and topic list. */
	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		final View view2 = view;
		super.onViewCreated(view2, savedInstanceState);
		// The load runs on the IO dispatcher in the lifecycle scope, so it is cancelled along with
		// the fragment's lifecycle.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
				(scope, continuation) -> LearnAboutAlertsTopicsKt.loadTopics(this, view2, continuation));
		if (this.binding != null) {
			View listener = (ImageView) this.binding.fourthView;
			TextView textView = (TextView) this.binding.thirdView;
			textView.setText(Strings.INSTANCE.getString("LEARN_ABOUT_ALERTS_TITLE"));
			listener.setOnClickListener(new ClickDispatcher(12, this));
			listener.setContentDescription(Strings.INSTANCE.getString("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"));
			((RecyclerView) this.binding.rootView).setAdapter(this.adapter);
		}
	}
}
