/*
 * Hosts an enhanced learning module for one hazard. onCreate reads the hazard from the launching
 * intent and finishes at once if none can be read. Otherwise it stores a LearningStage in the
 * shared view model: an intro fragment, a fact fragment and three ordered lists of page entries.
 * The intro fragment goes into the main_fragment container on a fresh start only, and goToStep
 * later swaps in the fact fragment after writing the chosen step into the view model. On a real
 * finish, onDestroy counts the true flags in completedSteps, logs them with the current stage id
 * and clears the list, while onResume logs a screen view on every resume.
 */
package com.garmerex.arc.hzd.activities;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedLearningIntroFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityCallable;
import unnamed.Analytics;
import unnamed.AnalyticsValue;
import unnamed.ArcFragmentHurricaneQuiz;
import unnamed.BaseActivity;
import unnamed.BundleExtras;
import unnamed.EarthquakeCongratulationsFragment;
import unnamed.EarthquakeFact1Step2Fragment;
import unnamed.EarthquakeFact2Step2Fragment;
import unnamed.EarthquakeFact2Step5Fragment;
import unnamed.EarthquakeFact4Fragment;
import unnamed.EarthquakeFactAnimationFragment;
import unnamed.EarthquakeFactFragment;
import unnamed.EarthquakeFactStep1Fragment;
import unnamed.EarthquakeFactStep3Fragment;
import unnamed.EnhancedFirstStepFragment;
import unnamed.FactEntry2;
import unnamed.FloodFact1Step1Fragment;
import unnamed.FloodFact1Step3Fragment;
import unnamed.FloodFact3Step1Fragment;
import unnamed.FloodFactStep1Fragment;
import unnamed.FloodFactStep2Fragment;
import unnamed.HazardGamesCompletedParams;
import unnamed.HazardHuntFragment;
import unnamed.HurricaneFact1Step4Fragment;
import unnamed.HurricaneFact1Step5Fragment;
import unnamed.HurricaneFact1Step7Fragment;
import unnamed.HurricaneFactShelvesFragment;
import unnamed.HurricaneStep1Fragment;
import unnamed.HurricaneStep1Fragment2;
import unnamed.HurricaneStep2Fragment;
import unnamed.HurricaneStep5Fragment;
import unnamed.LearningStage;
import unnamed.ModuleCompleteBinding;
import unnamed.MutableStateFlows;
import unnamed.Strings;
import unnamed.TornadoFact1Step5Fragment;
import unnamed.TornadoFact2Step2Fragment;
import unnamed.TornadoFactStep2Fragment;
import unnamed.TornadoFactStep4Fragment;
import unnamed.TornadoShelterFragment;
import unnamed.TornadoShelterFragment2;
import unnamed.TornadoStep10Fragment;
import unnamed.TornadoStep1Fragment;
import unnamed.TornadoStep3Fragment;
import unnamed.TornadoStep6Fragment;
import unnamed.TornadoStep8Fragment;
import unnamed.TornadoStep9Fragment;
import unnamed.ViewFinder;

/**
 * Depends on onCreate running first: binding and the view model's stage are both set there, and
 * goToStep throws an UninitializedPropertyAccessException if binding is still null.
 */
public final class EnhancedLearningActivity extends BaseActivity {
    /**
     * Wraps the inflated root ConstraintLayout and the main_fragment FrameLayout; the container id
     * used by every fragment transaction is read from its contentView.
     */
    public ModuleCompleteBinding binding;
    /**
     * Creates the EnhancedLearningViewModel on the first getValue call and returns the same
     * instance after that; the three ActivityCallable producers fill the store, factory and
     * creation-extras slots of the ViewModelLazy constructor, in that order.
     */
    public final ViewModelLazy<EnhancedLearningViewModel> viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(EnhancedLearningViewModel.class),
            new ActivityCallable(this, 1),
            new ActivityCallable(this, 0),
            new ActivityCallable(this, 2));

    /**
     * Order matters here: the layout and binding are set up before the hazard check, the stage is
     * written into the view model before any fragment is committed, and the intro fragment is
     * committed only when there is no saved state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        EnhancedLearningViewModel.LearningHazard learningHazard;
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the whole tree can be handed to
        // setContentView below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_enhanced_learning, (ViewGroup) null, false);
        // ViewFinder searches the inflated tree for main_fragment; a null result fails fast with
        // an exception naming the missing resource, since every later transaction targets this
        // container.
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.main_fragment, inflate);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.main_fragment)));
        }
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // fails here with a ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new ModuleCompleteBinding(0, constraintLayout, frameLayout);
        Window window = getWindow();
        final View decorView = getWindow().getDecorView();
        // The system bars are hidden; a swipe shows them for a while.
        WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decorView);
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        systemBarsController.hide(WindowInsetsCompat.Type.systemBars());
        ModuleCompleteBinding moduleCompleteBinding = this.binding;
        // binding was assigned a few lines above, so this branch cannot be taken here; it would
        // throw UninitializedPropertyAccessException if it were.
        if (moduleCompleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView((ConstraintLayout) moduleCompleteBinding.rootView);
        // From API 33 the hazard is read through BundleExtras; older releases use the untyped
        // getSerializable under the "hazard" key.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // An intent with no extras at all leaves the hazard null, which ends the activity
                // below.
                learningHazard = (EnhancedLearningViewModel.LearningHazard) BundleExtras.getLearningHazard(extras);
            } else {
                learningHazard = null;
            }
        } else {
            Bundle extras2 = getIntent().getExtras();
            Serializable serializable;
            if (extras2 != null) {
                serializable = extras2.getSerializable("hazard");
            } else {
                serializable = null;
            }
            // The instanceof test turns a missing key, or a value of some other type, into null
            // instead of a ClassCastException.
            if (serializable instanceof EnhancedLearningViewModel.LearningHazard) {
                learningHazard = (EnhancedLearningViewModel.LearningHazard) serializable;
            } else {
                learningHazard = null;
            }
        }
        // Without a hazard there is nothing to show: the activity finishes and returns before any
        // stage is assigned, and the container stays empty.
        if (learningHazard == null) {
            finish();
            return;
        }
        // The stage assigned in each branch replaces any stage already in the view model, so a
        // recreated activity builds new fragment instances each time onCreate runs.
        EnhancedLearningViewModel viewModel = getViewModel();
        // Dispatch is on the enum ordinal: 0 tornado, 1 hurricane, 2 flood, 3 earthquake, as the
        // branch bodies show. Any other constant reaches the default and throws
        // NoWhenBranchMatchedException, so a new hazard needs its own branch here.
        switch (learningHazard.ordinal()) {
            case 2:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment = new EnhancedLearningIntroFragment();
                // checkNotNullParameter on an enum constant never throws; the intro fragment
                // learns which hazard to present through its "learning_hazard" argument.
                Intrinsics.checkNotNullParameter(EnhancedLearningViewModel.LearningHazard.FLOOD, "hazard");
                enhancedLearningIntroFragment.setArguments(BundleKt.bundleOf(new Pair("learning_hazard", EnhancedLearningViewModel.LearningHazard.FLOOD)));
                EnhancedFactFragment enhancedFactFragment = new EnhancedFactFragment();
                // The flood fact fragment gets null for both the animated and the static
                // background resource.
                enhancedFactFragment.setArguments(BundleKt.bundleOf(new Pair("arg_animated_background_resource", null), new Pair("arg_static_background_resource", null)));
                // Flood stage: three lists of 3, 3 and 2 entries, and every FactEntry2 here
                // carries only a fragment class, with no argument bundle.
                viewModel.learningStage = new LearningStage(14, enhancedLearningIntroFragment, enhancedFactFragment, Arrays.asList(new List[]{Arrays.asList(new FactEntry2[]{new FactEntry2(FloodFact1Step1Fragment.class), new FactEntry2(FloodFact1Step2Fragment.class), new FactEntry2(FloodFact1Step3Fragment.class)}), Arrays.asList(new FactEntry2[]{new FactEntry2(FloodFactStep1Fragment.class), new FactEntry2(FloodFactStep2Fragment.class), new FactEntry2(FloodFact2Step3Fragment.class)}), Arrays.asList(new FactEntry2[]{new FactEntry2(FloodFact3Step1Fragment.class), new FactEntry2(FloodFact3Step2Fragment.class)})}));
                break;
            case 3:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment2 = new EnhancedLearningIntroFragment();
                Intrinsics.checkNotNullParameter(EnhancedLearningViewModel.LearningHazard.EARTHQUAKE, "hazard");
                enhancedLearningIntroFragment2.setArguments(BundleKt.bundleOf(new Pair("learning_hazard", EnhancedLearningViewModel.LearningHazard.EARTHQUAKE)));
                EnhancedFactFragment enhancedFactFragment2 = new EnhancedFactFragment();
                // The earthquake fact fragment has no animated background, only the static
                // gradient drawable.
                enhancedFactFragment2.setArguments(BundleKt.bundleOf(new Pair("arg_animated_background_resource", null), new Pair("arg_static_background_resource", Integer.valueOf(R.drawable.bg_hazard_risks_gradient))));
                // Story one of the earthquake stage fills nine fixed slots in order: a titled
                // first step, one plain step, six animation pages and a closing congratulations
                // page.
                FactEntry2[] factEntry2Arr = new FactEntry2[9];
                // Separate portrait and landscape drawables are passed, and the title and subtitle
                // are resolved through Strings.get now; "start" and true are passed as given.
                Bundle introArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_earthquake_intro, R.drawable.bg_enhanced_earthquake_intro_land, Strings.get("ENHANCED_EARTHQUAKE_1_1_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_1_1_SUBTITLE"), "start", true);
                factEntry2Arr[0] = new FactEntry2(introArgs, EnhancedFirstStepFragment.class);
                factEntry2Arr[1] = new FactEntry2(EarthquakeFact1Step2Fragment.class);
                // Unlike the story-three animation pages, these pass the string keys themselves
                // rather than text already looked up through Strings.get.
                factEntry2Arr[2] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.drop, 80, "ENHANCED_EARTHQUAKE_1_3_TITLE", "ENHANCED_EARTHQUAKE_1_3_SUBTITLE", "drop"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[3] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.cover, 80, "ENHANCED_EARTHQUAKE_1_4_TITLE", "ENHANCED_EARTHQUAKE_1_4_SUBTITLE", "cover"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[4] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.hold_on, 140, "ENHANCED_EARTHQUAKE_1_5_TITLE", "ENHANCED_EARTHQUAKE_1_5_SUBTITLE", "hold"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[5] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.bed_quake, 140, "ENHANCED_EARTHQUAKE_1_6_TITLE", "ENHANCED_EARTHQUAKE_1_6_SUBTITLE", "bed"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[6] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.walker, 140, "ENHANCED_EARTHQUAKE_1_7_TITLE", "ENHANCED_EARTHQUAKE_1_7_SUBTITLE", "walker"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[7] = new FactEntry2(EarthquakeFact1AnimationFragment.buildArgs(R.raw.wheelchair, 140, "ENHANCED_EARTHQUAKE_1_8_TITLE", "ENHANCED_EARTHQUAKE_1_8_SUBTITLE", "wheelchair"), EarthquakeFact1AnimationFragment.class);
                factEntry2Arr[8] = new FactEntry2(EarthquakeCongratulationsFragment.class);
                // Arrays.asList wraps the array as a fixed-size list, so an add or remove on a
                // story list throws UnsupportedOperationException.
                List asList = Arrays.asList(factEntry2Arr);
                // Story two holds five entries that take no arguments, one of them the
                // HazardHuntFragment.
                List asList2 = Arrays.asList(new FactEntry2[]{new FactEntry2(EarthquakeFactStep1Fragment.class), new FactEntry2(EarthquakeFact2Step2Fragment.class), new FactEntry2(HazardHuntFragment.class), new FactEntry2(EarthquakeFact4Fragment.class), new FactEntry2(EarthquakeFact2Step5Fragment.class)});
                FactEntry2[] factEntry2Arr2 = new FactEntry2[9];
                // Story three opens with the same intro backgrounds as story one, but with
                // different text and "understand" in place of "start".
                Bundle introArgs2 = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_earthquake_intro, R.drawable.bg_enhanced_earthquake_intro_land, Strings.get("ENHANCED_EARTHQUAKE_3_1_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_1_SUBTITLE"), "understand", true);
                factEntry2Arr2[0] = new FactEntry2(introArgs2, EnhancedFirstStepFragment.class);
                String factTitle = Strings.get("ENHANCED_EARTHQUAKE_3_2_TITLE");
                String factSubtitle = Strings.get("ENHANCED_EARTHQUAKE_3_2_SUBTITLE");
                // The second page's arguments are assembled by hand under the keys title,
                // subtitle, bg_image and screen_name rather than through a builder.
                Bundle factArgs = new Bundle();
                factArgs.putString("title", factTitle);
                factArgs.putString("subtitle", factSubtitle);
                factArgs.putInt("bg_image", R.drawable.bg_earthquake);
                factArgs.putString("screen_name", "start");
                factEntry2Arr2[1] = new FactEntry2(factArgs, EarthquakeFactFragment.class);
                // Pages 3 to 8 follow one pattern for EarthquakeFactAnimationFragment: an
                // animation resource, a number, resolved title and subtitle text, and a name
                // string, packed by MutableStateFlows.buildHazardArgs.
                factEntry2Arr2[2] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.liquefaction, 288, Strings.get("ENHANCED_EARTHQUAKE_3_3_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_3_SUBTITLE"), "liquefaction"), EarthquakeFactAnimationFragment.class);
                factEntry2Arr2[3] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.flooding, 274, Strings.get("ENHANCED_EARTHQUAKE_3_4_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_4_SUBTITLE"), "flooding"), EarthquakeFactAnimationFragment.class);
                factEntry2Arr2[4] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.tsunami, 174, Strings.get("ENHANCED_EARTHQUAKE_3_5_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_5_SUBTITLE"), "tsunami"), EarthquakeFactAnimationFragment.class);
                factEntry2Arr2[5] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.landslide, 264, Strings.get("ENHANCED_EARTHQUAKE_3_6_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_6_SUBTITLE"), "landslide"), EarthquakeFactAnimationFragment.class);
                factEntry2Arr2[6] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.fire, 264, Strings.get("ENHANCED_EARTHQUAKE_3_7_TITLE"), Strings.get("ENHANCED_EARTHQUAKE_3_7_SUBTITLE"), "fires"), EarthquakeFactAnimationFragment.class);
                String str3 = Strings.get("ENHANCED_EARTHQUAKE_3_8_TITLE");
                String str4 = Strings.get("ENHANCED_EARTHQUAKE_3_8_SUBTITLE");
                factEntry2Arr2[7] = new FactEntry2(MutableStateFlows.buildHazardArgs(R.raw.power_outage, 264, str3, str4, "service_disruption"), EarthquakeFactAnimationFragment.class);
                factEntry2Arr2[8] = new FactEntry2(EarthquakeFactStep3Fragment.class);
                // Earthquake stage: lists of 9, 5 and 9 entries.
                viewModel.learningStage = new LearningStage(11, enhancedLearningIntroFragment2, enhancedFactFragment2, Arrays.asList(new List[]{asList, asList2, Arrays.asList(factEntry2Arr2)}));
                break;
            case 0:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment3 = new EnhancedLearningIntroFragment();
                Intrinsics.checkNotNullParameter(EnhancedLearningViewModel.LearningHazard.TORNADO, "hazard");
                enhancedLearningIntroFragment3.setArguments(BundleKt.bundleOf(new Pair("learning_hazard", EnhancedLearningViewModel.LearningHazard.TORNADO)));
                EnhancedFactFragment enhancedFactFragment3 = new EnhancedFactFragment();
                // The tornado fact fragment gets the raw tornado_bg resource as its animated
                // background and null as its static one.
                enhancedFactFragment3.setArguments(BundleKt.bundleOf(new Pair("arg_animated_background_resource", Integer.valueOf(R.raw.tornado_bg)), new Pair("arg_static_background_resource", null)));
                // Tornado stage: lists of 5, 5 and 2 entries that take no arguments, the last pair
                // being the two shelter fragments.
                viewModel.learningStage = new LearningStage(16, enhancedLearningIntroFragment3, enhancedFactFragment3, Arrays.asList(new List[]{Arrays.asList(new FactEntry2[]{new FactEntry2(TornadoStep1Fragment.class), new FactEntry2(TornadoFactStep2Fragment.class), new FactEntry2(TornadoStep3Fragment.class), new FactEntry2(TornadoFactStep4Fragment.class), new FactEntry2(TornadoFact1Step5Fragment.class)}), Arrays.asList(new FactEntry2[]{new FactEntry2(TornadoStep6Fragment.class), new FactEntry2(TornadoFact2Step2Fragment.class), new FactEntry2(TornadoStep8Fragment.class), new FactEntry2(TornadoStep9Fragment.class), new FactEntry2(TornadoStep10Fragment.class)}), Arrays.asList(new FactEntry2[]{new FactEntry2(TornadoShelterFragment.class), new FactEntry2(TornadoShelterFragment2.class)})}));
                break;
            case 1:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment4 = new EnhancedLearningIntroFragment();
                Intrinsics.checkNotNullParameter(EnhancedLearningViewModel.LearningHazard.HURRICANE, "hazard");
                enhancedLearningIntroFragment4.setArguments(BundleKt.bundleOf(new Pair("learning_hazard", EnhancedLearningViewModel.LearningHazard.HURRICANE)));
                EnhancedFactFragment enhancedFactFragment4 = new EnhancedFactFragment();
                // Hurricane is the only hazard that gives its fact fragment both an animated and a
                // static background.
                enhancedFactFragment4.setArguments(BundleKt.bundleOf(new Pair("arg_animated_background_resource", Integer.valueOf(R.raw.hurricane_bg)), new Pair("arg_static_background_resource", Integer.valueOf(R.drawable.bg_enhanced_hurricane_intro_land))));
                FactEntry2[] factEntry2Arr3 = new FactEntry2[7];
                // Each hurricane story opens with HurricaneStep1Fragment2, built from its own
                // title and subtitle plus a name: risk_start, weather_terms_start or
                // after_storm_start.
                Bundle bundle2 = HurricaneStep1Fragment2.buildArgs(Strings.get("ENHANCED_HURRICANE_1_1_TITLE"), Strings.get("ENHANCED_HURRICANE_1_1_SUBTITLE"), "risk_start");
                factEntry2Arr3[0] = new FactEntry2(bundle2, HurricaneStep1Fragment2.class);
                // The remaining six pages of story one take no arguments.
                factEntry2Arr3[1] = new FactEntry2(HurricaneStep1Fragment.class);
                factEntry2Arr3[2] = new FactEntry2(HurricaneStep2Fragment.class);
                factEntry2Arr3[3] = new FactEntry2(HurricaneFact1Step4Fragment.class);
                factEntry2Arr3[4] = new FactEntry2(HurricaneFact1Step5Fragment.class);
                factEntry2Arr3[5] = new FactEntry2(HurricaneStep5Fragment.class);
                factEntry2Arr3[6] = new FactEntry2(HurricaneFact1Step7Fragment.class);
                List asList3 = Arrays.asList(factEntry2Arr3);
                FactEntry2[] factEntry2Arr4 = new FactEntry2[7];
                Bundle bundle3 = HurricaneStep1Fragment2.buildArgs(Strings.get("ENHANCED_HURRICANE_2_1_TITLE"), Strings.get("ENHANCED_HURRICANE_2_1_SUBTITLE"), "weather_terms_start");
                factEntry2Arr4[0] = new FactEntry2(bundle3, HurricaneStep1Fragment2.class);
                // Story two's six quiz pages share one fragment class and differ only in the
                // "index" held in each page's own Bundle: 0 through 5 for slots 1 through 6.
                Bundle bundle4 = new Bundle();
                bundle4.putInt("index", 0);
                factEntry2Arr4[1] = new FactEntry2(bundle4, ArcFragmentHurricaneQuiz.class);
                Bundle bundle5 = new Bundle();
                bundle5.putInt("index", 1);
                factEntry2Arr4[2] = new FactEntry2(bundle5, ArcFragmentHurricaneQuiz.class);
                Bundle bundle6 = new Bundle();
                bundle6.putInt("index", 2);
                factEntry2Arr4[3] = new FactEntry2(bundle6, ArcFragmentHurricaneQuiz.class);
                Bundle bundle7 = new Bundle();
                bundle7.putInt("index", 3);
                factEntry2Arr4[4] = new FactEntry2(bundle7, ArcFragmentHurricaneQuiz.class);
                Bundle bundle8 = new Bundle();
                bundle8.putInt("index", 4);
                factEntry2Arr4[5] = new FactEntry2(bundle8, ArcFragmentHurricaneQuiz.class);
                Bundle bundle9 = new Bundle();
                bundle9.putInt("index", 5);
                factEntry2Arr4[6] = new FactEntry2(bundle9, ArcFragmentHurricaneQuiz.class);
                List asList4 = Arrays.asList(factEntry2Arr4);
                // Story three has 11 entries: after its opener, an EnhancedFirstStepFragment
                // followed by a HurricaneFactShelvesFragment repeats five times.
                FactEntry2[] factEntry2Arr5 = new FactEntry2[11];
                Bundle bundle10 = HurricaneStep1Fragment2.buildArgs(Strings.get("ENHANCED_HURRICANE_3_1_TITLE"), Strings.get("ENHANCED_HURRICANE_3_1_SUBTITLE"), "after_storm_start");
                factEntry2Arr5[0] = new FactEntry2(bundle10, HurricaneStep1Fragment2.class);
                // Here the same drawable is given for both orientations and the final flag is
                // false, whereas the earthquake openers pass true.
                Bundle powerOutageArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_power_outage, R.drawable.bg_enhanced_power_outage, Strings.get("ENHANCED_HURRICANE_3_2_TITLE"), Strings.get("ENHANCED_HURRICANE_3_2_SUBTITLE"), "power_outage", false);
                factEntry2Arr5[1] = new FactEntry2(powerOutageArgs, EnhancedFirstStepFragment.class);
                // The first buildArgs argument counts up from 0 to 4 across the five shelves
                // pages, each placed right after an EnhancedFirstStepFragment page.
                factEntry2Arr5[2] = new FactEntry2(HurricaneFactShelvesFragment.buildArgs(0, Strings.get("ENHANCED_HURRICANE_3_3_TITLE")), HurricaneFactShelvesFragment.class);
                Bundle communicationOutageArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_communication_outage, R.drawable.bg_enhanced_communication_outage, Strings.get("ENHANCED_HURRICANE_3_4_TITLE"), Strings.get("ENHANCED_HURRICANE_3_4_SUBTITLE"), "communication_outages", false);
                factEntry2Arr5[3] = new FactEntry2(communicationOutageArgs, EnhancedFirstStepFragment.class);
                factEntry2Arr5[4] = new FactEntry2(HurricaneFactShelvesFragment.buildArgs(1, Strings.get("ENHANCED_HURRICANE_3_5_TITLE")), HurricaneFactShelvesFragment.class);
                Bundle waterContaminationArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_water_contamination, R.drawable.bg_enhanced_water_contamination, Strings.get("ENHANCED_HURRICANE_3_6_TITLE"), Strings.get("ENHANCED_HURRICANE_3_6_SUBTITLE"), "water_contamination", false);
                factEntry2Arr5[5] = new FactEntry2(waterContaminationArgs, EnhancedFirstStepFragment.class);
                factEntry2Arr5[6] = new FactEntry2(HurricaneFactShelvesFragment.buildArgs(2, Strings.get("ENHANCED_HURRICANE_3_7_TITLE")), HurricaneFactShelvesFragment.class);
                Bundle medicationArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_replacing_medication, R.drawable.bg_enhanced_replacing_medication, Strings.get("ENHANCED_HURRICANE_3_8_TITLE"), Strings.get("ENHANCED_HURRICANE_3_8_SUBTITLE"), "difficulty_replacing_medication", false);
                factEntry2Arr5[7] = new FactEntry2(medicationArgs, EnhancedFirstStepFragment.class);
                factEntry2Arr5[8] = new FactEntry2(HurricaneFactShelvesFragment.buildArgs(3, Strings.get("ENHANCED_HURRICANE_3_9_TITLE")), HurricaneFactShelvesFragment.class);
                Bundle documentsArgs = EnhancedFirstStepFragment.buildArgs(R.drawable.bg_enhanced_important_documents, R.drawable.bg_enhanced_important_documents, Strings.get("ENHANCED_HURRICANE_3_10_TITLE"), Strings.get("ENHANCED_HURRICANE_3_10_SUBTITLE"), "important_documentation", false);
                factEntry2Arr5[9] = new FactEntry2(documentsArgs, EnhancedFirstStepFragment.class);
                factEntry2Arr5[10] = new FactEntry2(HurricaneFactShelvesFragment.buildArgs(4, Strings.get("ENHANCED_HURRICANE_3_11_TITLE")), HurricaneFactShelvesFragment.class);
                // Hurricane stage: lists of 7, 7 and 11 entries.
                viewModel.learningStage = new LearningStage(12, enhancedLearningIntroFragment4, enhancedFactFragment4, Arrays.asList(new List[]{asList3, asList4, Arrays.asList(factEntry2Arr5)}));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only a fresh start commits the intro fragment. When saved state is present, the
        // FragmentManager restores the fragments that were showing, and replacing them again would
        // send the user back to the intro.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            ModuleCompleteBinding moduleCompleteBinding2 = this.binding;
            if (moduleCompleteBinding2 != null) {
                // currentStage() is read only after a branch above has assigned the stage; the
                // intro goes in with replace and no back stack entry, so it is the bottom of the
                // fragment history.
                fragmentTransaction.replace(((FrameLayout) moduleCompleteBinding2.contentView).getId(), getViewModel().currentStage().introFragment, null);
                fragmentTransaction.commit();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * isChangingConfigurations() is true when the destroy is part of a recreation such as
     * rotation; those destroys are skipped so a visit is logged only at its real end, and the
     * learningStage check covers the early finish in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations() && getViewModel().learningStage != null) {
            // Each element is unboxed as a Boolean, so the list must hold only non-null Booleans.
            ArrayList completedSteps = getViewModel().completedSteps;
            // Count the steps that were marked as completed
            int completedCount;
            // An empty list short-circuits to a count of zero without entering the loop.
            if (completedSteps != null && completedSteps.isEmpty()) {
                completedCount = 0;
            } else {
                int size = completedSteps.size();
                completedCount = 0;
                int index = 0;
                while (index < size) {
                    Object step = completedSteps.get(index);
                    index++;
                    // The count grows only for true values, and a wrap past Integer.MAX_VALUE to a
                    // negative number makes throwCountOverflow throw instead of logging a bad
                    // count. For [true, false, true] the loop ends with completedCount 2.
                    if ((Boolean) step && ++completedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // The finish event carries the completed count and the current stage's id.
            Analytics.logEvent("enhanced_learning_finish", new HazardGamesCompletedParams(completedCount), new AnalyticsValue(getViewModel().currentStage().id));
            // Clearing after the log means a later finish event through this view model starts
            // counting from zero.
            getViewModel().completedSteps.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from the background counts as another screen
        // view.
        Analytics.logScreen("Enhanced Learning Module Content");
    }

    public final EnhancedLearningViewModel getViewModel() {
        // Creates the view model on first use and returns the cached instance on later calls.
        return this.viewModelLazy.getValue();
    }

    /**
     * Stores i in the view model's step as given, with no range check against the stage's lists,
     * then shows the stage's fact fragment.
     */
    public final void goToStep(int i) {
        // step and pageIndex are written before the commit, and commit only schedules the
        // transaction, so the fact fragment sees the new values once it starts; pageIndex is reset
        // to 0 on every call.
        getViewModel().step = i;
        getViewModel().pageIndex = 0;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        ModuleCompleteBinding moduleCompleteBinding = this.binding;
        if (moduleCompleteBinding != null) {
            // The same factFragment object from the current stage is reused on each call and
            // replaces whatever the container holds.
            fragmentTransaction.replace(((FrameLayout) moduleCompleteBinding.contentView).getId(), getViewModel().currentStage().factFragment, null);
            // The back stack entry lets Back undo this replacement and bring back the previous
            // fragment, such as the intro.
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.commit();
            return;
        }
        // Reached only when goToStep runs before onCreate has set binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
