/*
 * Builds and tears down the Info tab. onViewCreated binds the required views, sets up the toolbar
 * and the sections list, and prepares a shared notifier's sound and torch controllers. It then
 * registers a per-view appearance listener with both, loads sections.json from a cache file or the
 * app assets, and flattens it into header and link rows for the adapter. onDestroyView undoes that
 * registration, removes the accessibility listeners and pending handler messages, and releases the
 * static siren player unless it is playing. updateSectionToggles rebuilds the current rows with
 * new on/off states for the four toggle kinds.
 */
package com.garmerex.arc.hzd.fragments;
import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.views.DotsIndicatorView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.AccessibilityStateListener;
import unnamed.ActionInvoker;
import unnamed.AlarmToggle;
import unnamed.BaseFragment;
import unnamed.BundleSource;
import unnamed.BundleType;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher;
import unnamed.CrashReporter;
import unnamed.CtaLink;
import unnamed.DelegateWrapper;
import unnamed.EncryptedFileUtils;
import unnamed.FlashlightToggle;
import unnamed.LayoutToolbarBinding;
import unnamed.LinkTarget;
import unnamed.ListItem;
import unnamed.MediaCache;
import unnamed.InsetsPaddingListener;
import unnamed.RoundedDividerDecoration;
import unnamed.Section;
import unnamed.SectionHeader;
import unnamed.SectionLink;
import unnamed.SectionOffsets;
import unnamed.SectionsAdapter;
import unnamed.SectionsBase;
import unnamed.SoundController;
import unnamed.SpacingItemDecoration;
import unnamed.StrobeLightToggle;
import unnamed.Strings;
import unnamed.SwitchFunction2;
import unnamed.ToggleListItem;
import unnamed.ToggleUrls;
import unnamed.ToolkitAppearanceListener;
import unnamed.ToolkitController;
import unnamed.ToolkitInfoBinding;
import unnamed.ToolkitNotifier;
import unnamed.TorchController;
import unnamed.TornadoSirenToggle;
import unnamed.TouchExplorationDispatcher;
import unnamed.ViewFinder;

/**
 * The binding and helpers exist only between onViewCreated and onDestroyView, which is why later
 * code checks binding for null before each use.
 */
public final class InfoFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance. A null value hides the banner pager, and it is
     * observed with the view lifecycle owner so observation ends with the view.
     */
    public static final MutableLiveData sectionsData = new MutableLiveData();
    public ToolkitInfoBinding binding;
    /**
     * Created at the end of onViewCreated. onDestroyView reads its cameraId, worker and
     * stateListeners fields as the accessibility manager and the two listeners to unregister.
     */
    public TorchController accessibilityHelper;
    /**
     * Bound to the main looper. Everything queued on it is dropped in onDestroyView.
     */
    public final Handler mainHandler;
    /**
     * Its owner holds the appearance listener registered in onViewCreated, and it is queried for
     * each toggle's initial state.
     */
    public final ToolkitController audioController;
    /**
     * Created once per fragment instance, so it outlives a destroyed view and receives a new list
     * each time the view is recreated.
     */
    public final SectionsAdapter sectionsAdapter;

    public InfoFragment() {
        super(R.layout.fragment_info);
        setScreenName("Info Tab");
        mainHandler = new Handler(Looper.getMainLooper());
        audioController = new ToolkitController();
        sectionsAdapter = new SectionsAdapter(new ActionInvoker(0, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // against a view that no longer exists.
        mainHandler.removeCallbacksAndMessages(null);
        TorchController accessHelper = accessibilityHelper;

        // Non-null only if onViewCreated reached its end. Each removal also requires the manager
        // to be non-null.
        if (accessHelper != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) accessHelper.cameraId;

            if (accessibilityManager != null) {
                accessibilityManager.removeAccessibilityStateChangeListener(
                        (AccessibilityStateListener) accessHelper.worker);
            }

            if (accessibilityManager != null)
                accessibilityManager.removeTouchExplorationStateChangeListener(
                        (TouchExplorationDispatcher) accessHelper.stateListeners);
        }

        accessibilityHelper = null;
        ToolkitController audioManager = audioController;
        // Null when onViewCreated never registered a listener; in that case the notifier's
        // listener sets are left alone.
        ToolkitAppearanceListener appearanceListener = (ToolkitAppearanceListener) audioManager.owner;

        if (appearanceListener != null) {
            ToolkitNotifier instance = ToolkitNotifier.getInstance();
            TorchController options = instance.torch;
            HashSet optionsListeners = (HashSet) options.stateListeners;
            // Removing the listener from both the torch set and the sound listeners stops the
            // shared notifier from calling into this fragment after its view is gone.
            optionsListeners.remove(appearanceListener);
            instance = ToolkitNotifier.getInstance();
            SoundController sound = instance.sound;
            sound.listeners.remove(appearanceListener);
        }

        audioManager.owner = null;
        // The player is static. It is released and cleared only when the siren is not playing, so
        // an active siren keeps sounding after the view is destroyed.
        if (!ToolkitController.isSirenPlaying()) {
            MediaPlayer mp = ToolkitController.sirenPlayer;
            if (mp != null)
                mp.release();

        ToolkitController.sirenPlayer = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // bindingIndex always holds the ID currently being looked up. If any lookup returns null,
        // the exception at the end names that ID, so a missing developed_by view produces "Missing
        // required view with ID: " followed by that resource name.
        int bindingIndex = R.id.all_sections;
        RecyclerView v = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.all_sections, view);
        if (v != null) {
            bindingIndex = R.id.app_banner_section_title;
            TextView v2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.app_banner_section_title, view);
            if (v2 != null){
                bindingIndex = R.id.developed_by;
                TextView v3 = (TextView) ViewFinder.findViewByIdRecursive(R.id.developed_by, view);
                if (v3 != null){
                    bindingIndex = R.id.dot_indicator;
                    DotsIndicatorView v4 = (DotsIndicatorView) ViewFinder.findViewByIdRecursive(R.id.dot_indicator, view);
                    if (v4 != null){
                        bindingIndex = R.id.ic_cube;
                        ShapeableImageView v5 = (ShapeableImageView) ViewFinder.findViewByIdRecursive(R.id.ic_cube, view);
                        if (v5 != null){
                            bindingIndex = R.id.pager_app_banner;
                            ViewPager2 v6 = (ViewPager2) ViewFinder.findViewByIdRecursive(R.id.pager_app_banner, view);
                            if (v6 != null){
                                bindingIndex = R.id.toolbar;
                                View v7 = ViewFinder.findViewByIdRecursive(R.id.toolbar, view);
                                if (v7 != null){
                                    LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(v7);
                                    // The fragment's root view must be a LinearLayout, or this
                                    // cast throws.
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new ToolkitInfoBinding(root,
                                            v, v2, v3, v4, v6, toolbarBinding);
                                    Toolbar toolbar = (Toolbar) toolbarBinding.root;
                                    InsetsPaddingListener insetsPadding = new InsetsPaddingListener(0, 1);
                                    ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsPadding);
                                    TextView topLabel = (TextView) toolbarBinding.secondView;
                                    Strings strings = Strings.INSTANCE;
                                    topLabel.setText(Strings.getString("INFO_TAB"));
                                    EncryptedFileUtils.setLanguageButton(
                                            (ImageView) toolbarBinding.thirdView);
                                    ToolkitInfoBinding sectionsBinding = this.binding;
                                    // binding was assigned just above, so this block always runs
                                    // here. The adapter is attached before the spacing and
                                    // rounded-divider decorations are added.
                                    if (sectionsBinding != null) {
                                        RecyclerView adapter = (RecyclerView) sectionsBinding.allSections;
                                        adapter.setAdapter(sectionsAdapter);
                                        SectionOffsets offsets = new SectionOffsets(adapter);
                                        adapter.addItemDecoration(new SpacingItemDecoration(0, offsets));
                                        int backgroundColor = adapter.getResources().getColor(
                                                R.color.arcWhite, null);
                                        float cornerRadius = adapter.getResources().getDimension(
                                                R.dimen.radius_400);
                                        int dividerColor = adapter.getResources().getColor(
                                                R.color.neutral200, null);
                                        float dividerThickness = adapter.getResources().getDimension(
                                                R.dimen.divider);
                                        adapter.addItemDecoration(new RoundedDividerDecoration(backgroundColor,
                                                cornerRadius, dividerColor, dividerThickness, new SwitchFunction2(15)));
                                        ((TextView) sectionsBinding.developedBy).setText(
                                                Strings.getString("INFO_TAB_DEVELOPER_BRAND"));
                                    }

                                    Context context = getContext();
                                    // When the fragment has no context, the notifier setup and
                                    // section loading are both skipped, and the adapter keeps
                                    // whatever list it already had.
                                    if (context != null) {
                                        ToolkitController sirenManager = audioController;
                                        sirenManager.getClass();
                                        ToolkitNotifier instance = ToolkitNotifier.getInstance();
                                        Context context_ = context.getApplicationContext();
                                        instance.getClass();
                                        // The notifier keeps the application context rather than
                                        // the fragment's, so the long-lived shared instance does
                                        // not hold on to this screen's activity.
                                        instance.context = context_.getApplicationContext();
                                        NotificationChannel channel = new NotificationChannel(
                                                "disaster_toolkit_notification_channel",
                                                "Disaster Toolkit",
                                                3);
                                        // Android treats creating a channel with an existing ID as
                                        // an update, so running this on every view creation does
                                        // not produce duplicate channels.
                                        instance.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);

                                        SoundController soundController = instance.sound;
                                        // The sound controller is created once and then reused.
                                        // The notifier registers itself as a listener, and only
                                        // when that add is new does it sync to the controller's
                                        // current playing state.
                                        if (soundController == null) {
                                            context_ = instance.context;

                                            soundController = new SoundController(context_, instance.alarmSoundResId);
                                            instance.sound = soundController;
                                            boolean wasAdded = (soundController).listeners.add(instance);
                                            if (wasAdded) {
                                                instance.updateAlarm((soundController).playing);
                                            }
                                        }

                                        TorchController options = instance.torch;
                                        // The torch controller is also created once, with all
                                        // three flags false and an empty listener set. The
                                        // notifier is added to that set and synced to the initial
                                        // appearance when the add is new.
                                        if (options == null) {
                                            Context appContext = instance.context;
                                            options = new TorchController();
                                            options.enabled = false;
                                            options.flashAvailable = false;
                                            options.reduceMotion = false;
                                            HashSet stateListeners = new HashSet<>();
                                            options.stateListeners = stateListeners;
                                            options.owner = appContext;
                                            instance.torch = options;
                                            boolean wasAdded = stateListeners.add(instance);
                                            if (wasAdded) {
                                                instance.setAppearance((options).reduceMotion, (options).enabled);
                                            }
                                        }

                                        // A new listener is created for each view. Because
                                        // HashSet.add returns false for an equal element already
                                        // present, the immediate state sync happens only when the
                                        // listener is actually new.
                                        ToolkitAppearanceListener appearanceListener = new ToolkitAppearanceListener(sirenManager, this);
                                        options = ToolkitNotifier.getInstance().torch;
                                        boolean wasAdded = ((HashSet) options.stateListeners).add(appearanceListener);
                                        if (wasAdded) {
                                            appearanceListener.setAppearance((options).reduceMotion, (options).enabled);
                                        }

                                        SoundController sound = ToolkitNotifier.getInstance().sound;
                                        boolean soundWasAdded = sound.listeners.add(appearanceListener);
                                        if (soundWasAdded) {
                                            appearanceListener.updateAlarm((sound).playing);
                                        }

                                        // Storing the listener as the owner lets onDestroyView
                                        // find and unregister this same object later.
                                        sirenManager.owner = appearanceListener;
                                        sirenManager.enabled = true;
                                        BundleSource bundle = BundleType.SECTIONS;
                                        Object bundleObject;
                                        try {
                                            readBundle:
                                            {
                                                // Locking on the bundle source means concurrent
                                                // reads of the same bundle happen one at a time.
                                                synchronized (bundle) {
                                                    long start = System.currentTimeMillis();
                                                    CrashReporter.getInstance().log(
                                                            "Started reading bundleObject sections.json from cache at time " + start);
                                                    File bundleFile = bundle.getCacheFile(context);

                                                    // Prefer the cached copy; fall back to the bundled asset if it is missing or unreadable
                                                    readAssets:
                                                    {
                                                        // The labeled blocks choose the path. A successful
                                                        // cache read breaks out of readBundle and skips the
                                                        // asset read. A failed read breaks only out of
                                                        // readAssets and falls through to the asset copy, as
                                                        // does a missing cache file.
                                                        if (bundleFile.exists()) {
                                                            FileInputStream bundleStream = new FileInputStream(bundleFile);
                                                            InputStreamReader inputStreamReader = new InputStreamReader(bundleStream);
                                                            JsonReader reader = new JsonReader(inputStreamReader);

                                                            try {
                                                                Gson gson = new Gson();
                                                                TypeToken typeToken = TypeToken.get(SectionsBase.class);
                                                                bundleObject = gson.fromJson(reader, typeToken);
                                                                // A null result from Gson, as for an empty file,
                                                                // fails here and is handled the same way as a parse
                                                                // error.
                                                                Intrinsics.checkNotNull(bundleObject);
                                                            } catch (Throwable readError) {
                                                                // Each recovery step has its own try block, so a
                                                                // failure in one does not stop the others. Their
                                                                // errors are attached to the original as suppressed
                                                                // exceptions and reported together.
                                                                try {
                                                                    CrashReporter.getInstance().log(
                                                                            "Error trying to read bundle object sections.json.");
                                                                    try {
                                                                        long fileSizeBytes = bundleFile.length();
                                                                        CrashReporter crashReporter = CrashReporter.getInstance();
                                                                        // The kilobyte figure uses integer division, so a
                                                                        // 5000-byte file is logged as approx. 4 kilobytes.
                                                                        crashReporter.log("File size: " + fileSizeBytes + " bytes (approx. " + fileSizeBytes / 1024L + " kilobytes)");
                                                                    }
                                                                    catch (Throwable sizeError) {
                                                                        CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                                                        readError.addSuppressed(sizeError);
                                                                    }
                                                                    try {
                                                                        // Both refetch flags are written with commit, which
                                                                        // writes them synchronously before the fallback
                                                                        // continues.
                                                                        SharedPreferences preferences = context.getSharedPreferences("bundle_object_prefs", Context.MODE_PRIVATE);
                                                                        if (preferences != null) {
                                                                            SharedPreferences.Editor edit = preferences.edit();
                                                                            if (edit != null) {
                                                                                edit.putBoolean("bundle_object_needs_refetching_sections.json", true);
                                                                                edit.putBoolean("bundle_object_needs_refetching_", true);
                                                                                edit.commit();
                                                                            }
                                                                        }
                                                                        CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                                                                    }
                                                                    catch (Throwable markError) {
                                                                        CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                                                        readError.addSuppressed(markError);
                                                                    }
                                                                    CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                                                                    CrashReporter.getInstance().recordException(readError);
                                                                } finally {
                                                                    // The reader is closed whether or not the logging
                                                                    // above succeeded. Control then jumps to the asset
                                                                    // read.
                                                                    reader.close();
                                                                }
                                                                break readAssets;
                                                            }
                                                            // Success path: the reader is closed and the asset
                                                            // read is skipped, so the finish log below is
                                                            // written only on the asset path.
                                                            reader.close();
                                                            break readBundle;
                                                        }
                                                    }

                                                    AssetManager assets = context.getAssets();
                                                    InputStream bundleStream = assets.open("sections.json");
                                                    InputStreamReader inputStream = new InputStreamReader(bundleStream);
                                                    JsonReader reader = new JsonReader(inputStream);
                                                    bundleObject = new Gson().fromJson(reader, TypeToken.get(SectionsBase.class));
                                                    reader.close();
                                                    long end = System.currentTimeMillis();
                                                    CrashReporter.getInstance().log("Finished reading bundleObject sections.json from cache at time " + end + ", took " + (end - start) + "ms");
                                                }
                                            }
                                        } catch (Throwable thrown) {
                                            // Any throwable is rethrown unchanged, including an
                                            // IOException from opening the asset, so it propagates
                                            // out of onViewCreated.
                                            throw sneakyThrow(thrown);
                                        }

                                        // Each section contributes its header followed by one row
                                        // per link, and all sections are joined in order. A
                                        // section with two links followed by one with a single
                                        // link gives [header A, a1, a2, header B, b1].
                                        Iterable headers = ((SectionsBase) bundleObject).getData();
                                        ArrayList header = new ArrayList<>();
                                        for (Section section : (Iterable<Section>) headers) {
                                            List listBuilder = CollectionsKt.createListBuilder();
                                            SectionHeader sectionHeader = new SectionHeader(
                                                    section.getId(),
                                                    section.getTitle());

                                            listBuilder.add(sectionHeader);
                                            Iterable links = section.getLinks();
                                            // The initial capacity is the link count when links is
                                            // a collection, and 10 otherwise.
                                            ArrayList processedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));

                                            for (SectionLink link : (Iterable<SectionLink>) links) {
                                                ListItem item;
                                                // A URL listed in TOGGLE_URLS becomes a toggle row
                                                // whose target comes from the URL and whose initial
                                                // state comes from the controller. Any other link
                                                // becomes a call-to-action row that carries the raw
                                                // URL.
                                                boolean toggleUrl = ToggleUrls.TOGGLE_URLS.contains(link.getUrl());
                                                if (toggleUrl) {
                                                    LinkTarget target = BundleType.resolveAppLink(context, link.getUrl());
                                                    int id = link.getId();
                                                    String title = link.getTitle();
                                                    // String.valueOf turns a null icon into the text
                                                    // "null" before the cache lookup.
                                                    Bitmap icon = MediaCache.loadBitmap(context, String.valueOf(link.getIcon()));
                                                    String description = link.getDescription();
                                                    // A target that matches none of the four toggle
                                                    // kinds keeps this false default.
                                                    boolean active = false;

                                                    if (Intrinsics.areEqual(target, FlashlightToggle.INSTANCE)) {
                                                        active = audioController.isFlashlightOn();
                                                    } else if (Intrinsics.areEqual(target, StrobeLightToggle.INSTANCE)) {
                                                        active = audioController.isStrobeOn();
                                                    } else if (Intrinsics.areEqual(target, AlarmToggle.INSTANCE)) {
                                                        active = audioController.isAlarmOn();
                                                    } else if (Intrinsics.areEqual(target, TornadoSirenToggle.INSTANCE)) {
                                                        ToolkitController siren = audioController;
                                                        siren.getClass();
                                                        active = ToolkitController.isSirenPlaying();
                                                    }

                                                    item = new ToggleListItem(id, icon, title, description, target, active);
                                                } else {
                                                    int id = link.getId();
                                                    String title = link.getTitle();
                                                    Bitmap icon = MediaCache.loadBitmap(context, String.valueOf(link.getIcon()));
                                                    String description = link.getDescription();
                                                    String url = link.getUrl();
                                                    item = new CtaLink(id, icon, title, description, url);
                                                }

                                                processedList.add(item);
                                            }

                                            listBuilder.addAll(processedList);
                                            List assetLinks = CollectionsKt.build(listBuilder);
                                            header.addAll(assetLinks);
                                        }

                                        // Submitting replaces the adapter's rows with the freshly
                                        // built flat list.
                                        sectionsAdapter.submitList(header);
                                    }

                                    MutableLiveData bannerData = sectionsData;
                                    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                    CallbackDispatcher2 observer = new CallbackDispatcher2(18, this);
                                    bannerData.observe(lifecycleOwner, new DelegateWrapper(4, observer));
                                    ToolkitInfoBinding infoBinding = this.binding;
                                    if (infoBinding != null) {
                                        ViewPager2 view_ = (ViewPager2)infoBinding.pagerAppBanner;
                                        // Values 8 and 0 are View.GONE and View.VISIBLE, so the
                                        // banner pager is shown only when sectionsData already
                                        // holds a value.
                                        int visibility = bannerData.getValue() == null ? 8 : 0;
                                        view_.setVisibility(visibility);
                                    }

                                    Context rootContext;
                                    ToolkitInfoBinding infoBinding_ = this.binding;
                                    LinearLayout rootView;
                                    if (infoBinding_ != null && (rootView = (LinearLayout)infoBinding_.root) != null) {
                                        rootContext = rootView.getContext();
                                    } else {
                                        rootContext = null;
                                    }

                                    // The helper is created even when binding is null; in that
                                    // case it receives a null context.
                                    accessibilityHelper = new TorchController(rootContext);

                                    ToolkitInfoBinding infoBinding__ = this.binding;
                                    if (infoBinding__ != null) {
                                        TextView developedBy = (TextView)infoBinding__.developedBy;
                                        View.OnClickListener clickListener = new ClickDispatcher(11, this);
                                        developedBy.setOnClickListener(clickListener);
                                    }

                                    // Returning here keeps the success path away from the
                                    // missing-view exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(bindingIndex));
        throw new NullPointerException(missingId);
    }

    /**
     * Rebuilds the rows so that each toggle row gets a new state: the first argument goes to
     * flashlight rows, the second to strobe, the third to alarm and the fourth to the tornado
     * siren. Headers, links and other toggle targets pass through unchanged and keep their order.
     * For example, [header, flashlight off, link] with (true, false, false, false) becomes
     * [header, flashlight on, link].
     */
    public final void updateSectionToggles(
            boolean opacity_,
            boolean offset_,
            boolean scale_,
            boolean opacity__) {
        SectionsAdapter adapter = sectionsAdapter;
        Iterable currentList = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList processedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (Object o : currentList) {
            ListItem item = (ListItem)o;
            boolean isToggle = item instanceof ToggleListItem;
            if (isToggle) {
                ToggleListItem itemLHS = (ToggleListItem) item;
                LinkTarget target = itemLHS.linkTarget;
                if (Intrinsics.areEqual(target, FlashlightToggle.INSTANCE)) {
                    // The row is replaced in the new list by the result of withEnabled.
                    ToggleListItem flashlightItem = ToggleListItem.withEnabled(itemLHS, opacity_);
                    item = flashlightItem;
                } else if (Intrinsics.areEqual(target, StrobeLightToggle.INSTANCE)) {
                    ToggleListItem strobeItem = ToggleListItem.withEnabled(itemLHS, offset_);
                    item = strobeItem;
                } else if (Intrinsics.areEqual(target, AlarmToggle.INSTANCE)) {
                    ToggleListItem alarmItem = ToggleListItem.withEnabled(itemLHS, scale_);
                    item = alarmItem;
                } else if (Intrinsics.areEqual(target, TornadoSirenToggle.INSTANCE)) {
                    ToggleListItem sirenItem = ToggleListItem.withEnabled(itemLHS, opacity__);
                    item = sirenItem;
                }
            }

            processedList.add(item);
        }

        // The rebuilt list has the same length and order as the current one, with only the toggle
        // rows' states changed.
        adapter.submitList(processedList);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler accepts the statement.
        throw (T) thrown;
    }
}
