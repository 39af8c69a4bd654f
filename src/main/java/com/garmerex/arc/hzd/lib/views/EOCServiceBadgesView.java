/*
 * Shows up to three service icons, plus a "+N" counter for any beyond that. The constructor
 * inflates the badge layout and binds its four child views, failing if any is missing. setItems
 * then stores the list and sets each slot's visibility and image according to how many icons there
 * are.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.ServiceBadgesBinding;
import unnamed.ViewFinder;

public final class EOCServiceBadgesView extends FrameLayout {

	public final ServiceBadgesBinding binding;
	public List items;

	public EOCServiceBadgesView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final var inflater = LayoutInflater.from(context);
		final var view = inflater.inflate(R.layout.view_eoc_service_badges, this, false);
		addView(view);

		// Resolve each child view, reporting the first one that is missing
		int missingId = R.id.first;
		// missingId moves forward before each lookup, so the exception names the first missing
		// view.
		final var first = (ImageView) ViewFinder.findChildViewById(R.id.first, view);
		if (first != null) {
			missingId = R.id.more;
			final var more = (TextView) ViewFinder.findChildViewById(R.id.more, view);
			if (more != null) {
				missingId = R.id.second;
				final var second = (ImageView) ViewFinder.findChildViewById(R.id.second, view);
				if (second != null) {
					missingId = R.id.third;
					final var third = (ImageView) ViewFinder.findChildViewById(R.id.third, view);
					if (third != null) {
						binding = new ServiceBadgesBinding((MaterialCardView) view, first, more, second, third);
						// Starts empty so getItems returns a list, not null, before setItems is
						// first called.
						items = EmptyList.INSTANCE;
						return;
					}
				}
			}
		}
		final var resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final ServiceBadgesBinding getBinding() {
		return binding;
	}

	public final List<Drawable> getItems() {
		return items;
	}

	public final void setItems(final List<? extends Drawable> value) {
		// Stored before the empty check, so getItems reports an empty list even while the slots
		// keep showing earlier icons.
		items = value;
		if (value.isEmpty()) {
			return;
		}
		final var items = value;
		final var count = items.size();
		final var b = binding;
		// Slots fill in order: 1 icon shows only the first, 2 show first and second, 3 show all
		// three, and 4 or more show three plus the counter.
		switch (count) {
			case 1: {
				final var first = b.first;
				final var second = b.second;
				final var third = b.third;
				final var more = b.more;
				first.setVisibility(View.VISIBLE);
				first.setImageDrawable(items.get(0));
				second.setVisibility(View.GONE);
				third.setVisibility(View.GONE);
				more.setVisibility(View.GONE);
				break;
			}
			case 2: {
				final var first = b.first;
				final var second = b.second;
				final var third = b.third;
				final var more = b.more;
				first.setVisibility(View.VISIBLE);
				first.setImageDrawable(items.get(0));
				second.setVisibility(View.VISIBLE);
				second.setImageDrawable(items.get(1));
				third.setVisibility(View.GONE);
				more.setVisibility(View.GONE);
				break;
			}
			case 3: {
				final var first = b.first;
				final var second = b.second;
				final var third = b.third;
				final var more = b.more;
				first.setVisibility(View.VISIBLE);
				first.setImageDrawable(items.get(0));
				second.setVisibility(View.VISIBLE);
				second.setImageDrawable(items.get(1));
				third.setVisibility(View.VISIBLE);
				third.setImageDrawable(items.get(2));
				more.setVisibility(View.GONE);
				break;
			}
			default: {
				final var first = b.first;
				final var second = b.second;
				final var third = b.third;
				final var more = b.more;
				first.setVisibility(View.VISIBLE);
				first.setImageDrawable(items.get(0));
				second.setVisibility(View.VISIBLE);
				second.setImageDrawable(items.get(1));
				third.setVisibility(View.VISIBLE);
				third.setImageDrawable(items.get(2));
				more.setVisibility(View.VISIBLE);
				// Counts the icons not shown, for example 5 icons give "+2".
				more.setText("+" + (items.size() - 3));
				break;
			}
		}
	}

}
