/*
 * Shows a bottom sheet that asks for a location permission and reports the outcome through two
 * static callbacks. onCreate copies texts, an optional list of steps, the skip settings, a button
 * type and the permission name from the arguments, and falls back to empty text and coarse
 * location when a value is absent. onCreateView builds the binding, and onViewCreated then fills
 * it: the texts, a large or small image, one numbered card per step, and the three buttons.
 * Results from the permission dialog or the settings screen go to actionCallback before the sheet
 * closes, and every dismissal then fires dismissCallback.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.garmerex.arc.hzd.fragments.PermissionButtonType;
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton;
import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class LocationPermissionBottomSheet extends BottomSheetFragment {
    /**
     * Both callbacks are static and default to no-ops, so one assignment applies to every instance
     * of this sheet and stays after a sheet is gone.
     */
    public static Function0 dismissCallback = () -> Unit.INSTANCE;
    public static Function1 actionCallback = granted -> Unit.INSTANCE;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * onViewCreated checks for that.
     */
    public ActivityImSafeBinding binding;
    public String headerText;
    public String bodyText;
    public String subHeaderText;
    /**
     * Holds a List of step strings, either EmptyList or the list from the arguments; onViewCreated
     * casts it to List and each element to String.
     */
    public Object steps;
    /**
     * The constructor sets true, but onCreate uses false when an arguments bundle is present and
     * has no "skipBool" entry.
     */
    public boolean skipEnabled;
    public String skipText;
    public String buttonText;
    public PermissionButtonType buttonType;
    /**
     * After the settings screen returns, this name is the one checked again.
     */
    public String permission;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    public LocationPermissionBottomSheet() {
        super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);
        this.headerText = "";
        this.bodyText = "";
        this.subHeaderText = "";
        this.steps = EmptyList.INSTANCE;
        this.skipEnabled = true;
        this.skipText = "";
        this.buttonText = "";
        this.buttonType = PermissionButtonType.PERMISSION;
        // These values stay in place when the fragment has no arguments bundle.
        this.permission = "android.permission.ACCESS_COARSE_LOCATION";
        // Both launchers are registered in the constructor because Activity Result launchers must
        // be registered before the fragment is created. Registering them later, for example in a
        // click handler, throws.
        // Either way the button's outcome is whether the permission is granted now, then the sheet closes.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            actionCallback.invoke(granted);
            dismiss();
        });
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The result code from the settings screen is ignored; the grant is read again, and 0
            // is PackageManager.PERMISSION_GRANTED, so the callback gets true only if the user
            // granted it there.
            actionCallback.invoke(ContextCompat.checkSelfPermission(requireContext(), permission) == 0);
            dismiss();
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every field keeps its constructor default.
        if (args != null) {
            String header = args.getString("headerStr");
            this.headerText = header == null ? "" : header;
            String subHeader = args.getString("subHeaderStr");
            this.subHeaderText = subHeader == null ? "" : subHeader;
            String body = args.getString("bodyStr");
            this.bodyText = body == null ? "" : body;
            Object stepList = args.getStringArrayList("steps");
            this.steps = stepList == null ? EmptyList.INSTANCE : stepList;
            this.skipEnabled = args.getBoolean("skipBool", false);
            String skip = args.getString("skipStr");
            this.skipText = skip == null ? "" : skip;
            String button = args.getString("buttonStr");
            this.buttonText = button == null ? "" : button;
            Serializable serializable;
            // Two lookups by API level. On levels below 33, the instanceof check turns a missing
            // value or one of another type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = BundleExtras.getPermissionButtonType(args);
            } else {
                Serializable buttonTypeExtra = args.getSerializable("buttonType");
                serializable = buttonTypeExtra instanceof PermissionButtonType ? (PermissionButtonType) buttonTypeExtra : null;
            }
            PermissionButtonType type = (PermissionButtonType) serializable;
            // A null from either lookup falls back to PERMISSION.
            this.buttonType = type == null ? PermissionButtonType.PERMISSION : type;
            String str = args.getString("permission");
            String str2 = str == null ? "android.permission.ACCESS_COARSE_LOCATION" : str;

            this.permission = str2;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated against the container without attaching to it; the returned root
        // is attached by the fragment machinery.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_location_permissions_bottom_sheet, container, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first one that is missing; if sub_title is absent, for example, it names R.id.sub_title.
        int i = R.id.actionButton;
        View viewById = ViewFinder.findChildViewById(R.id.actionButton, rootView);
        if (viewById != null) {
            Button actionButton = (Button) viewById;
            i = R.id.body_text;
            View viewById2 = ViewFinder.findChildViewById(R.id.body_text, rootView);
            if (viewById2 != null) {
                TextView bodyText = (TextView) viewById2;
                i = R.id.bottom_sheet_layout;
                // bottom_sheet_layout and linearLayout are only checked for presence and are not
                // stored in the binding.
                View viewById3 = ViewFinder.findChildViewById(R.id.bottom_sheet_layout, rootView);
                if (viewById3 != null) {
                    i = R.id.header_text;
                    View viewById4 = ViewFinder.findChildViewById(R.id.header_text, rootView);
                    if (viewById4 != null) {
                        TextView headerText = (TextView) viewById4;
                        i = R.id.linearLayout;
                        View viewById5 = ViewFinder.findChildViewById(R.id.linearLayout, rootView);
                        if (viewById5 != null) {
                            i = R.id.location_image;
                            View viewById6 = ViewFinder.findChildViewById(R.id.location_image, rootView);
                            if (viewById6 != null) {
                                ImageView locationImage = (ImageView) viewById6;
                                i = R.id.navigate_back;
                                View viewById7 = ViewFinder.findChildViewById(R.id.navigate_back, rootView);
                                if (viewById7 != null) {
                                    ShapeableImageButton navigateBack = (ShapeableImageButton) viewById7;
                                    i = R.id.skip_button;
                                    View viewById8 = ViewFinder.findChildViewById(R.id.skip_button, rootView);
                                    if (viewById8 != null) {
                                        Button skipButton = (Button) viewById8;
                                        i = R.id.steps_container;
                                        View viewById9 = ViewFinder.findChildViewById(R.id.steps_container, rootView);
                                        if (viewById9 != null) {
                                            LinearLayout stepsContainer = (LinearLayout) viewById9;
                                            i = R.id.sub_title;
                                            View viewById10 = ViewFinder.findChildViewById(R.id.sub_title, rootView);
                                            if (viewById10 != null) {
                                                TextView subTitle = (TextView) viewById10;
                                                // The root is cast to CoordinatorLayout, so the
                                                // layout's top element must be one.
                                                CoordinatorLayout root = (CoordinatorLayout) rootView;
                                                this.binding = new ActivityImSafeBinding(root, actionButton, bodyText, headerText, locationImage, navigateBack, skipButton, stepsContainer, subTitle);
                                                return root;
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
        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding keeps the destroyed view tree from being held until the next
        // onCreateView.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityImSafeBinding binding = this.binding;
        if (binding != null) {
            ViewGroup itemsContainer = (LinearLayout) binding.stepsContainer;
            ImageView imageView = (ImageView) binding.locationImage;
            ShapeableImageButton navigateBack = (ShapeableImageButton) binding.navigateBack;
            navigateBack.setContentDescription(Strings.get("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"));
            navigateBack.setOnClickListener(v -> dismiss());
            binding.headerText.setText(this.headerText);
            ((TextView) binding.subTitle).setText(this.subHeaderText);
            // Without steps the large image is shown; with any steps the smaller one is used to
            // leave room for the cards.
            if (((List) this.steps).isEmpty()) {
                imageView.setImageResource(R.drawable.ic_location_permission_large);
            } else {
                imageView.setImageResource(R.drawable.ic_location_permission_small);
            }
            binding.bodyText.setText(this.bodyText);
            // index counts from 0 and stepNumber from 1. For steps ["A", "B", "C"], the second
            // card shows "2" and its description is the formatted hint with STEP=2 and TOTAL=3,
            // followed by ". B".
            Iterator iterator = ((Iterable) this.steps).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int stepNumber = index + 1;
                ViewGroup.MarginLayoutParams lp = null;
                // index can only become negative after int overflow, and throwIndexOverflow throws
                // in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String step = (String) element;
                LayoutBindings itemBinding = LayoutBindings.inflateNumberedItem(getLayoutInflater(), itemsContainer);
                View card = (MaterialCardView) itemBinding.rootView;
                // Every step card after the first gets a top margin.
                if (index > 0) {
                    ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        lp = (ViewGroup.MarginLayoutParams) layoutParams;
                    }
                    // When the card has no MarginLayoutParams, new ones are made with width -1
                    // (MATCH_PARENT) and height -2 (WRAP_CONTENT) so the margin can still be set.
                    if (lp == null) {
                        lp = new ViewGroup.MarginLayoutParams(-1, -2);
                    }
                    // padding_150 is read in pixels for the current display density.
                    lp.topMargin = getResources().getDimensionPixelSize(R.dimen.padding_150);
                    card.setLayoutParams(lp);
                }
                Pair[] pairArr = new Pair[2];
                String number = String.valueOf(stepNumber);
                ((TextView) itemBinding.secondView).setText(number);
                ((TextView) itemBinding.fourthView).setText(step);
                ((TextView) itemBinding.thirdView).setVisibility(8);
                Strings strings = Strings.INSTANCE;
                pairArr[0] = new Pair("STEP", number);
                pairArr[1] = new Pair("TOTAL", String.valueOf(((List) this.steps).size()));
                String stepDesc = Strings.format("LIST_ALERT_SELECTED_STEP_ACCESSIBILITYHINT", pairArr) + ". " + step;
                card.setContentDescription(stepDesc);
                // Cards are appended in list order, so their order matches the numbers.
                itemsContainer.addView(card);
                index = stepNumber;
            }
            Button skipButton = (Button) binding.skipButton;
            // 8 is View.GONE and 0 is View.VISIBLE; a disabled skip button takes no space.
            skipButton.setVisibility(!this.skipEnabled ? 8 : 0);
            skipButton.setText(this.skipText);
            // Skip and close only dismiss, so in those cases actionCallback is not invoked; only
            // dismissCallback runs, through onDismiss.
            skipButton.setOnClickListener(v -> dismiss());
            Button actionButton = (Button) binding.actionButton;
            actionButton.setText(this.buttonText);
            actionButton.setOnClickListener(new ViewActionListener(18, this, actionButton));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass handling on every dismissal. In the launcher results,
        // actionCallback is invoked before dismiss() is called.
        dismissCallback.invoke();
    }
}
