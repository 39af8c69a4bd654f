/*
 * Shows one facility as a card. The constructor inflates the card layout and binds its child
 * views, and setFacility fills them from an EOCFacilitiesData and builds a spoken summary. Text
 * comes from the Strings lookup by key, with placeholders such as DISTANCE, TIME and NUMBER filled
 * from Pair arguments. The facility's service list is read twice: once to turn each service
 * category into a badge icon for EOCServiceBadgesView, and once to name up to three services in
 * the content description.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.bundle.EOCServiceTypes;
import com.google.android.material.card.MaterialCardView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import unnamed.EOCFacilitiesData;
import unnamed.FacilityCardBinding;
import unnamed.ServiceType;
import unnamed.SwitchFunction2;
import unnamed.Strings;
import unnamed.ViewFinder;

public final class EOCFacilityCardView extends FrameLayout {

	public final FacilityCardBinding binding;
	public EOCFacilitiesData facility;

	public EOCFacilityCardView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final var inflater = LayoutInflater.from(context);
		// Inflated without attaching and then added, so the inflated root is the card itself and
		// can go into the binding as a MaterialCardView.
		final var view = inflater.inflate(R.layout.view_eoc_facility_card, this, false);
		addView(view);

		// Resolve each child view, reporting the first one that is missing
		int missingId = R.id.address;
		// missingId moves forward before each lookup, so when the chain stops it names the first
		// absent view. badge_container and flow are only checked for presence and are not kept in
		// the binding.
		final var address = (TextView) ViewFinder.findChildViewById(R.id.address, view);
		if (address != null) {
			missingId = R.id.badge_container;
			if ((LinearLayout) ViewFinder.findChildViewById(R.id.badge_container, view) != null) {
				missingId = R.id.badges;
				final var badges = (EOCServiceBadgesView) ViewFinder.findChildViewById(R.id.badges, view);
				if (badges != null) {
					missingId = R.id.distance;
					final var distance = (TextView) ViewFinder.findChildViewById(R.id.distance, view);
					if (distance != null) {
						missingId = R.id.flow;
						if ((Flow) ViewFinder.findChildViewById(R.id.flow, view) != null) {
							missingId = R.id.opening_time;
							final var openingTime = (TextView) ViewFinder.findChildViewById(R.id.opening_time, view);
							if (openingTime != null) {
								missingId = R.id.shelter_title;
								final var shelterTitle = (TextView) ViewFinder.findChildViewById(R.id.shelter_title, view);
								if (shelterTitle != null) {
									missingId = R.id.status;
									final var status = (TextView) ViewFinder.findChildViewById(R.id.status, view);
									if (status != null) {
										missingId = R.id.title;
										final var title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
										if (title != null) {
											binding = new FacilityCardBinding((MaterialCardView) view, address, badges,
												distance, openingTime, shelterTitle, status, title);
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		final var resourceName = view.getResources().getResourceName(missingId);
		// Construction fails outright when any view is missing, because binding is final and
		// setFacility dereferences its views.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final FacilityCardBinding getBinding() {
		return binding;
	}

	public final EOCFacilitiesData getFacility() {
		return facility;
	}

	public final void setFacility(final EOCFacilitiesData value) {
		// A null facility is stored, but the card keeps showing the previous text and badges.
		facility = value;
		if (value != null) {
			final var b = binding;
			final var title = b.title;
			final var root = b.root;
			final var distance = b.distance;
			final var address = b.address;
			final var shelterTitle = b.shelterTitle;
			final var openingTime = b.openingTime;
			final var status = b.status;

			// 1. Set to the card's fields
			final var facility = value;
			title.setText(facility.getName());
			address.setText(facility.getDisplayAddress());

			// String.format uses the default locale, so 1.234 miles shows as 1.23 here but may use
			// a comma in some locales.
			distance.setText(
				Strings.getStringWithArgs("EOC_CARD_MILES_AWAY_TEXT", new Pair<>(
					"DISTANCE", String.format("%.2f", new Object[]{facility.getDistanceMiles()}))));
			// status is hidden before its text is set, so the open or closed text never shows and
			// is left out of the content description below. Objects.equals makes a null isOpenNow
			// count as closed.
			status.setVisibility(View.GONE);
			status.setText(Strings.getString(Objects.equals(facility.isOpenNow(), Boolean.TRUE)
										 ? "EOC_CARD_OPEN_TEXT"
										 : "EOC_CARD_CLOSED_TEXT"));

			final var isShelter = facility.hasShelter(getContext());

			final String openingText;
			// Shelters always read as open around the clock. Otherwise a time is shown only when
			// opening hours exist and today's time is non-null; failing either, the no-times text
			// is used.
			if (isShelter) {
				openingText = Strings.getString("SERVICES_DETAIL_OPEN_24_7");
			} else if (!facility.hasNoOpeningHours() && facility.getTodayOpeningTime() != null) {
				final LocalDateTime openingDateTime = facility.getTodayOpeningTime();
				final String formattedTime;
				if (openingDateTime == null) {
					formattedTime = Strings.getString("EOC_CARD_UNKNOWN_TEXT");
				} else {
					// Uses a zero-padded 12-hour clock with a marker, so 09:30 becomes 09:30 AM in
					// an English locale.
					formattedTime = openingDateTime.format(DateTimeFormatter.ofPattern("hh:mm a"));
				}
				openingText = Strings.getStringWithArgs("EOC_CARD_OPENS_AT_TEXT", new Pair<>("TIME", formattedTime));
			} else {
				openingText = Strings.getString("EOC_CARD_NO_OPENING_TIMES_TEXT");
			}
			openingTime.setText(openingText);

			// 2. Grab service icons
			final var servicesAvailable =
				facility.getServicesAvailable(root.getContext());
			// 3. Pass an icon for each available service to the badges view
			final var badgesView = b.badges;
			final var icons = new ArrayList<Drawable>();
			for (final var service : servicesAvailable) {
				EOCServiceTypes.ServiceType type = null;
				// The first ServiceType whose key equals the service's category wins. A category
				// with no match gets the generic other icon.
				for (final var candidate : EOCServiceTypes.ServiceType.getEntries()) {
					if (Objects.equals(candidate.getKey(), ((ServiceType) service).getCategory())) {
						type = candidate;
						break;
					}
				}
				final var iconResId = type != null
					? type.getIconRes()
					: R.drawable.ic_eoc_other;
				final var icon = getContext().getDrawable(iconResId);
				// A drawable that fails to load is dropped, so there can be fewer badges than
				// services.
				if (icon != null) {
					icons.add(icon);
				}
			}
			badgesView.setItems(icons);

			// 4. Accessibility
			shelterTitle.setText(Strings.getString("EOC_CARD_SHELTER_TEXT"));
			shelterTitle.setVisibility(isShelter
										   ? View.VISIBLE
										   : View.GONE);
			// Every section is followed by its separator even when empty, so the hidden status
			// leaves ". . " in the spoken text.
			final var contentDescription = new StringBuilder();
			contentDescription.append(b.title.getText());
			contentDescription.append(" ");
			if (isShelter) {
				contentDescription.append(shelterTitle.getText());
			} else {
				contentDescription.append("");
			}
			contentDescription.append(". ");

			contentDescription.append(distance.getText());
			contentDescription.append(". ");
			contentDescription.append(Strings.getString("EOC_CARD_ADDRESS_ACCESSIBILITYHINT"));
			contentDescription.append(" ");
			contentDescription.append(address.getText());
			contentDescription.append(". ");
			if (status.getVisibility() == View.VISIBLE) {
				contentDescription.append(status.getText());
			} else {
				contentDescription.append("");
			}
			contentDescription.append(". ");
			if (openingTime.getVisibility() == View.VISIBLE) {
				contentDescription.append(openingTime.getText());
			} else {
				contentDescription.append("");
			}
			contentDescription.append(". ");
			contentDescription.append(Strings.getString("SERVICES_DETAIL_AVAILABLE_SERVICES_HEADER"));
			contentDescription.append(" ");

			final var serviceCodes = facility.getServicesAvailable(getContext());

			// Names only the first three services, joined by spaces and mapped through
			// SwitchFunction2(7). The -1 limit means joinToString never cuts the list short.
			contentDescription.append(CollectionsKt.joinToString(
				CollectionsKt.take(serviceCodes, 3),
				" ", "", "", -1, "...",
				new SwitchFunction2(7)));
			// Adds a count for the rest, for example five services give NUMBER 2.
			if (serviceCodes.size() > 3) {
				contentDescription.append(Strings.getStringWithArgs("EOC_CARD_MORE_SERVICE_TYPES_ACCESSIBILITYHINT", new Pair<>(
					"NUMBER", String.valueOf(serviceCodes.size() - 3))));
			} else {
				contentDescription.append("");
			}

			root.setContentDescription(contentDescription.toString());
		}
	}

	public static final int NO_FLAGS = 0;

}
