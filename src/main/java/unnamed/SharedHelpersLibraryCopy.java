/*
 * Gathers many unrelated interface implementations in one class; the overriding methods each serve
 * one interface, and no state links them. The only shared state is the static
 * CipherSuiteInfo.INSTANCES map, which forJavaName and createCipherSuite both write. The int kind,
 * fixed at construction, changes only toString, and the static constants give one shared instance
 * per kind. The static helpers cover hex and UTF-8 byte strings, URL encoding, HTTP protocol names
 * and class-file path checks. getCurrentProcess builds on getAppProcesses to describe this app's
 * running process.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.EmptyList;

import okhttp3.Protocol;

import okio.ByteString;

/**
 * The library parts that the decompiler merged into SharedHelpersLibraryCopy (lottie, firebase, okhttp, okio,
 * crashlytics internals). Left out of the build: see README.
 */
public class SharedHelpersLibraryCopy implements ValueParser, ComponentRegistrar2, Clearable, AnimationFactory, Keyframes, Supplier, StackTraceTrimmer, TaskContinuation, EventLogger, EdgeEffect, Serializer2, StateSaver
{
    public static SharedHelpersLibraryCopy instance;
    /**
     * DEFAULT is the same object as ONE, so it also prints the kind 1 text.
     */
    public static final SharedHelpersLibraryCopy ONE     = new SharedHelpersLibraryCopy(1);
    public static final SharedHelpersLibraryCopy DEFAULT = SharedHelpersLibraryCopy.ONE;
    public static final SharedHelpersLibraryCopy TWO     = new SharedHelpersLibraryCopy(2);
    public static final SharedHelpersLibraryCopy FOUR    = new SharedHelpersLibraryCopy(4);
    public static final SharedHelpersLibraryCopy FIVE    = new SharedHelpersLibraryCopy(5);
    public static final SharedHelpersLibraryCopy SIX     = new SharedHelpersLibraryCopy(6);
    public static final SharedHelpersLibraryCopy EIGHT   = new SharedHelpersLibraryCopy(8);
    public static final SharedHelpersLibraryCopy NINE    = new SharedHelpersLibraryCopy(9);
    public static final SharedHelpersLibraryCopy TEN     = new SharedHelpersLibraryCopy(10);

    /**
     * Any int is accepted; only toString reads kind.
     */
    public SharedHelpersLibraryCopy(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a BasicAnimation from only the spec's start, end and duration fields.
     */
    @Override
    public Animation createAnimation(AnimationSpec kp) {
        return new BasicAnimation(kp.start, kp.end, kp.duration);
    }

    /**
     * Together with getStartDelayProgress, this reports the full 0 to 1 progress range with no
     * start delay.
     */
    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public boolean isValueChanged(float value) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Reads one value, scales it and rounds it with Math.round: 2.4 read at scale 2.0 gives 4.8,
     * returned as 5.
     */
    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.a reader, float scale) {
        return Math.round(JsonReaders.readValue(reader) * scale);
    }

    @Override
    public float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * The dependency key pairs the BackgroundExecutor qualifier with the Executor type; a null
     * result fails the not-null check before it reaches ExecutorDispatchers.asDispatcher.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        Object executor = componentContainer.g(new ComponentDependencies(BackgroundExecutor.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(executor, "get(...)");
        return ExecutorDispatchers.asDispatcher((Executor) executor);
    }

    /**
     * Every call returns the same EmptyValue.INSTANCE.
     */
    @Override
    public Object get() {
        return EmptyValue.INSTANCE;
    }

    /**
     * Closes the response body without reading it, so the converted result is always null.
     */
    @Override
    public Object apply(Object response) {
        ((ResponseBody) response).close();
        return null;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        int int0 = stackTrace.length;
        // A trace of up to 1024 frames comes back as the same array; a 1500-frame trace becomes
        // frames 0 to 511 followed by 988 to 1499, dropping the 476 frames in between.
        if (int0 <= 1024) {
            return stackTrace;
        }
        // Keep the first and the last 512 frames
        StackTraceElement[] array = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, array, 0, 512        );
        System.arraycopy(stackTrace, int0 - 512, array, 512, 512);
        return array;
    }

    /**
     * isEmpty always answers true, and isCachedValueEnabled always false.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isCachedValueEnabled(float value) {
        return false;
    }

    /**
     * The value from task.i() must be a Bundle or the cast throws; without a notification_data
     * Intent in it, the continuation yields null instead of a NotificationIntent.
     */
    @Override
    public Object then(Task task) {
        Intent intent = (Intent) ((Bundle) task.i()).getParcelable("notification_data");
        if (intent != null) {
            return new NotificationIntent(intent);
        }
        return null;
    }

    /**
     * The event bundle is dropped; level 3 is Log.DEBUG, so the message is written only when debug
     * logging is enabled for the FirebaseCrashlytics tag.
     */
    @Override
    public void logEvent(Bundle extras) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Both scroll callbacks ignore their arguments and do nothing.
     */
    @Override
    public void onScrollLimit(int deltaX, int deltaY, int rangeX, boolean sync) {
    }

    @Override
    public void onScrollProgress(int deltaX, int deltaY, int rangeX, int rangeY) {
    }

    /**
     * Returns one shared CipherSuiteInfo per name: a cache hit returns at once; otherwise the name
     * with its TLS_ or SSL_ prefix swapped is tried, so TLS_X finds an entry stored as SSL_X; only
     * when both lookups miss is a new suite made for javaName.
     */
    public synchronized CipherSuiteInfo forJavaName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap linkedHashMap = CipherSuiteInfo.INSTANCES;

        CipherSuiteInfo cipherSuite = (CipherSuiteInfo) linkedHashMap.get(javaName);
        if (cipherSuite != null) {
            return cipherSuite;
        }

        // Look the suite up under its alternate TLS_/SSL_ prefix
        String astmSpecName;

        if (ByteEncoder.startsWith(javaName, "TLS_", false)) {
            String suffix = javaName.substring(4);
            Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
            astmSpecName = "SSL_".concat(suffix);
        } else if (ByteEncoder.startsWith(javaName, "SSL_", false)) {
            String suffix = javaName.substring(4);
            Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
            astmSpecName = "TLS_".concat(suffix);
        } else {
            // A name with neither prefix is looked up a second time under itself, so it misses
            // again and gets a new suite.
            astmSpecName = javaName;
        }

        cipherSuite = (CipherSuiteInfo) linkedHashMap.get(astmSpecName);
        if (cipherSuite == null) {
            cipherSuite = new CipherSuiteInfo(javaName);
        }

        // Storing the result under javaName lets the next call for that name return at the first
        // lookup; an alternate-prefix hit ends up under both names as one object.
        linkedHashMap.put(javaName, cipherSuite);
        return cipherSuite;
    }

    @Override
    public String toString() {
        // Only kind 1 has its own text; every other kind falls back to Object.toString.
        switch (kind) {
            case 1:
                return "Mod2 Boundary Node Rule";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the listed process whose pid matches this one. When none matches, a record is built
     * from the process name instead, with importance 0 and defaultProcess false.
     */
    public ProcessDetails getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int pid = android.os.Process.myPid();
        ArrayList appProcesses = SharedHelpersLibraryCopy.getAppProcesses(context);

        ProcessDetails process = null;
        for (Object next : appProcesses) {
            ProcessDetails process2 = (ProcessDetails) next;
            if (((ProcessDetailsImpl) process2).pid == pid) {
                process = process2;
                break;
            }
        }

        ProcessDetails process3 = process;
        if (process3 == null) {
            String packageName;
            // Releases after TIRAMISU take the name from Process.myProcessName, which must not be
            // null; older ones use Application.getProcessName and take an empty string when it
            // gives null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                packageName = android.os.Process.myProcessName();
                Intrinsics.checkNotNull(packageName);
            } else {
                packageName = Application.getProcessName();
                if (packageName == null) packageName = "";
            }
            Intrinsics.checkNotNullParameter(packageName, "processName");
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = packageName;
            builder.pid = pid;
            // Bits 1, 2 and 4 of setFlags are set here just as in getAppProcesses, alongside the
            // pid, importance and defaultProcess assignments.
            builder.setFlags = (byte) (builder.setFlags | 1);
            builder.importance = 0;
            builder.defaultProcess = false;
            builder.setFlags = (byte) (builder.setFlags | 2);
            builder.setFlags = (byte) (builder.setFlags | 4);
            process3 = builder.build();
        }

        return process3;
    }

    /**
     * Returns false only when the last path segment ends with .class. The segment starts after the
     * separator index, searched with SLASH first and with BACKSLASH only when that finds -1.
     * Without either separator the whole name is checked, except in the volume-letter case.
     */
    public static final boolean isNotClassFile(ResourcePath rl) {
        ResourcePath it = rl;

        ResourcePath root = ResourceFiles.ROOT;

        ByteString name = it.bytes;
        int index = ByteString.l(name, PathSeparators.SLASH);
        if (index == -1) {
            index = ByteString.l(it.bytes, PathSeparators.BACKSLASH);
        }
        ByteString nameWithoutExtension;
        if (index != -1) {
            nameWithoutExtension = ByteString.q(name, index + 1, 0, 2);
        } else if (it.volumeLetter() != null && name.e() == 2) {
            nameWithoutExtension = ByteString.m;
        } else {
            nameWithoutExtension = name;
        }
        ByteString nameWithoutExtension2 = nameWithoutExtension;

        if (ByteEncoder.endsWith(nameWithoutExtension2.s(), ".class", true)) {
            return false;
        }
        return true;
    }

    /**
     * Uri.encode with a null allow list escapes every character except letters, digits and
     * _-!.~'()*, so a b/c becomes a%20b%2Fc.
     */
    public static String urlEncode(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String encode = Uri.encode(s, null);
        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
        return encode;
    }

    /**
     * Comparing with 0 rather than 1 keeps negatives right: -3 % 2 is -1, which still counts as
     * odd.
     */
    public boolean isOdd(int i) {
        return i % 2 != 0;
    }

    public static ByteString decodeHex(String str) {
        // An odd length is rejected before any byte is built, because each byte needs two
        // characters.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        byte[] bArr = new byte[str.length() / 2];
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            // Each pair gives the first digit's value times 16 plus the second's, so values 1 and
            // 15 make 31; the byte cast wraps anything above 127, so 15 and 15 give 255, stored as
            // -1.
            bArr[i] = (byte) ((WindowController.decodeHexDigit(str.charAt(i2)) << 4) + WindowController.decodeHexDigit(str.charAt(i2 + 1)));
        }
        return new ByteString(bArr);
    }

    public static ByteString encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteString = new ByteString(bytes);
        byteString.c = str;
        return byteString;
    }

    /**
     * The first parameter is ignored; put replaces any suite already cached under javaName, where
     * forJavaName would reuse it.
     */
    public static final CipherSuiteInfo createCipherSuite(SharedHelpersLibraryCopy secretBasicConnection, String javaName) {
        CipherSuiteInfo a = new CipherSuiteInfo(javaName);
        CipherSuiteInfo.INSTANCES.put(javaName, a);
        return a;
    }

    /**
     * The constants are tried in order, each by exact equality with its Protocol.a value; only
     * HTTP_3 accepts a string that merely starts with its value, and anything unmatched throws
     * IOException.
     */
    public static Protocol parseProtocol(String protocol) throws IOException {
        Protocol protocol2 = Protocol.HTTP_1_0;
        if (!protocol.equals(Protocol.a(protocol2))) {
            protocol2 = Protocol.HTTP_1_1;
            if (!protocol.equals(Protocol.a(protocol2))) {
                protocol2 = Protocol.H2_PRIOR_KNOWLEDGE;
                if (!protocol.equals(Protocol.a(protocol2))) {
                    protocol2 = Protocol.HTTP_2;
                    if (!protocol.equals(Protocol.a(protocol2))) {
                        protocol2 = Protocol.SPDY_3;
                        if (!protocol.equals(Protocol.a(protocol2))) {
                            protocol2 = Protocol.QUIC;
                            if (!protocol.equals(Protocol.a(protocol2))) {
                                protocol2 = Protocol.HTTP_3;
                                if (!ByteEncoder.startsWith(protocol, Protocol.a(protocol2), false)) {
                                    throw new IOException("Unexpected protocol: ".concat(protocol));
                                }
                            }
                        }
                    }
                }
            }
        }
        return protocol2;
    }

    /**
     * Lists each running process with this app's uid as ProcessDetails. A missing activity manager
     * or a null process list gives an empty list, and null entries are filtered out before the uid
     * check.
     */
    public static ArrayList getAppProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");

        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.a;
        }

        ArrayList p = CollectionUtils.filterNotNull(runningAppProcesses);
        ArrayList arrayList = new ArrayList();
        Iterator it = p.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            RunningAppProcessInfo procInfo = (RunningAppProcessInfo) next;
            if (procInfo.uid == uid) {
                arrayList.add(next);
            }
        }

        ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            RunningAppProcessInfo runningAppProcessInfo = (RunningAppProcessInfo) it2.next();
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String str = runningAppProcessInfo.processName;
            // A process without a name throws NullPointerException and aborts the whole list.
            if (str == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = str;
            builder.pid = runningAppProcessInfo.pid;
            builder.setFlags = (byte) (builder.setFlags | 1);
            builder.importance = runningAppProcessInfo.importance;
            builder.setFlags = (byte) (builder.setFlags | 2);
            // defaultProcess is true only for the process whose name equals the application's
            // processName exactly; a name with anything added to it does not count.
            builder.defaultProcess = Intrinsics.areEqual(str, processName);
            builder.setFlags = (byte) (builder.setFlags | 4);
            arrayList3.add(builder.build());
        }
        return arrayList3;
    }

    /**
     * Set once by the constructor and read only by toString.
     */
    public final int kind;
}
