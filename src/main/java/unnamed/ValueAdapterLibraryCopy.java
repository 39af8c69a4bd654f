/*
 * Gathers unrelated helpers behind one class: query-string assembly, data-store creation with a
 * fallback path, TLS name parsing, level-gated logging under the "FirebaseCrashlytics" tag, and
 * session-config serialisation to and from JSON. It also parses JSON colours and points. Many
 * interface methods are empty or return a fixed value. The only instance state is the final kind,
 * which parse switches on. The session-config reader and writer share one JSON format and
 * serializer, and getDefaultValue supplies the empty config when nothing is stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.datastore.core.CorruptionException;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader$Token;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils$Direction;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import okhttp3.TlsVersion;

/**
 * The library parts that the decompiler merged into ValueAdapter (lottie, okhttp, datastore,
 * crashlytics, retrofit internals). Left out of the build: see README.
 *
 * Behaviour in parse depends on kind: 2 reads a color, and every other kind reads a point. Each
 * shared instance fixes its kind once.
 */
public class ValueAdapterLibraryCopy implements JsonValueParser, Clearable, CoroutineContextKey, StoreSerializer, Shutdownable, ValueConverter, MenuCallback, Cancellable, Disposable
{
    /**
     * Returned by getDefaultValue as the starting config; every field is null.
     */
    public static final SessionConfig EMPTY_SESSION_CONFIG = new SessionConfig(null, null, null, null, null);
    public static final ValueAdapter INSTANCE_9 = new ValueAdapter(9);
    public static final ValueAdapter INSTANCE_8 = new ValueAdapter(8);
    public static final ValueAdapter COLOR_INSTANCE = new ValueAdapter(2);

    public static final ValueAdapter INSTANCE_1 = new ValueAdapter(1);
    public static final ValueAdapter INSTANCE_3 = new ValueAdapter(3);
    public static final ValueAdapter INSTANCE_6 = new ValueAdapter(6);
    public static final ValueAdapter INSTANCE_7 = new ValueAdapter(7);

    public final int kind;

    public ValueAdapterLibraryCopy(int kind)
    {
        this.kind = kind;
    }

    /**
     * This constructor fixes kind at 22, which parse handles like any kind other than 2, so the
     * instance reads points.
     */
    public ValueAdapterLibraryCopy(ConfigToken configToken)
    {
        this.kind = 22;
        Collections.synchronizedMap(new HashMap());
    }

    public static final void appendQueryParameters(List parameters, StringBuilder out) {
        // The parameters list is flat, alternating key and value, so only even indices are visited
        // and each key's value sits at the next index. Example: [a, 1, b, null] walks indices 0
        // and 2 and writes "a=1&b".
        StepRange range = Builders.step(Builders.until(0, parameters.size()), 2);
        int first = range.first;
        int last = range.last;
        int step = range.step;
        // An empty list gives an empty range, so nothing is appended.
        if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                String key = (String) parameters.get(first);
                // The list must have even length, since a value is read at first + 1 for every
                // key.
                String value = (String) parameters.get(first + 1);
                // The separator goes before every pair except the first.
                if (first > 0) {
                    out.append('&');
                }
                out.append(key);
                // A null value writes the key alone, with no '='.
                if (value != null) {
                    out.append('=');
                    out.append(value);
                }
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
    }

    public static androidx.datastore.core.f createDataStore(StoreSerializer serializer, AppCache cache, ContextScope owner, Action onCorruption) {
        // No migrations are passed on either path.
        EmptyList migrations = EmptyList.INSTANCE;
        try {
            // Whether the native library loads picks the factory. If it cannot load, the store is
            // built from a wrapper holding the serializer and the corruption handler. Otherwise
            // the other factory takes both directly.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Intrinsics.checkNotNullParameter(migrations, "migrations");
            return androidx.datastore.core.b.a(owner, cache, new androidx.datastore.core.h(serializer, onCorruption), migrations);
        }
        return androidx.datastore.core.b.b(serializer, cache, migrations, owner, onCorruption);
    }

    /**
     * Always 1, so values keep their size.
     */
    public float scaleFor(float value) {
        return 1.0f;
    }

    public List callList(Executor callbackExecutor) {
        return Collections.singletonList(new ExecutorWrapper(callbackExecutor));
    }

    public List defaultList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The position is one-based, so index 0 reads "parameter #1".
     */
    public String describeParameter(Method method, int index) {
        return "parameter #" + (index + 1);
    }

    public Object invokeDefaultMethod(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        // Matches isDefaultMethod returning false: no default methods are supported, and invoking
        // one fails.
        throw new AssertionError();
    }

    @Override
    public void close() {
    }

    public static TlsVersion parseTlsVersion(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");

        // The hash narrows the name to one candidate, and equals confirms it, because different
        // strings can share a hash. Any other name, including one whose hash matches but whose
        // text differs, falls through to the exception.
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        // Example: "TLSv1.4" matches no case and throws with that name appended.
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    @Override
    public void onClose(Connection connection, boolean b) {
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    @Override
    public void writeToLog(long millis, String str) {
    }

    public boolean isLoggable(int level) {
        boolean isLoggable = false;
        // Levels 4 and above always pass; lower levels pass only if the tag is enabled for them.
        // With the standard Log constants, debug (3) depends on the tag setting, while warning (5)
        // always passes.
        if (level >= 4 || Log.isLoggable("FirebaseCrashlytics", level)) {
            isLoggable = true;
        }

        return isLoggable;
    }

    public void logDebug(String msg) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void logVerbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void logWarning(String msg, Exception ex) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, ex);
        }
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean onOpen(Connection connection) {
        return false;
    }

    @Override
    public Object readFrom(FileInputStream stream) throws CorruptionException {
        try
        {
            JsonFormat json = JsonFormat.DEFAULT;
            // The whole stream is read first, then decoded as UTF-8 text.
            byte[] bytes = StreamUtils.readAllBytes(stream);
            Charset charset = TextCharsets.UTF_8;
            SessionConfig sessionConfig = (SessionConfig) json.decodeFromString(SessionConfig.Companion.serializer(), new String(bytes, charset));
            return sessionConfig;

        } catch (Exception e) {
            // Any failure, in reading or in decoding, surfaces as CorruptionException, the data
            // store's signal for unreadable contents.
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public void writeTo(Object obj, ByteSink byteSink) throws IOException {
        SessionConfig sessionConfig = (SessionConfig) obj;
        // Uses the same format and serializer that readFrom decodes with, so a written config
        // reads back.
        byteSink.write(StringEncoder.toBytes(JsonFormat.DEFAULT.encodeToString(SessionConfig.Companion.serializer(), sessionConfig)));
    }

    @Override
    public Object getDefaultValue() {
        return EMPTY_SESSION_CONFIG;
    }

    @Override
    public Object convert(Object obj) {
        // Only a cast: an object that is not a ResponsePayload throws ClassCastException.
        return (ResponsePayload) obj;
    }

    @Override
    public Object parse(JsonReader reader, float scale) {
        PointF p;
        switch (this.kind) {
            case 2:
                // A colour may be a bare run of numbers or wrapped in an array; the brackets are
                // consumed only when present.
                boolean isArray = reader.peek() == JsonReader$Token.BEGIN_ARRAY;
                if (isArray) {
                    reader.beginArray();
                }
                double r = reader.nextDouble();
                double g = reader.nextDouble();
                double b = reader.nextDouble();
                // Alpha is optional and defaults to 1 when the next token is not a number.
                double a = reader.peek() == JsonReader$Token.NUMBER ? reader.nextDouble() : 1.0d;
                if (isArray) {
                    reader.endArray();
                }
                // Colour components that are all at most 1 are taken as fractions and scaled to
                // 0..255. Alpha is scaled only in that case, and only if it is also at most 1.
                // Example: [1, 0.5, 0, 0.5] gives argb(127, 255, 127, 0).
                if (r <= 1.0d && g <= 1.0d && b <= 1.0d) {
                    r *= 255.0d;
                    g *= 255.0d;
                    b *= 255.0d;
                    if (a <= 1.0d) {
                        a *= 255.0d;
                    }
                }
                // The int casts truncate rather than round.
                return Color.argb((int) a, (int) r, (int) g, (int) b);
            default:
                JsonReader$Token type = reader.peek();
                if (type == JsonReader$Token.BEGIN_ARRAY) {
                    p = PointParser.parse(reader, scale);
                } else if (type == JsonReader$Token.BEGIN_OBJECT) {
                    p = PointParser.parse(reader, scale);
                } else if (type == JsonReader$Token.NUMBER) {
                    // A bare number pair is read as x then y, each multiplied by scale. The
                    // remaining values in the enclosing container are skipped, so the reader stops
                    // at its close.
                    p = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                } else {
                    // Strings, booleans and other tokens are rejected with the token named in the
                    // message.
                    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + type);
                }
                return p;
        }
    }
}
