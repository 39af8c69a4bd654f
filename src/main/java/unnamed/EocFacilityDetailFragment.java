/*
 * Builds a bottom-sheet detail screen for one facility record that arrives in the fragment
 * arguments under the key EOC_FACILITY. onCreateView inflates the layout, looks up every required
 * child view by ID and packs them into the binding field, throwing if any one is absent.
 * onViewCreated then reads the arguments and fills that binding: name, address, distance, image,
 * status, services, contact and share actions, and either a shelter panel or a seven-day
 * opening-hours list built by getOpeningHours. The binding is state shared by these callbacks; it
 * exists only between onCreateView and onDestroyView, and every use checks it for null. When no
 * facility argument arrives, the screen shows a short toast, records an exception and finishes its
 * host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.google.android.material.imageview.ShapeableImageView;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends BottomSheetFragment, choosing only a theme for it, and builds and fills the view tree
 * itself. All setup happens in the lifecycle callbacks, so a caller configures an instance only
 * through its arguments Bundle: a parcelable EOCFacilitiesData under EOC_FACILITY and, optionally,
 * a boolean ARGUMENT_SHOW_DISTANCE.
 */
public final class EocFacilityDetailFragment extends BottomSheetFragment {
    
    /**
     * Holds references to every required view of the inflated layout. It is assigned at the end of
     * onCreateView only after all lookups succeed, and it is cleared in onDestroyView.
     * onViewCreated reads it behind null checks, so any code running outside the view lifecycle
     * must expect null. Because the field is public, other code can also reach the views through
     * it while it is set.
     */
    public FacilityDetailBinding binding;

    // Formats the opening hours of the given day as "open-close".
    public static String getOpeningHours(EOCFacilitiesData eocFacilitiesData, String day) {
        // Ends up as the first OpeningHours whose day equals the requested one. It stays null when
        // the list is null, empty or has no such day. Only the first hit counts, so a duplicate
        // entry for the same day is never read.
        Object match = null;
        // getOpeningHours() may return null; that case skips the search and falls through to the
        // no-information text.
        Iterable<OpeningHours> openingHoursList = eocFacilitiesData.getOpeningHours();
        if (openingHoursList != null) {
            Iterator<OpeningHours> it = openingHoursList.iterator();
            // Behaves like a plain for-each over the list that stops at the first match.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Intrinsics.areEqual is a null-safe equals, so an entry with a null day never
                // matches and never throws. The comparison is exact and case-sensitive. Callers
                // here pass lower-case English names such as "monday", so an entry stored as
                // "Monday" would not match, and that day would show the no-information text.
                if (Intrinsics.areEqual(((OpeningHours) next).getDay(), day)) {
                    match = next;
                    break;
                }
            }
        }
        // Cast back from Object; null here means there is no entry for the day.
        OpeningHours openingHours = (OpeningHours) match;
        // A day without an entry yields the no-information text rather than an empty string, so a
        // weekday row is never blank.
        if (openingHours == null) {
            return Strings.get("SERVICES_DETAIL_NO_INFORMATION_AVAILABLE");
        }
        // Both ends of the interval are required. An entry that has only one of them is treated
        // exactly like a missing day.
        LocalDateTime openDateTime = openingHours.getOpenDateTime();
        LocalDateTime closeDateTime = openingHours.getCloseDateTime();
        if (openDateTime == null || closeDateTime == null) {
            return Strings.get("SERVICES_DETAIL_NO_INFORMATION_AVAILABLE");
        }
        // The hyphen joined here is the marker that onViewCreated later replaces when it builds
        // the accessibility description. For example, if formatTime turned the two times into
        // "9:00" and "17:00", the result would be "9:00-17:00". DateFormats.formatTime decides how
        // each half looks.
        return DateFormats.formatTime(openDateTime) + "-" + DateFormats.formatTime(closeDateTime);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. For that
     * reason the facility travels in the arguments Bundle rather than as a constructor parameter.
     */
    public EocFacilityDetailFragment() {
        // Fixes the sheet's look to the SMALL_CORNERS_WHITE theme of BottomSheetFragment; every
        // instance uses it.
        super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);
    }

    /**
     * Inflates fragment_eoc_facility_detail and resolves each required child in a fixed order,
     * going one nesting level deeper for each view found. If any lookup returns null, control
     * falls out of the nesting to the throw at the end. The binding is therefore assigned only
     * when all views exist, and the fragment never holds a partly filled binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own getLayoutInflater() rather than the inflater parameter. Passing
        // false for attachToRoot means container only supplies layout parameters; the fragment
        // machinery attaches the returned root itself.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_eoc_facility_detail, container, false);
        // missingId always holds the ID about to be searched. Each step overwrites it just before
        // its lookup, so a failed lookup leaves its own ID here for the error message. For
        // example, if address and available_services_title are found but contact_btn is not,
        // missingId is R.id.contact_btn when control reaches the throw.
        int missingId = R.id.address;
        // ViewFinder.findViewByIdRecursive searches the tree under rootView. Each result is cast
        // to the type the binding expects, so a view of another class with the right ID fails with
        // ClassCastException rather than with the missing-view message.
        TextView address = (TextView) ViewFinder.findViewByIdRecursive(R.id.address, rootView);
        if (address != null) {
            missingId = R.id.available_services_title;
            TextView availableServicesTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.available_services_title, rootView);
            if (availableServicesTitle != null) {
                missingId = R.id.contact_btn;
                LinearLayout contactBtn = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.contact_btn, rootView);
                if (contactBtn != null) {
                    missingId = R.id.contact_info_title;
                    TextView contactInfoTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.contact_info_title, rootView);
                    if (contactInfoTitle != null) {
                        missingId = R.id.cta_learn_about_shelters;
                        LinearLayout ctaLearnAboutShelters = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.cta_learn_about_shelters, rootView);
                        if (ctaLearnAboutShelters != null) {
                            missingId = R.id.distance;
                            TextView distance = (TextView) ViewFinder.findViewByIdRecursive(R.id.distance, rootView);
                            if (distance != null) {
                                missingId = R.id.facility_image;
                                ImageView facilityImage = (ImageView) ViewFinder.findViewByIdRecursive(R.id.facility_image, rootView);
                                if (facilityImage != null) {
                                    missingId = R.id.flow;
                                    Flow flow = (Flow) ViewFinder.findViewByIdRecursive(R.id.flow, rootView);
                                    if (flow != null) {
                                        missingId = R.id.friday_container;
                                        LinearLayout fridayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.friday_container, rootView);
                                        if (fridayContainer != null) {
                                            missingId = R.id.friday_time_text;
                                            TextView fridayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.friday_time_text, rootView);
                                            if (fridayTimeText != null) {
                                                missingId = R.id.friday_title;
                                                TextView fridayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.friday_title, rootView);
                                                if (fridayTitle != null) {
                                                    missingId = R.id.get_direction_subtitle;
                                                    TextView getDirectionSubtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.get_direction_subtitle, rootView);
                                                    if (getDirectionSubtitle != null) {
                                                        missingId = R.id.get_direction_title;
                                                        TextView getDirectionTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.get_direction_title, rootView);
                                                        if (getDirectionTitle != null) {
                                                            missingId = R.id.get_directions_btn;
                                                            LinearLayout getDirectionsBtn = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.get_directions_btn, rootView);
                                                            if (getDirectionsBtn != null) {
                                                                missingId = R.id.monday_container;
                                                                LinearLayout mondayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.monday_container, rootView);
                                                                if (mondayContainer != null) {
                                                                    missingId = R.id.monday_time_text;
                                                                    TextView mondayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.monday_time_text, rootView);
                                                                    if (mondayTimeText != null) {
                                                                        missingId = R.id.monday_title;
                                                                        TextView mondayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.monday_title, rootView);
                                                                        if (mondayTitle != null) {
                                                                            missingId = R.id.opening_hours_title;
                                                                            TextView openingHoursTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.opening_hours_title, rootView);
                                                                            if (openingHoursTitle != null) {
                                                                                missingId = R.id.opening_time;
                                                                                TextView openingTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.opening_time, rootView);
                                                                                if (openingTime != null) {
                                                                                    missingId = R.id.opening_times_container;
                                                                                    // opening_times_container must be present but is not
                                                                                    // kept, because the binding has no field for it.
                                                                                    if ((LinearLayout) ViewFinder.findViewByIdRecursive(R.id.opening_times_container, rootView) != null) {
                                                                                        missingId = R.id.pet_info_container;
                                                                                        CardView petInfoContainer = (CardView) ViewFinder.findViewByIdRecursive(R.id.pet_info_container, rootView);
                                                                                        if (petInfoContainer != null) {
                                                                                            missingId = R.id.pet_info_message;
                                                                                            TextView petInfoMessage = (TextView) ViewFinder.findViewByIdRecursive(R.id.pet_info_message, rootView);
                                                                                            if (petInfoMessage != null) {
                                                                                                missingId = R.id.pet_info_title;
                                                                                                TextView petInfoTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.pet_info_title, rootView);
                                                                                                if (petInfoTitle != null) {
                                                                                                    missingId = R.id.phone_number;
                                                                                                    TextView phoneNumber = (TextView) ViewFinder.findViewByIdRecursive(R.id.phone_number, rootView);
                                                                                                    if (phoneNumber != null) {
                                                                                                        missingId = R.id.phone_number_title;
                                                                                                        TextView phoneNumberTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.phone_number_title, rootView);
                                                                                                        if (phoneNumberTitle != null) {
                                                                                                            missingId = R.id.rv_service_types;
                                                                                                            RecyclerView rvServiceTypes = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.rv_service_types, rootView);
                                                                                                            if (rvServiceTypes != null) {
                                                                                                                missingId = R.id.saturday_container;
                                                                                                                LinearLayout saturdayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.saturday_container, rootView);
                                                                                                                if (saturdayContainer != null) {
                                                                                                                    missingId = R.id.saturday_time_text;
                                                                                                                    TextView saturdayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.saturday_time_text, rootView);
                                                                                                                    if (saturdayTimeText != null) {
                                                                                                                        missingId = R.id.saturday_title;
                                                                                                                        TextView saturdayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.saturday_title, rootView);
                                                                                                                        if (saturdayTitle != null) {
                                                                                                                            missingId = R.id.service_available_label;
                                                                                                                            TextView serviceAvailableLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.service_available_label, rootView);
                                                                                                                            if (serviceAvailableLabel != null) {
                                                                                                                                missingId = R.id.share_service_btn;
                                                                                                                                LinearLayout shareServiceBtn = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.share_service_btn, rootView);
                                                                                                                                if (shareServiceBtn != null) {
                                                                                                                                    missingId = R.id.share_service_title;
                                                                                                                                    TextView shareServiceTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.share_service_title, rootView);
                                                                                                                                    if (shareServiceTitle != null) {
                                                                                                                                        missingId = R.id.share_title;
                                                                                                                                        TextView shareTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.share_title, rootView);
                                                                                                                                        if (shareTitle != null) {
                                                                                                                                            missingId = R.id.shelter_label_container;
                                                                                                                                            LinearLayout shelterLabelContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.shelter_label_container, rootView);
                                                                                                                                            if (shelterLabelContainer != null) {
                                                                                                                                                missingId = R.id.shelter_title;
                                                                                                                                                TextView shelterTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.shelter_title, rootView);
                                                                                                                                                if (shelterTitle != null) {
                                                                                                                                                    missingId = R.id.shelters_opening_times_container;
                                                                                                                                                    LinearLayout sheltersOpeningTimesContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.shelters_opening_times_container, rootView);
                                                                                                                                                    if (sheltersOpeningTimesContainer != null) {
                                                                                                                                                        missingId = R.id.shelters_opening_times_title;
                                                                                                                                                        TextView sheltersOpeningTimesTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.shelters_opening_times_title, rootView);
                                                                                                                                                        if (sheltersOpeningTimesTitle != null) {
                                                                                                                                                            missingId = R.id.spacer;
                                                                                                                                                            // spacer, like toolbar further down, is only checked
                                                                                                                                                            // for presence and is not passed into the binding.
                                                                                                                                                            if ((TextView) ViewFinder.findViewByIdRecursive(R.id.spacer, rootView) != null) {
                                                                                                                                                                missingId = R.id.status;
                                                                                                                                                                TextView status = (TextView) ViewFinder.findViewByIdRecursive(R.id.status, rootView);
                                                                                                                                                                if (status != null) {
                                                                                                                                                                    missingId = R.id.sunday_container;
                                                                                                                                                                    LinearLayout sundayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.sunday_container, rootView);
                                                                                                                                                                    if (sundayContainer != null) {
                                                                                                                                                                        missingId = R.id.sunday_time_text;
                                                                                                                                                                        TextView sundayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.sunday_time_text, rootView);
                                                                                                                                                                        if (sundayTimeText != null) {
                                                                                                                                                                            missingId = R.id.sunday_title;
                                                                                                                                                                            TextView sundayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.sunday_title, rootView);
                                                                                                                                                                            if (sundayTitle != null) {
                                                                                                                                                                                missingId = R.id.text_cta_learn_about_shelters_title;
                                                                                                                                                                                TextView textCtaLearnAboutSheltersTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_cta_learn_about_shelters_title, rootView);
                                                                                                                                                                                if (textCtaLearnAboutSheltersTitle != null) {
                                                                                                                                                                                    missingId = R.id.thursday_container;
                                                                                                                                                                                    LinearLayout thursdayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.thursday_container, rootView);
                                                                                                                                                                                    if (thursdayContainer != null) {
                                                                                                                                                                                        missingId = R.id.thursday_time_text;
                                                                                                                                                                                        TextView thursdayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.thursday_time_text, rootView);
                                                                                                                                                                                        if (thursdayTimeText != null) {
                                                                                                                                                                                            missingId = R.id.thursday_title;
                                                                                                                                                                                            TextView thursdayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.thursday_title, rootView);
                                                                                                                                                                                            if (thursdayTitle != null) {
                                                                                                                                                                                                missingId = R.id.title;
                                                                                                                                                                                                TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, rootView);
                                                                                                                                                                                                if (title != null) {
                                                                                                                                                                                                    missingId = R.id.toolbar;
                                                                                                                                                                                                    // The toolbar's presence is checked, but only its
                                                                                                                                                                                                    // left button is stored.
                                                                                                                                                                                                    if ((Toolbar) ViewFinder.findViewByIdRecursive(R.id.toolbar, rootView) != null) {
                                                                                                                                                                                                        missingId = R.id.toolbarLeftButton;
                                                                                                                                                                                                        ShapeableImageView toolbarLeftButton = (ShapeableImageView) ViewFinder.findViewByIdRecursive(R.id.toolbarLeftButton, rootView);
                                                                                                                                                                                                        if (toolbarLeftButton != null) {
                                                                                                                                                                                                            missingId = R.id.tuesday_container;
                                                                                                                                                                                                            LinearLayout tuesdayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.tuesday_container, rootView);
                                                                                                                                                                                                            if (tuesdayContainer != null) {
                                                                                                                                                                                                                missingId = R.id.tuesday_time_text;
                                                                                                                                                                                                                TextView tuesdayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.tuesday_time_text, rootView);
                                                                                                                                                                                                                if (tuesdayTimeText != null) {
                                                                                                                                                                                                                    missingId = R.id.tuesday_title;
                                                                                                                                                                                                                    TextView tuesdayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.tuesday_title, rootView);
                                                                                                                                                                                                                    if (tuesdayTitle != null) {
                                                                                                                                                                                                                        missingId = R.id.wednesday_container;
                                                                                                                                                                                                                        LinearLayout wednesdayContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.wednesday_container, rootView);
                                                                                                                                                                                                                        if (wednesdayContainer != null) {
                                                                                                                                                                                                                            missingId = R.id.wednesday_time_text;
                                                                                                                                                                                                                            TextView wednesdayTimeText = (TextView) ViewFinder.findViewByIdRecursive(R.id.wednesday_time_text, rootView);
                                                                                                                                                                                                                            if (wednesdayTimeText != null) {
                                                                                                                                                                                                                                missingId = R.id.wednesday_title;
                                                                                                                                                                                                                                TextView wednesdayTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.wednesday_title, rootView);
                                                                                                                                                                                                                                if (wednesdayTitle != null) {
                                                                                                                                                                                                                                    missingId = R.id.week_days_container;
                                                                                                                                                                                                                                    LinearLayout weekDaysContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.week_days_container, rootView);
                                                                                                                                                                                                                                    if (weekDaysContainer != null) {
                                                                                                                                                                                                                                        // Reached only when every lookup above succeeded.
                                                                                                                                                                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                                                                        // layout's top-level element must be one. The
                                                                                                                                                                                                                                        // argument order must match the
                                                                                                                                                                                                                                        // FacilityDetailBinding constructor exactly. Many
                                                                                                                                                                                                                                        // parameters share the type TextView or
                                                                                                                                                                                                                                        // LinearLayout, so swapping two of them still
                                                                                                                                                                                                                                        // compiles but wires the wrong view.
                                                                                                                                                                                                                                        binding = new FacilityDetailBinding((ConstraintLayout) rootView, address, availableServicesTitle, contactBtn, contactInfoTitle, ctaLearnAboutShelters, distance, facilityImage, flow, fridayContainer, fridayTimeText, fridayTitle, getDirectionSubtitle, getDirectionTitle, getDirectionsBtn, mondayContainer, mondayTimeText, mondayTitle, openingHoursTitle, openingTime, petInfoContainer, petInfoMessage, petInfoTitle, phoneNumber, phoneNumberTitle, rvServiceTypes, saturdayContainer, saturdayTimeText, saturdayTitle, serviceAvailableLabel, shareServiceBtn, shareServiceTitle, shareTitle, shelterLabelContainer, shelterTitle, sheltersOpeningTimesContainer, sheltersOpeningTimesTitle, status, sundayContainer, sundayTimeText, sundayTitle, textCtaLearnAboutSheltersTitle, thursdayContainer, thursdayTimeText, thursdayTitle, title, toolbarLeftButton, tuesdayContainer, tuesdayTimeText, tuesdayTitle, wednesdayContainer, wednesdayTimeText, wednesdayTitle, weekDaysContainer);
                                                                                                                                                                                                                                        // Returning here skips the throw below; every other
                                                                                                                                                                                                                                        // path leaves the nesting and reaches it.
                                                                                                                                                                                                                                        return rootView;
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
                    }
                }
            }
        }
        // Turns the numeric ID left in missingId into its resource name, so the message names the
        // view instead of showing a raw integer.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throws a NullPointerException that aborts onCreateView before onViewCreated runs. A
        // layout edit that drops or renames any required ID therefore crashes the screen as soon
        // as it is shown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the binding when the view is torn down. The fragment object can outlive its view,
     * and keeping the old views in this field would keep the destroyed hierarchy reachable.
     */
    @Override
    public final void onDestroyView() {
        // Once this is null, any later read of binding finds nothing and skips its work. If the
        // view is recreated, onCreateView assigns a fresh binding.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView has returned, so the binding is normally set. The work has three
     * stages. First, grid and toolbar setup, which needs only the binding. Second, content
     * filling, which needs both the binding and the facility. Third, an error path taken when the
     * facility is missing. The first stage runs even when the facility is absent.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Stays null when there are no arguments or the key holds nothing; that null sends control
        // to the error path at the end.
        EOCFacilitiesData eocFacilitiesData;
        super.onViewCreated(view, savedInstanceState);
        Bundle facilityArguments = getArguments();
        if (facilityArguments != null) {
            // BundleCompat.getParcelable reads the value with an explicit class and behaves the
            // same way across Android versions.
            eocFacilitiesData = BundleCompat.getParcelable(facilityArguments, "EOC_FACILITY", EOCFacilitiesData.class);
        } else {
            eocFacilitiesData = null;
        }
        // Fetches the arguments a second time. This is the same Bundle as above, read now for the
        // distance flag.
        Bundle distanceArguments = getArguments();
        boolean hideDistance = false;
        // Hides the distance only when arguments exist and explicitly set ARGUMENT_SHOW_DISTANCE
        // to false. With no Bundle or no such key, the default of true keeps it visible.
        if (distanceArguments != null && !distanceArguments.getBoolean("ARGUMENT_SHOW_DISTANCE", true)) {
            hideDistance = true;
        }
        // A null binding here skips the setup silently instead of throwing.
        FacilityDetailBinding facilityDetailBinding = this.binding;
        if (facilityDetailBinding != null) {
            ImageView toolbarLeftButton = facilityDetailBinding.toolbarLeftButton;
            RecyclerView rvServiceTypes = facilityDetailBinding.rvServiceTypes;
            // 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the view from layout, so
            // hiding the distance closes up its space.
            facilityDetailBinding.distance.setVisibility(!hideDistance ? 0 : 8);
            // The close button is an image, so its spoken label comes from this content
            // description.
            toolbarLeftButton.setContentDescription(Strings.get("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"));
            // ActionClickListener receives this fragment and the index 0; the contact button below
            // gets the same class with index 1.
            toolbarLeftButton.setOnClickListener(new ActionClickListener(this, 0));
            // getAdapter() is null when nothing has been attached yet, and that case counts as
            // zero items.
            RecyclerView.Adapter<?> adapter = rvServiceTypes.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // Passes the same dimension for both arguments of GridSpacingItemDecoration. Each call
            // adds a decoration. This runs once per created view, and each new view brings a new
            // RecyclerView, so decorations do not pile up across view recreations.
            rvServiceTypes.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical), getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical)));
            facilityDetailBinding.root.getContext();
            Resources resources = getResources();
            // Portrait always gets 2 columns. Landscape gets 4 when at least four items are
            // counted and 3 otherwise. For example, landscape with 5 items gives 4 columns,
            // landscape with 2 items gives 3, and a count of 0 from a missing adapter also gives
            // 3.
            int spanCount = !AlertUiUtilsKt.isLandscape(resources) ? 2 : itemCount >= 4 ? 4 : 3;
            // Builds the grid with the RecyclerView's own context. The adapter that supplies the
            // items is attached later, in the content stage.
            rvServiceTypes.setLayoutManager(new GridLayoutManager(rvServiceTypes.getContext(), spanCount));
        }
        // The content stage runs only with a facility; without one, control drops to the error
        // handling after this block.
        if (eocFacilitiesData != null) {
            FacilityDetailBinding detailBinding = this.binding;
            // With a facility but no binding, both returns below end the method quietly. The error
            // path therefore runs only for a missing facility.
            if (detailBinding != null) {
                View root = detailBinding.root;
                TextView status = detailBinding.status;
                TextView serviceAvailableLabel = detailBinding.serviceAvailableLabel;
                LinearLayout weekDaysContainer = detailBinding.weekDaysContainer;
                // flow is held as a plain View because only its visibility is changed.
                View flow = detailBinding.flow;
                LinearLayout sheltersOpeningTimesContainer = detailBinding.sheltersOpeningTimesContainer;
                LinearLayout ctaLearnAboutShelters = detailBinding.ctaLearnAboutShelters;
                CardView petInfoContainer = detailBinding.petInfoContainer;
                ImageView facilityImage = detailBinding.facilityImage;
                // Whatever the facility reports as its image URL becomes the request data
                // unchanged.
                String imageUrl = eocFacilitiesData.getImageUrl();
                // Gets Coil's shared ImageLoader for this context. The enqueue call below loads
                // asynchronously and delivers the result into facilityImage, so this method does
                // not wait for the image.
                ImageLoader imageLoader = Coil.imageLoader(facilityImage.getContext());
                Context requestContext = facilityImage.getContext();
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(requestContext);
                imageRequestBuilder.data(imageUrl);
                // Targeting the view directly sends the loaded image, or one of the drawables set
                // below, straight into facilityImage.
                imageRequestBuilder.target(facilityImage);
                // Loading and failure both show eoc_facility_fallback.
                imageRequestBuilder.placeholder(R.drawable.eoc_facility_fallback);
                imageRequestBuilder.error(R.drawable.eoc_facility_fallback);
                // enqueue returns at once; the image reaches the view later.
                imageLoader.enqueue(imageRequestBuilder.build());
                Context rootContext = root.getContext();
                // hasShelter needs a Context. Its answer is computed once here and reused twice:
                // for the shelter label, and for choosing between the shelter panel and the
                // weekday hours below.
                boolean hasShelter = eocFacilitiesData.hasShelter(rootContext);
                detailBinding.shelterTitle.setText(Strings.get("EOC_CARD_SHELTER_TEXT"));
                // Shows the label row only for shelters; its text is set either way.
                detailBinding.shelterLabelContainer.setVisibility(hasShelter ? 0 : 8);
                // getEndDate() returns a boxed number, so null means there is no end date. It is
                // called again below for its value.
                if (eocFacilitiesData.getEndDate() != null) {
                    // Reads the end date as milliseconds since the Unix epoch.
                    Instant endInstant = Instant.ofEpochMilli(eocFacilitiesData.getEndDate().longValue());
                    // Converts the date in the device's default time zone and formats it with the
                    // pattern "MMM dd yyyy" in the default locale: abbreviated month name,
                    // two-digit day and four-digit year, separated by spaces. The result fills the
                    // DATE placeholder of SERVICES_DETAIL_AVAILABLE_UNTIL, passed as a kotlin Pair
                    // of name and value.
                    serviceAvailableLabel.setText(Strings.getFormatted("SERVICES_DETAIL_AVAILABLE_UNTIL", new Pair<>("DATE", LocalDateTime.ofInstant(endInstant, ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.getDefault())))));
                } else {
                    // Without an end date the label is removed from layout instead of showing an
                    // empty line.
                    serviceAvailableLabel.setVisibility(8);
                }
                detailBinding.title.setText(eocFacilitiesData.getName());
                detailBinding.address.setText(eocFacilitiesData.getDisplayAddress());
                // String.format without a Locale uses the default format locale, so the decimal
                // separator follows the device. For example, 1.256 becomes "1.26" in an English
                // locale and "1,26" in a German one. Arrays.copyOf only produces the one-element
                // varargs array. The text fills DISTANCE in EOC_CARD_MILES_AWAY_TEXT and is set
                // even when the view was hidden earlier.
                detailBinding.distance.setText(Strings.getFormatted("EOC_CARD_MILES_AWAY_TEXT", new Pair<>("DISTANCE", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(eocFacilitiesData.getDistanceMiles())}, 1)))));
                // The status label is always hidden here; its text is still chosen on the next
                // line.
                status.setVisibility(8);
                // isOpenNow() returns a Boolean. Only Boolean.TRUE selects the open text, so both
                // false and null select the closed text.
                status.setText(Strings.get(Intrinsics.areEqual(eocFacilitiesData.isOpenNow(), Boolean.TRUE) ? "EOC_CARD_OPEN_TEXT" : "EOC_CARD_CLOSED_TEXT"));
                TextView openingTime = detailBinding.openingTime;
                String openingTimeText;
                // The opens-at line needs opening hours to exist and a today opening time to be
                // present; otherwise the no-opening-times text is used.
                if (!eocFacilitiesData.hasNoOpeningHours() && eocFacilitiesData.getTodayOpeningTime() != null) {
                    LocalDateTime todayOpeningTime = eocFacilitiesData.getTodayOpeningTime();
                    String time;
                    if (todayOpeningTime == null) {
                        time = Strings.get("EOC_CARD_UNKNOWN_TEXT");
                    } else {
                        // Formats a 12-hour clock with leading zeros and an AM/PM marker in the
                        // default locale. For example, 09:05 becomes "09:05 AM" and 17:30 becomes
                        // "05:30 PM" in an English locale. The date part of the LocalDateTime is
                        // ignored.
                        time = todayOpeningTime.format(DateTimeFormatter.ofPattern("hh:mm a"));
                    }
                    // The formatted time fills the TIME placeholder.
                    openingTimeText = Strings.getFormatted("EOC_CARD_OPENS_AT_TEXT", new Pair<>("TIME", time));
                } else {
                    openingTimeText = Strings.get("EOC_CARD_NO_OPENING_TIMES_TEXT");
                }
                openingTime.setText(openingTimeText);
                detailBinding.getDirectionTitle.setText(Strings.get("SERVICES_DETAIL_DIRECTION_TITLE"));
                detailBinding.getDirectionSubtitle.setText(Strings.get("SERVICES_DETAIL_DIRECTION_SUBTITLE"));
                // FacilityClickListener is built with the facility first and the fragment second.
                // The share button below uses the reverse order, which selects a different
                // constructor, so each button must keep its argument order.
                detailBinding.getDirectionsBtn.setOnClickListener(new FacilityClickListener(eocFacilitiesData, this));
                detailBinding.contactInfoTitle.setText(Strings.get("SERVICES_DETAIL_CONTACT_INFORMATION_HEADER"));
                detailBinding.phoneNumberTitle.setText(Strings.get("SERVICES_DETAIL_CONTACT_NUMBER_TITLE"));
                // The phone number comes from a fixed string key rather than from the facility
                // record, so every facility shows the same number.
                detailBinding.phoneNumber.setText(Strings.get("SERVICES_DETAIL_CONTACT_NUMBER"));
                // Index 1 tells this listener apart from the close button's index 0; both receive
                // this fragment.
                detailBinding.contactBtn.setOnClickListener(new ActionClickListener(this, 1));
                detailBinding.availableServicesTitle.setText(Strings.get("SERVICES_DETAIL_AVAILABLE_SERVICES_HEADER"));
                Context servicesContext = root.getContext();
                // Builds the service list from the facility with the view's context and hands it
                // to ItemListAdapter with a null actions argument. Once this adapter is set, the
                // grid shows the items in the column count chosen earlier.
                detailBinding.rvServiceTypes.setAdapter(new ItemListAdapter(eocFacilitiesData.getServicesAvailable(servicesContext), (EocServiceListActions) null));
                detailBinding.openingHoursTitle.setText(Strings.get("SERVICES_DETAIL_OPENING_HOURS_HEADER"));
                // Shelters and non-shelters get mutually exclusive sections. Each branch sets all
                // four visibilities explicitly, so the result never depends on the layout's
                // defaults.
                if (hasShelter) {
                    flow.setVisibility(8);
                    weekDaysContainer.setVisibility(8);
                    sheltersOpeningTimesContainer.setVisibility(0);
                    // Shelters show one fixed line from SERVICES_DETAIL_OPEN_24_7 instead of
                    // per-day hours; their opening-hours data is not read at all.
                    detailBinding.sheltersOpeningTimesTitle.setText(Strings.get("SERVICES_DETAIL_OPEN_24_7"));
                    ctaLearnAboutShelters.setVisibility(0);
                    detailBinding.textCtaLearnAboutSheltersTitle.setText(Strings.get("SERVICES_DETAIL_LEARN_MORE_CTA"));
                    // LearnMoreClickListener takes only the number 0 and no facility.
                    ctaLearnAboutShelters.setOnClickListener(new LearnMoreClickListener(0));
                } else {
                    // Shows the weekday grid and hides the shelter-only sections.
                    flow.setVisibility(0);
                    weekDaysContainer.setVisibility(0);
                    sheltersOpeningTimesContainer.setVisibility(8);
                    ctaLearnAboutShelters.setVisibility(8);
                    detailBinding.mondayTitle.setText(Strings.get("SERVICES_DETAIL_MONDAY"));
                    // getOpeningHours is called twice for each day, once for the visible text and
                    // once for the description. Each call searches the list again and returns the
                    // same string.
                    detailBinding.mondayTimeText.setText(getOpeningHours(eocFacilitiesData, "monday"));
                    // The spoken description joins the day title, a space and the hours, with
                    // every hyphen replaced by the separator string padded with spaces. For
                    // example, hours "9:00-17:00" with separator text S give "<Monday title> 9:00
                    // S 17:00". The same pattern repeats for each day below, so any change to the
                    // format must be made in all seven places.
                    detailBinding.mondayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_MONDAY") + " " + getOpeningHours(eocFacilitiesData, "monday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.tuesdayTitle.setText(Strings.get("SERVICES_DETAIL_TUESDAY"));
                    detailBinding.tuesdayTimeText.setText(getOpeningHours(eocFacilitiesData, "tuesday"));
                    detailBinding.tuesdayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_TUESDAY") + " " + getOpeningHours(eocFacilitiesData, "tuesday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.wednesdayTitle.setText(Strings.get("SERVICES_DETAIL_WEDNESDAY"));
                    detailBinding.wednesdayTimeText.setText(getOpeningHours(eocFacilitiesData, "wednesday"));
                    detailBinding.wednesdayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_WEDNESDAY") + " " + getOpeningHours(eocFacilitiesData, "wednesday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.thursdayTitle.setText(Strings.get("SERVICES_DETAIL_THURSDAY"));
                    detailBinding.thursdayTimeText.setText(getOpeningHours(eocFacilitiesData, "thursday"));
                    detailBinding.thursdayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_THURSDAY") + " " + getOpeningHours(eocFacilitiesData, "thursday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.fridayTitle.setText(Strings.get("SERVICES_DETAIL_FRIDAY"));
                    detailBinding.fridayTimeText.setText(getOpeningHours(eocFacilitiesData, "friday"));
                    detailBinding.fridayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_FRIDAY") + " " + getOpeningHours(eocFacilitiesData, "friday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.saturdayTitle.setText(Strings.get("SERVICES_DETAIL_SATURDAY"));
                    detailBinding.saturdayTimeText.setText(getOpeningHours(eocFacilitiesData, "saturday"));
                    detailBinding.saturdayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_SATURDAY") + " " + getOpeningHours(eocFacilitiesData, "saturday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                    detailBinding.sundayTitle.setText(Strings.get("SERVICES_DETAIL_SUNDAY"));
                    detailBinding.sundayTimeText.setText(getOpeningHours(eocFacilitiesData, "sunday"));
                    detailBinding.sundayContainer.setContentDescription(Strings.get("SERVICES_DETAIL_SUNDAY") + " " + getOpeningHours(eocFacilitiesData, "sunday").replace("-", " " + Strings.get("SERVICES_DETAIL_TIME_SEPARATOR_CONTENT_DESCRIPTION") + " "));
                }
                // The pet card is shown or hidden on every fill, and its texts are set only when
                // it is shown.
                if (eocFacilitiesData.hasPetFriendlyStatus()) {
                    petInfoContainer.setVisibility(0);
                    detailBinding.petInfoTitle.setText(Strings.get("PET_FRIENDLY_INFO_TITLE"));
                    detailBinding.petInfoMessage.setText(Strings.get("PET_FRIENDLY_INFO_MESSAGE"));
                } else {
                    petInfoContainer.setVisibility(8);
                }
                detailBinding.shareTitle.setText(Strings.get("SERVICES_DETAIL_SHARE_HEADER"));
                detailBinding.shareServiceTitle.setText(Strings.get("SERVICES_DETAIL_SHARE_CTA"));
                // The share button uses the fragment-first constructor of FacilityClickListener.
                detailBinding.shareServiceBtn.setOnClickListener(new FacilityClickListener(this, eocFacilitiesData));
                // Returning here keeps a successful fill from reaching the error handling below.
                return;
            }
            // The facility is present but the binding is null, so the method leaves without
            // touching any views and without the error path.
            return;
        }
        // Error path, reached only when no facility was found in the arguments. getContext() is
        // null if the fragment is not attached, in which case the toast is skipped.
        Context toastContext = getContext();
        if (toastContext != null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(toastContext, Strings.get("ERROR_FETCH_EOC_SERVICES"), 0).show();
        }
        // Creates an IllegalStateException and hands it to CrashReporter without throwing it, so
        // execution continues on to finish the activity.
        CrashReporter.getInstance().recordException(new IllegalStateException("No facility arg passed to fragment"));
        Activity activity = getActivity();
        if (activity != null) {
            // Finishing the host activity closes the whole screen that contains this sheet, not
            // just the sheet. With no attached activity, nothing happens.
            activity.finish();
        }
    }
}
