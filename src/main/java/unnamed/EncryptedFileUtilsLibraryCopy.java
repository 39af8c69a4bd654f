/*
 * Static helpers and an abstract base that leaves key and value matching to subclasses. The
 * helpers cover string interleaving, cutting long texts for messages, Kotlin function arity and
 * cast checks, kotlinx.serialization JSON error builders, polymorphic deserializer lookup, and TLS
 * handshake capture from an SSLSession. They also cover receiver registration and permission
 * checks that depend on the API level, clamping, and a ColorStateList cache keyed by resources and
 * theme. The JSON error builders share truncateForLog, so any input or output quoted in a message
 * stays short.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.ImageView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData;
import com.garmerex.arc.hzd.lib.models.SeverityLevelData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

import okhttp3.TlsVersion;

/**
 * Library-internal members that the decompiler merged into EncryptedFileUtils; kept verbatim here,
 * out of the build (see README).
 */
public abstract class EncryptedFileUtilsLibraryCopy implements SequenceListener {
    public static final Object NO_VALUE = null;
    public static PassphraseCache passphraseCache;
    public static final NamedToken NO_OWNER = new NamedToken("NO_OWNER", 3);
    public static final ClientType CLIENT_TELEMETRY_TYPE = new ClientType(1L, "CLIENT_TELEMETRY");
    public static final ClientType[] CLIENT_TYPES = {EncryptedFileUtils.CLIENT_TELEMETRY_TYPE};

    /**
     * Returns true as soon as any destination yielded by descendants with ParentLookup(6) has node
     * id i. If none matches, including when the sequence is empty, it returns false.
     */
    public static final boolean hasTypeInTree(int i, EntryDestination entryDestination) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryDestination, "<this>");
        int defaultId = EntryDestination.DEFAULT_ID;
        Iterator it = KotlinExtensions.descendants(entryDestination, new ParentLookup(6)).iterator();
        while (it.hasNext()) {
            if (((EntryDestination) it.next()).node.id == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Alternates characters, starting with str. str must be as long as str2 or one character
     * longer: "ace" and "bd" give "abcde", while "ab" and "abc" throw.
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * From API 33 the receiver is registered with flag 2; earlier versions pass no flags.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2) : context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    /**
     * Texts shorter than 200 characters are returned whole. With a position, about 30 characters
     * on each side of it are kept, clamped to the text, and "....." marks each side that was cut:
     * length 300 with i 100 keeps 70 to 130 with dots on both sides. With i equal to -1, the last
     * 60 characters follow a leading ".....".
     */
    public static final CharSequence truncateForLog(CharSequence charSequence, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence.length() >= 200) {
            String ellipsis = ".....";
            if (i != -1) {
                int i2 = i - 30;
                int i3 = i + 30;
                String str = i2 <= 0 ? "" : ".....";
                String str2 = i3 >= charSequence.length() ? "" : ellipsis;
                StringBuilder sb = StringHelpers.builderOf(str);
                int start = i2 >= 0 ? i2 : 0;
                int length = charSequence.length();
                return sb.append(charSequence.subSequence(start, i3 > length ? length : i3).toString()).append(str2).toString();
            }
            int length = charSequence.length() - 60;
            if (length > 0) {
                return "....." + charSequence.subSequence(length, charSequence.length()).toString();
            }
        }
        return charSequence;
    }

    public static boolean isArityOf(int i, Object obj) {
        // The arity comes from FunctionBase when obj has it, otherwise from whichever of Function0
        // to Function4 it implements. A Function matching none of these counts as -1, and anything
        // that is not a Function gives false.
        return (obj instanceof Function) && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : -1) == i;
    }

    public static void throwClassCastException(Object obj, String typeName) {
        // The message names the class of obj, or "null" for a null obj, followed by the target
        // type name.
        String message = (obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + typeName;
        ClassCastException exception = new ClassCastException(message);
        kotlin.jvm.internal.Intrinsics.sanitizeStackTrace(exception, EncryptedFileUtils.class.getName());
        throw exception;
    }

    public static final void throwIllegalArgument(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwInvalidFloatingPoint(JsonLexer lexer, Number number) {
        // If the lexer call returns, the throw null raises a NullPointerException, so this method
        // never returns normally.
        JsonLexer.failWithDefaults(lexer, "Unexpected special floating-point value " + number
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        throw null;
    }

    public static DeferredResult createDeferred() {
        DeferredResult deferred = new DeferredResult(true);
        deferred.attachParent(null);
        return deferred;
    }

    public static final JsonDecodingException invalidFloatingPointDecoded(Number number, String key, String output) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
        // Offset -1 adds no offset prefix, and the quoted output is cut to its last 60 characters
        // once it reaches 200.
        return jsonDecodingException(-1,
                "Unexpected special floating-point value " + number + " with key " + key
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: "
                + truncateForLog(output, -1));
    }

    public static final JsonEncodingException invalidFloatingPointEncoded(Number number, String output) {
        return new JsonEncodingException("Unexpected special floating-point value " + number
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: "
                + truncateForLog(output, -1));
    }

    public static final JsonEncodingException invalidKeyKindException(TypeDescriptor descriptor) {
        return new JsonEncodingException("Value of type '" + descriptor.getSerialName()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + descriptor.getKind()
                + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    public static final JsonDecodingException jsonDecodingException(int offset, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // A non-negative offset is prefixed, e.g. 12 gives "Unexpected JSON token at offset 12:
        // ...". A negative offset leaves the message unchanged.
        if (offset >= 0) {
            message = "Unexpected JSON token at offset " + offset + ": " + message;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        return new JsonDecodingException(message);
    }

    public static final JsonDecodingException jsonDecodingExceptionWithInput(int offset, String message, CharSequence input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        // The quoted input is cut to about 30 characters on each side of the offset once it
        // reaches 200 characters.
        return jsonDecodingException(offset, message + "\nJSON input: " + truncateForLog(input, offset));
    }

    public static MutexImpl createMutex() {
        return new MutexImpl(false);
    }

    public static Map asMutableMap(LinkedHashMap map) {
        // A map marked as a read-only Kotlin map, that is KMappedMarker without KMutableMap, is
        // refused with a ClassCastException; any other map is returned as given.
        if (map instanceof KMappedMarker && !(map instanceof KMutableMap)) {
            throwClassCastException(map, "kotlin.collections.MutableMap");
            throw null;
        }
        return map;
    }

    public static void checkFunctionArity(int arity, Object obj) {
        // A null obj passes. A non-null obj must have the given arity, otherwise the
        // ClassCastException names the matching FunctionN type.
        if (obj != null && !isArityOf(arity, obj)) {
            throwClassCastException(obj, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Before API 33 the notification permission maps to whether notifications are enabled.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            // 0 and -1 are PackageManager's granted and denied values, so callers can compare this
            // result as usual.
            if (new NotificationsHelper(context).notificationManager.areNotificationsEnabled()) {
                return 0;
            }
            return -1;
        }
        // Any other permission, and every permission from API 33 on, is checked for this process's
        // pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static float clampFloat(float value, float min, float max) {
        // min is tested before max, so with min above max the result depends on the value:
        // clampInt(5, 10, 0) gives 10, and clampInt(5, 3, 0) gives 0.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static final TypeStrategy findPolymorphicDeserializer(PolymorphicTypeSerializer serializer, CompositeReader reader, String serialName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "<this>");
        // The registry's polymorphic names for the base class are searched by serialName first. If
        // that fails, a default provider for the base class is called with serialName, provided it
        // is a one-argument function. If neither yields a strategy, the subtype-not-registered
        // error is thrown.
        SerializerRegistry registry = reader.getRegistry();
        serializer.getClass();
        registry.getClass();
        Map map = (Map) ((Map) registry.polymorphicNames).get(serializer.getBaseClass());
        TypeStrategy strategy;
        if (map != null) {
            strategy = (TypeStrategy) map.get(serialName);
        } else {
            strategy = null;
        }
        if (strategy == null) {
            strategy = null;
        }
        if (strategy == null) {
            Object provider = ((Map) registry.defaultDeserializers).get(serializer.getBaseClass());
            Function1 function;
            if (isArityOf(1, provider)) {
                function = (Function1) provider;
            } else {
                function = null;
            }
            if (function != null) {
                strategy = (TypeStrategy) function.invoke(serialName);
            } else {
                strategy = null;
            }
        }
        if (strategy == null) {
            SerializerErrors.throwSubtypeNotRegistered(null, serialName);
            throw null;
        }
        return strategy;
    }

    public static final TypeStrategy findPolymorphicSerializer(PolymorphicTypeSerializer serializer, kotlinx.serialization.json.internal.e encoder, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        SerializerRegistry registry = encoder.e;
        serializer.getClass();
        registry.getClass();
        throw null;
    }

    public static HandshakeInfo handshakeFromSession(SSLSession session) throws IOException {
        String cipherSuite = session.getCipherSuite();
        // A missing cipher suite or protocol throws IllegalStateException. The null cipher suites
        // and the "NONE" protocol throw IOException instead.
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuiteInfo cipherSuiteInfo = CipherSuiteInfo.registry.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion.Companion.getClass();
        TlsVersion version = TlsVersions.forJavaName(protocol);
        List peerCertificates;
        // An unverified peer gives an empty peer certificate list instead of failing the handshake
        // capture.
        try {
            peerCertificates = CertificateLists.toList(session.getPeerCertificates());
        } catch (SSLPeerUnverifiedException e) {
            peerCertificates = EmptyList.INSTANCE;
        }
        return new HandshakeInfo(version, cipherSuiteInfo, CertificateLists.toList(session.getLocalCertificates()), new ConstantSupplier(26, peerCertificates));
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThemedResourcesKey key = new ThemedResourcesKey(resources, theme);
        ColorStateList list = null;
        ColorStateList cached;
        // The cache is looked up under LOCK by resources and theme, then by id. An entry is used
        // only if it was stored for the current configuration and the same theme hash, with 0
        // standing for no theme; a stale entry is removed.
        synchronized (ColorListCache.LOCK) {
            SparseArray array = (SparseArray) ColorListCache.entries.get(key);
            cached = null;
            if (array != null && array.size() > 0) {
                CachedColorList entry = (CachedColorList) array.get(id);
                if (entry != null) {
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        array.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // Each thread reuses its own TypedValue, so repeated lookups need no new allocation and no
        // lock.
        ThreadLocal typedValues = ColorListCache.typedValues;
        TypedValue value = (TypedValue) typedValues.get();
        if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
        }
        resources.getValue(id, value, true);
        int type = value.type;
        // Plain color values are left to the framework; only XML color lists are inflated here.
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                list = ColorListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xml.close();
            }
        }
        // Only lists inflated from XML are cached. If inflation fails or is skipped,
        // Resources.getColorStateList supplies the list and nothing is stored.
        if (list != null) {
            synchronized (ColorListCache.LOCK) {
                WeakHashMap entries = ColorListCache.entries;
                SparseArray array = (SparseArray) entries.get(key);
                if (array == null) {
                    array = new SparseArray<>();
                    entries.put(key, array);
                }
                array.append(id, new CachedColorList(list, key.resources.getConfiguration(), theme));
            }
        } else {
            list = resources.getColorStateList(id, theme);
        }
        return list;
    }

    public static final void throwTrailingComma(JsonLexer lexer, String entity) {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        // The error is reported one position before the lexer's current position, which is where
        // the comma sits, and throw null keeps the method from returning normally.
        lexer.fail(lexer.currentPosition - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Subclasses decide how keys and values match. reset and release do nothing here, so a
     * subclass needs to override only the ones it uses.
     */
    public abstract boolean matchesKey(Object obj, Object obj2);

    public abstract boolean matchesValue(Object obj, Object obj2);

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }
}
