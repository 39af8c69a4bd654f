/*
 * Screen that asks the user what kind of building they would shelter in. onViewCreated looks up
 * every required view, failing with the first missing id, and bundles them into an AlertBinding.
 * It then fills the texts from Strings, wires the four building cards to listeners and fades the
 * screen in. onShelterSelected turns the chosen view id into a label, logs it as a
 * shelter_selection event and fades the root out with a DeferredAction2 that carries that id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

public final class TornadoShelterFragment extends EnhancedFactHost {
    public TornadoShelterFragment() {
        // The layout passed up must contain every id that onViewCreated requires.
        super(R.layout.fragment_tornado_fact3_step1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen logs the screen event again.
        trackScreenEvent("where_to_shelter");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is set to each id just before its lookup, so a null result falls out of the
        // nesting to the throw with that id; for example, a missing house_container leaves
        // missingId at R.id.house_container.
        int missingId = R.id.apartment;
        MaterialCardView apartmentCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.apartment, view);
        if (apartmentCard != null) {
            missingId = R.id.apartment_label;
            TextView apartmentLabel = (TextView) ViewFinder.findChildViewById(R.id.apartment_label, view);
            if (apartmentLabel != null) {
                missingId = R.id.house_container;
                // house_container, master_guideline and text_container are only checked for
                // presence; their references are not kept or passed to AlertBinding.
                if ((LinearLayout) ViewFinder.findChildViewById(R.id.house_container, view) != null) {
                    missingId = R.id.house_with_basement;
                    MaterialCardView houseWithBasementCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.house_with_basement, view);
                    if (houseWithBasementCard != null) {
                        missingId = R.id.house_with_basement_label;
                        TextView houseWithBasementLabel = (TextView) ViewFinder.findChildViewById(R.id.house_with_basement_label, view);
                        if (houseWithBasementLabel != null) {
                            missingId = R.id.house_without_basement;
                            MaterialCardView houseWithoutBasementCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.house_without_basement, view);
                            if (houseWithoutBasementCard != null) {
                                missingId = R.id.house_without_basement_label;
                                TextView houseWithoutBasementLabel = (TextView) ViewFinder.findChildViewById(R.id.house_without_basement_label, view);
                                if (houseWithoutBasementLabel != null) {
                                    missingId = R.id.master_guideline;
                                    if ((Guideline) ViewFinder.findChildViewById(R.id.master_guideline, view) != null) {
                                        missingId = R.id.mobile_home;
                                        MaterialCardView mobileHomeCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.mobile_home, view);
                                        if (mobileHomeCard != null) {
                                            missingId = R.id.mobile_home_label;
                                            TextView mobileHomeLabel = (TextView) ViewFinder.findChildViewById(R.id.mobile_home_label, view);
                                            if (mobileHomeLabel != null) {
                                                // scroll_container is optional: missingId is not
                                                // updated and a null result is never checked, so the
                                                // screen still builds without it.
                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(R.id.scroll_container, view);
                                                missingId = R.id.subtitle;
                                                TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
                                                if (subtitle != null) {
                                                    missingId = R.id.text_container;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.text_container, view) != null) {
                                                        missingId = R.id.title;
                                                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                                        if (title != null) {
                                                            // The root view is cast to ConstraintLayout, so the
                                                            // layout's top element must be one or this throws
                                                            // ClassCastException.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                            AlertBinding alertBinding = new AlertBinding(rootLayout, apartmentCard,
                                                                    apartmentLabel, houseWithBasementCard, houseWithBasementLabel,
                                                                    houseWithoutBasementCard, houseWithoutBasementLabel, mobileHomeCard,
                                                                    mobileHomeLabel, subtitle, title);

                                                            Strings strings = Strings.INSTANCE;
                                                            // Texts come from Strings by key and replace
                                                            // whatever text the layout set.
                                                            title.setText(Strings.get("ENHANCED_TORNADO_3_1_TITLE"));
                                                            subtitle.setText(Strings.get("ENHANCED_TORNADO_3_1_SUBTITLE"));
                                                            houseWithoutBasementLabel.setText(Strings.get("ENHANCED_TORNADO_3_1_HOUSE_NO_BASEMENT"));
                                                            houseWithBasementLabel.setText(Strings.get("ENHANCED_TORNADO_3_1_HOUSE_BASEMENT"));
                                                            mobileHomeLabel.setText(Strings.get("ENHANCED_TORNADO_3_1_MOBILE_HOUSE"));
                                                            apartmentLabel.setText(Strings.get("ENHANCED_TORNADO_3_1_APARTMENT"));

                                                            // Each card's listener gets the shared binding and
                                                            // an index from 0 to 3, in this order: house without
                                                            // basement, house with basement, mobile home,
                                                            // apartment.
                                                            houseWithoutBasementCard.setOnClickListener(new ItemClickListener(this, alertBinding, 0));
                                                            houseWithBasementCard.setOnClickListener(new ItemClickListener(this, alertBinding, 1));
                                                            mobileHomeCard.setOnClickListener(new ItemClickListener(this, alertBinding, 2));
                                                            apartmentCard.setOnClickListener(new ItemClickListener(this, alertBinding, 3));

                                                            // Starts the root's fade-in (argument 800) only
                                                            // after every view is checked and wired, so a failed
                                                            // lookup never animates.
                                                            ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(rootLayout, 800L)}, null, 6);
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
                    }
                }
            }
        }
        // Reached only when a required view is null. For the title view the name reads like
        // "com.garmerex.arc.hzd:id/title".
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing keeps the fragment from running with a partial layout, and the message names
        // the first id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * msg is matched against the four card view ids; any other value, such as the id of a label
     * view, is logged with the label unknown.
     */
    public final void onShelterSelected(AlertBinding alertBinding, int msg) {
        String label;
        switch (msg) {
            case R.id.apartment:
                label = "apartment building";
                break;
            case R.id.house_with_basement:
                label = "house with basement";
                break;
            case R.id.house_without_basement:
                label = "house without basement";
                break;
            case R.id.mobile_home:
                label = "mobile home";
                break;
            default:
                label = "unknown";
        }

        // The event is logged before the animation is started, so the logging does not depend on
        // the animation running.
        Analytics.logEvent("shelter_selection", new ShelterType(label));

        ConstraintLayout constraintLayout = alertBinding.rootView;
        // Checks that the binding's root view is non-null before animating; a null root throws
        // here.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // Fades the root out and passes a DeferredAction2 built from this fragment, msg and 1, so
        // the chosen id travels with the action.
        ValueAdapter.playTogether(new Animator[] {ValueAdapter.fadeOut(constraintLayout)}, new DeferredAction2(this, msg, 1), 2);
    }
}
