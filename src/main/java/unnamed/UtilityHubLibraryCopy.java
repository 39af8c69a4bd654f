/*
 * Gathers unrelated helpers behind one class whose int type is read only by parse, where 7 picks
 * the point parser and any other code the scale parser. The helpers cover tab-indicator geometry
 * and its animation, a calendar item style reader, navigation entry and path factories, a lazily
 * shared image loader, a time-bucketed radar tile overlay, inset padding, executor and component
 * factories, default settings, and profile-installer result logging. The static TYPE_* instances
 * are built once in the static initialiser, and TYPE_TWO also serves as the lock for the image
 * loader.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

import org.json.JSONObject;

/**
 * Library copies that were merged into UtilityHub (lottie value parsers, material tab indicator and
 * calendar style, navigation entry, okio path, coil image loader, firebase components and settings,
 * profile installer results), and the radar-tile overlay members that the map's WeatherTileOverlay
 * now provides. Moved here verbatim; left out of the build. UtilityHub keeps the app's inset and
 * edge-to-edge helpers.
 *
 * One instance per type code. The TYPE_* constants share instances for common codes, and parse
 * switches on this code.
 */
public class UtilityHubLibraryCopy implements ValueParser, ComponentRegistrar2, Clearable, OverlaySource, InsetsPaddingCallback, SettingsParser, FactStepCallback, BundleContinuation, InfoWindowAdapterHolder, Disposable {
    public static UtilityHubLibraryCopy sharedInstance;
    /**
     * Volatile so the unlocked first read in getImageLoader sees a loader published by another
     * thread.
     */
    public static volatile coil.a imageLoader;
    public static final UtilityHubLibraryCopy TYPE_THREE;
    public static final UtilityHubLibraryCopy TYPE_TWO;
    public static final UtilityHubLibraryCopy TYPE_FIVE;
    public static final UtilityHubLibraryCopy TYPE_SIX;
    public static final UtilityHubLibraryCopy TYPE_SEVEN;
    public static final UtilityHubLibraryCopy TYPE_EIGHT;
    public static final UtilityHubLibraryCopy TYPE_TEN;
    public static final UtilityHubLibraryCopy TYPE_NINE;
    public static final UtilityHubLibraryCopy TYPE_ONE;


    /**
     * Fixed at construction; only parse branches on it.
     */
    public final int type;

    static {

        // Codes 1 to 3 and 5 to 10 get one shared instance each; other codes, such as the 13 in
        // createFromStyle, are built per call.
        TYPE_ONE = new UtilityHubLibraryCopy(1);
        TYPE_TWO = new UtilityHubLibraryCopy(2);
        TYPE_THREE = new UtilityHubLibraryCopy(3);
        TYPE_FIVE = new UtilityHubLibraryCopy(5);
        TYPE_SIX = new UtilityHubLibraryCopy(6);
        TYPE_SEVEN = new UtilityHubLibraryCopy(7);
        TYPE_EIGHT = new UtilityHubLibraryCopy(8);
        TYPE_NINE = new UtilityHubLibraryCopy(9);
        TYPE_TEN = new UtilityHubLibraryCopy(10);
    }

    public UtilityHubLibraryCopy(int type) {
        this.type = type;
    }

    /**
     * A null tab yields an empty RectF at the origin. When host.U is false and the view is a
     * TabItemView, the rect hugs the tab's content, widened to at least 24dp and centred on the
     * tab; otherwise it covers the whole tab view.
     */
    public static RectF getTabIndicatorBounds(TabLayout host, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        boolean indicatorInContentGroup = !host.U && (tabView instanceof TabItemView);
        if (indicatorInContentGroup) {
            TabItemView offsetLayout = (TabItemView) tabView;
            int contentWidth = offsetLayout.getContentWidth();
            int contentHeight = offsetLayout.getContentHeight();

            Context context = offsetLayout.getContext();
            int minimumInPixels = (int) ContentArgsBuilder.dpToPx(context, 24);

            // Example: content 30px wide where 24dp is 48px, on a tab spanning 0..200: width 48,
            // centreX 100, so left 76 and right 124.
            int width = contentWidth < minimumInPixels ? minimumInPixels : contentWidth;

            int centerX = (offsetLayout.getLeft() + offsetLayout.getRight()) / 2;
            int centerY = (offsetLayout.getTop() + offsetLayout.getBottom()) / 2;

            // Integer halving: an odd width or height loses a pixel, e.g. width 49 on centre 100
            // gives 76..124, which is 48 wide.
            int left = centerX - width / 2;
            int top = centerY - contentHeight / 2;
            int right = centerX + width / 2;
            int bottom = centerY + contentHeight / 2;

            return new RectF(left, top, right, bottom);
        }
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    /**
     * A zero style id is rejected before any attribute is read. The returned instance has type 13,
     * and the four insets are checked to be non-negative only after the TypedArray is recycled.
     */
    public static UtilityHubLibraryCopy createFromStyle(Context context, int styleResId) {
        MetadataParser.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, Styleables.calendarItemStyle);
        int inset = styledAttributes.getDimensionPixelOffset(0, 0);
        int topInset = styledAttributes.getDimensionPixelOffset(2, 0);

        int endInset = styledAttributes.getDimensionPixelOffset(1, 0);

        int bottomInset = styledAttributes.getDimensionPixelOffset(3, 0);

        // Attribute 0 becomes left, 2 top, 1 right and 3 bottom, so the read order differs from
        // the Rect's argument order.
        Rect insets = new Rect(inset, topInset, endInset, bottomInset);
        CommonUtils.readColorStateList(context, styledAttributes, 4);
        CommonUtils.readColorStateList(context, styledAttributes, 9);
        CommonUtils.readColorStateList(context, styledAttributes, 7);
        styledAttributes.getDimensionPixelSize(8, 0);

        int startId = styledAttributes.getResourceId(5, 0);
        int endId = styledAttributes.getResourceId(6, 0);
        ShapeAppearanceModel.builder(context, startId, endId).build();
        styledAttributes.recycle();
        UtilityHubLibraryCopy style = new UtilityHubLibraryCopy(13);
        MetadataParser.checkNonNegative(insets.left);
        MetadataParser.checkNonNegative(insets.top);
        MetadataParser.checkNonNegative(insets.right);
        MetadataParser.checkNonNegative(insets.bottom);
        return style;
    }

    /**
     * Each entry gets a fresh random UUID string, so two entries for the same destination and
     * arguments are still distinct; destination and state are checked non-null, arguments may be
     * null.
     */
    public static FactEntry createNavigationEntry(EntryHost host, EntryDestination destination, Bundle arguments, Lifecycle.State state, EntryStateProvider controller) {
        String uuid = UUID.randomUUID().toString();
        CommonUtils.checkResultNotNull(uuid, "toString(...)");
        CommonUtils.checkParameterNotNull(destination, "destination");
        CommonUtils.checkParameterNotNull(state, "hostLifecycleState");

        return new FactEntry(host, destination, arguments, state, controller, uuid, null);
    }

    /**
     * Ignores manager; the settings expire one hour (1000 × 60 × 60 = 3,600,000 ms) after the
     * call, so each call yields a later expiry.
     */
    public static SettingsData createDefaultConfig(BundleObjectManager manager) {
        SessionSettings adapter = new SessionSettings(8);
        FeatureFlagSettings policy = new FeatureFlagSettings(true, false, false);
        long expiry = System.currentTimeMillis() + 1000L * 60 * 60;
        return new SettingsData(expiry, adapter, policy, 10.0, 1.2, 60);
    }

    /**
     * The whole string is written as UTF-8 into a buffer that PathUtils.toPath turns into the
     * path, with false as its flag.
     */
    public static FilePath fromString(String source) {
        CommonUtils.checkParameterNotNull(source, "<this>");

        ByteString parsed = PathUtils.slash;
        ByteStringBuffer writer = new ByteStringBuffer();
        writer.writeUtf8(source);


        return PathUtils.toPath(writer, false);
    }

    /**
     * Goes through the File's string form, so the result equals fromString(target.toString()).
     */
    public static FilePath fromFile(File target) {
        String parsed = FilePath.separator;

        String path = target.toString();
        CommonUtils.checkResultNotNull(path, "toString(...)");

        return fromString(path);
    }

    /**
     * A single open segment from (x, query) to (toX, x2); with no close it strokes as a line and
     * encloses no area.
     */
    public static android.graphics.Path createLinePath(float x, float query, float toX, float x2) {

        android.graphics.Path path = new android.graphics.Path();


        path.moveTo(x, query);
        path.lineTo(toX, x2);

        return path;
    }

    // Lazily creates the shared image loader, locking on TYPE_TWO
    public static final coil.a getImageLoader(Context context) {
        coil.a loader = UtilityHubLibraryCopy.imageLoader;
        if (loader == null) {
            coil.a current;
            synchronized (TYPE_TWO) {
                // Second read inside the lock: a thread that waited while another built the loader
                // returns that one instead of building a second.
                current = UtilityHubLibraryCopy.imageLoader;
                if (current == null) {
                    context.getApplicationContext();
                    return UtilityHubLibraryCopy.imageLoader = ImageLoaders.create(context);
                }
            }
            return current;
        }
        return loader;
    }

    @Override
    public LatLngBounds applyOverlay(Context context, MapDelegateWrapper map) {

        // Seconds since the epoch, floored to a 600 s boundary. The floor is never more than 599 s
        // back, so the test holds every time and another 600 is taken off: at 1,000,000 the floor
        // is 999,600 and the tiles use 999,000.
        long currentTime = System.currentTimeMillis() / 1000;
        long nearestTenMinutes = currentTime - currentTime % 600;
        if (nearestTenMinutes >= currentTime - 600) {
            nearestTenMinutes -= 600;
        }

        // Throws before building any tile provider when no key is configured.
        String apiKey = TilesConfig.getInstance().apiKey;
        if (apiKey == null) {
            throw new NullPointerException(
                    "Set the MapOverlayManager tiles API key when the app is initialised");
        }

        // The bucketed timestamp goes in as a string, so all calls within the same 600 s window
        // build the same provider arguments.
        TileUrlProvider provider =
                new TileUrlProvider(apiKey, String.valueOf(nearestTenMinutes));

        TileOverlaySpec options = new TileOverlaySpec();
        options.provider = new TileProviderStub(provider);
        map.clearTileCache(options);
        // The provider reaches the map only through the spec passed to clearTileCache; the bounds
        // result is null every time.
        return null;
    }

    @Override
    public Object getValue(LatLngInfo dataSync) {
        return null;
    }

    @Override
    public View createView(BaseActivity context, Object marker) {
        return null;
    }

    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.a reader, float scale) {
        // Type 7 hands the reader to PointParser. Every other type reads two numbers, inside an
        // array when the next token is BEGIN_ARRAY, as percentages scaled by scale.
        switch (this.type) {
            case 7:
                return PointParser.parse(reader, scale);
            default:
                boolean isArray = reader.G() == JsonReader.Token.BEGIN_ARRAY;
                if (isArray) {
                    reader.a();
                }
                float x = (float) reader.z();
                float query = (float) reader.z();
                while (reader.s()) {
                    reader.V();
                }
                if (isArray) {
                    reader.h();
                }
                // Example: values 50 and 200 with scale 2 give ScaleXY(1.0, 4.0).
                return new ScaleXY((x / 100f) * scale, (query / 100f) * scale);
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets, RelativePadding initialPadding) {
        // Mutates initialPadding in place, so it must be the view's starting padding. The bottom
        // gains the bottom inset; start and end gain the left and right insets, swapped when
        // layout direction is 1. Example: left 10, right 20, direction 1: start +20, end +10.
        initialPadding.bottom += windowInsets.bottomInset();

        boolean isAGravity = view.getLayoutDirection() == 1;
        int paddingStart = windowInsets.leftInset();
        int paddingEnd = windowInsets.rightInset();
        initialPadding.start += isAGravity ? paddingEnd : paddingStart;
        initialPadding.end += isAGravity ? paddingStart : paddingEnd;

        view.setPaddingRelative(
                initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        // The insets are returned unchanged, so views further down still receive them.
        return windowInsets;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Resolves the Executor registered under BackgroundExecutorTag and wraps it with
        // MetadataParser.asDispatcher.
        Object executor = container.get(new ComponentDependencies(BackgroundExecutorTag.class, Executor.class));
        CommonUtils.checkResultNotNull(executor, "get(...)");
        return MetadataParser.asDispatcher((Executor) executor);
    }

    @Override
    public Object get() {
        // Each call makes a new single-thread executor, so callers never share its thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        return new ExecutorHolder(1, executor);
    }

    @Override
    public Object apply(Object token) {
        // The token must be a Payload or the cast throws ClassCastException; it comes back
        // unchanged.
        Payload apiToken = (Payload) token;
        return apiToken;
    }

    @Override
    public SettingsData parseSettings(BundleObjectManager dataBox, JSONObject data) {
        // The JSON is not consulted; the result always comes from createDefaultConfig.
        return createDefaultConfig(dataBox);
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }


    @Override
    public void onResultReceived(int code, Object throwable) {
        final String message;
        // Codes outside this table, such as 9, log an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 log at error level with the second argument as cause, so for them
        // it must be a Throwable or null; all other codes log at debug with no throwable.
        boolean parameterPresent =
                (code == 6)
                        || (code == 7)
                        || (code == 8);
        if (!parameterPresent) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        }
    }

    @Override
    public Task then(Object token) {
        BaseBundle bundle = (Bundle) token;
        int version = RpcInfo.version;
        // A bundle holding google.messenger resolves to null, and so does a null bundle via the
        // second return; any other Bundle passes through, while a non-Bundle token throws on the
        // cast.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskHelper.forResult(null);
        }
        return TaskHelper.forResult(bundle);
    }

    /**
     * Keeps order and yields one output per input. A named component is replaced by a copy whose
     * factory is an OmniTask holding the name and the original component; unnamed ones are added
     * as they are.
     */
    public List processRegistrar(ComponentRegistrar emitter) {
        List result = new ArrayList<>();
        for (ComponentEntry component : (List<ComponentEntry>) (List) emitter.getComponents()) {
            String name = component.name;
            if (name != null) {
                OmniTask factory =
                        new OmniTask(
                                1,
                                name,
                                component);
                component =
                        new ComponentEntry(
                                name,
                                component.interfaces,
                                component.dependencies,
                                component.instantiation,
                                component.kind,
                                factory,
                                component.events);
            }
            result.add(component);
        }
        return result;
    }

    public void updateIndicator(
            TabLayout host,
            View adapter,
            View trigger,
            float intent,

            Drawable policy) {

        // Both ends go through getTabIndicatorBounds, so a null view contributes an empty rect at
        // 0.
        RectF habit = getTabIndicatorBounds(host, adapter);
        RectF entities = getTabIndicatorBounds(host, trigger);

        // Only left and right are recomputed: AnimationMath.lerp combines the two tabs' left
        // edges, and their right edges, with intent, while the drawable keeps its current top and
        // bottom.
        Rect indicator = policy.getBounds();
        int value = AnimationMath.lerp((int) habit.left, intent, (int) entities.left);
        int layer = indicator.top;
        int newValue = AnimationMath.lerp((int) habit.right, intent, (int) entities.right);
        int isVertical = indicator.bottom;
        policy.setBounds(value, layer, newValue, isVertical);
    }

}
