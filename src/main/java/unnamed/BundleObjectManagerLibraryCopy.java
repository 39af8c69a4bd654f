/*
 * Gathers unrelated helpers, each behind one of the interfaces the class implements: a binary
 * search over newline-separated sorted entries for a dotted label sequence, a GET connection
 * opener, TLS socket matching, byte copying, removal of whole emoji spans around an editor cursor,
 * crash-report settings parsing, and small lookups and suppliers. The methods share no state and
 * can be called in any order. Most take everything they need as arguments, and the static ones
 * need no instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;

import com.garmerex.arc.hzd.MainApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

import kotlin.Pair;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal members that the decompiler merged into BundleObjectManager; kept verbatim here,
 * out of the build (see README).
 */
public final class BundleObjectManagerLibraryCopy implements ValueParser, CoroutineContextKey, ComponentCreator, ProtoMessageInfoFactory, SettingsParser, ByteCopier, Supplier, MessageTarget, Disposable, SocketAdapterFactory, ElapsedClock {
    // Binary search over sorted, newline-separated entries, matching the labels joined by '.'
    public static final String binarySearchByteStrings(ByteString byteString, ByteString[] byteStrings, int labelIndex) {
        // Matches are looked for among the lines between low and high; a line sorting before the
        // key sets low past it, a line sorting after it sets high to its start.
        ByteString defaultLabel = DomainLabels.DEFAULT_LABEL;
        int high = byteString.e();
        int low = 0;
        while (low < high) {
            int mid;
            // Step back to the newline before the middle entry
            for (mid = (low + high) / 2; mid > -1 && byteString.j(mid) != 10; mid--) {
            }
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward from the second byte of the line to the next newline, so each entry is
            // taken to be at least one byte long and newline-terminated.
            while (true) {
                lineEnd = lineStart + offset;
                if (byteString.j(lineEnd) == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            // Compares the key, built from byteStrings[labelIndex..] joined by '.', byte by byte
            // against the line, stopping at the first difference, at the end of the line or at the
            // end of the last label.
            while (true) {
                int labelByte;
                if (expectDot != 0) {
                    // The dot between labels uses one step of labelByteIndex, which is why it was
                    // reset to -1 rather than 0 when moving to the next label.
                    labelByte = 46;
                    expectDot = 0;
                } else {
                    byte nextLabelByte = byteStrings[currentLabel].j(labelByteIndex);
                    byte[] emptyBytes = ByteArrays.EMPTY;
                    // Masking with 0xff compares bytes as unsigned 0 to 255, matching the sorted
                    // order of the entries.
                    labelByte = nextLabelByte & 0xff;
                }
                byte lineByte = byteString.j(lineStart + lineByteIndex);
                byte[] emptyBytes = ByteArrays.EMPTY;
                compareResult = labelByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (byteStrings[currentLabel].e() != labelByteIndex) {
                    continue;
                }
                if (currentLabel == byteStrings.length - 1) {
                    break;
                }
                currentLabel++;
                labelByteIndex = -1;
                expectDot = 1;
            }
            // A positive difference means the key sorts after this line, so the search moves to
            // the lines after it.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // With all compared bytes equal, the shorter of the rest of the line and the rest
                // of the key decides the order: equal rests mean the whole line matched and it is
                // returned as text, a longer key rest means the key sorts later, and a longer line
                // rest means it sorts earlier.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = byteStrings[currentLabel].e() - labelByteIndex;
                currentLabel++;
                int length = byteStrings.length;
                for (; currentLabel < length; currentLabel++) {
                    labelRemaining += byteStrings[currentLabel].e();
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        return byteString.p(lineStart, lineLength + lineStart).o(TextCharsets.DEFAULT);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * connect() runs before returning, so a connection failure surfaces here as an IOException
     * rather than on the first read.
     */
    public static ConnectionHandle openGetConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new ConnectionHandle(httpURLConnection);
    }

    @Override
    public TlsSocketAdapter adapterFor(SSLSocket sslSocket) throws NoSuchMethodException {
        // Walks from the socket's own class up through its superclasses, so a subclass of the
        // named implementation still gets an adapter built on that superclass.
        Class<?> clazz = sslSocket.getClass();
        for (Class<?> superclass = clazz; superclass != null; superclass = superclass.getSuperclass()) {
            if (superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(superclass);
            }
        }
        // Reaching here means no class in the chain has that simple name.
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + clazz);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Matching is by fully qualified class-name prefix only, so any class in that package
        // counts.
        return StringMatcher.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public byte[] copyBytes(byte[] buffer, int offset, int length) {
        // A negative length fails when the array is created, and an offset and length past the end
        // of buffer make arraycopy throw, so callers must pass an in-range slice.
        byte[] copy = new byte[length];
        System.arraycopy(buffer, offset, copy, 0, length);
        return copy;
    }

    @Override
    public void onSignal() {
    }

    @Override
    public void onMessage(int type, Object payload) {
    }

    /**
     * Only a collapsed cursor qualifies; a null editable, negative lengths, no selection or a
     * ranged selection all return false without editing.
     */
    public static boolean deleteSpanAtCursor(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode a surrogate pair counts as one unit; for "a" then one emoji
                // with the cursor at 3 and beforeLength 1, the walk back sees the low surrogate at
                // 2, then the high one at 1, and start becomes 1.
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart:
                    {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            invalidStart:
                            while (true) {
                                // Set while a low surrogate still waits for its high surrogate
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break invalidStart;
                                        }
                                        // Running past the start of the text with no half pair
                                        // pending clamps the start to 0 instead of failing.
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            // A low surrogate without a high one before it, or a
                                            // lone high surrogate, makes the range invalid; start
                                            // becomes -1 and the method returns false.
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd:
                    {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd:
                            while (true) {
                                // Set while a high surrogate still waits for its low surrogate
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    // Running past the end of the text keeps end at the text
                                    // length, unless a high surrogate still waits for its partner.
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate != 0) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is simply widened by the given counts and clamped to
                    // the text bounds.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Any emoji span touching the range widens it to cover the whole span, so a span
                // is never cut in half.
                TextEmojiSpan[] spans = (TextEmojiSpan[]) editable.getSpans(selectionStart, end, TextEmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (TextEmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The delete runs inside a batch edit on the connection, and true is returned
                    // only when at least one span was found and deleted.
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public long elapsedRealtime() {
        // The time counts from boot and includes deep sleep, so it is not changed by wall-clock
        // edits.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isSupported(Class messageType) {
        // Only types assignable to Q are supported; messageInfoFor throws IllegalArgumentException
        // for any other.
        return com.google.android.gms.internal.measurement.Q.class.isAssignableFrom(messageType);
    }

    @Override
    public ProtoMessageInfo messageInfoFor(Class messageType) {
        if (com.google.android.gms.internal.measurement.Q.class.isAssignableFrom(messageType)) {
            try {
                Class<? extends com.google.android.gms.internal.measurement.Q> generatedMessageClass = messageType.asSubclass(com.google.android.gms.internal.measurement.Q.class);
                return (ProtoMessageInfo) com.google.android.gms.internal.measurement.Q.l(generatedMessageClass).o(3);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
            }
        }
        throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
    }

    @Override
    public Object getComponentContainer(ComponentLookup componentContainer) {
        // The executor is looked up under the ExecutorQualifier key, and a missing one fails the
        // not-null check before being wrapped as a dispatcher.
        Object executor = componentContainer.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        Checks.checkExpressionNotNull(executor, "get(...)");
        return DispatcherFactory.fromExecutor((Executor) executor);
    }

    @Override
    public Object get() {
        // Every call returns the same shared instance.
        return SingletonValue.INSTANCE;
    }

    @Override
    public Object convertResource(Object resource) {
        HttpResponseBody responseBody = (HttpResponseBody) resource;
        try {
            // The whole body is read into memory so the result can be read after the original body
            // is closed.
            ByteStringBuffer byteStringBuffer = new ByteStringBuffer();
            responseBody.source().readAll(byteStringBuffer);
            ContentType contentType = responseBody.contentType();
            long contentLength = responseBody.contentLength();
            BufferedResponseBody companion = HttpResponseBody.COMPANION;
            return new BufferedResponseBody(contentType, contentLength, byteStringBuffer);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public ReportSettings parseSettings(BundleObjectManager timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // cache_duration is in seconds and defaults to 3600, so with no expires_at the settings
        // expire one hour later: 3600 * 1000 = 3,600,000 ms after now.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // A missing session object falls back to the default of 8 custom exception events.
        SessionLimits sessionLimits = new SessionLimits(json.has("session") ? json.getJSONObject("session").optInt("max_custom_exception_events", 8) : new JSONObject().optInt("max_custom_exception_events", 8));
        // Unlike the other keys, features is required; getJSONObject throws JSONException when it
        // is absent.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        // The 1000L makes the multiplication long, so a large cache_duration cannot overflow int
        // before the current time is added.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : cacheDuration * 1000L + System.currentTimeMillis();
        return new ReportSettings(expiresAt, sessionLimits, featureFlags, uploadRatePerMinute, backoffBase, backoffStepSeconds);
    }

    public static void showLocationSettings(AppFragmentManager fragmentManager) {
        // Fails at once on a null manager, before a new sheet is created and shown under its fixed
        // tag.
        Checks.checkParameterNotNull(fragmentManager, "fragmentManager");
        AlertLocationSettingsFragment alertLocationSettingsFragment = new AlertLocationSettingsFragment();
        alertLocationSettingsFragment.show(fragmentManager, "AlertLocationSettingsFragment");
    }
}
