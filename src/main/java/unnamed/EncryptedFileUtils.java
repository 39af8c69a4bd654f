package unnamed;
import kotlin.jvm.internal.Intrinsics;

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
 * Static helpers for passphrase files, JSON errors, permissions and view setup. Subclasses only
 * supply matchesKey and matchesValue; reset and release do nothing here.
 */
public abstract class EncryptedFileUtils implements SequenceListener {
    /**
     * Prefix of the keystore alias, followed by the passphrase key. Changing it means existing
     * files can no longer be decrypted, because a new key is generated under the new alias.
     */
    private static final String MASTER_KEY_ALIAS = "db_passphrase_master_key_";
    /**
     * Changing this directory or the extension below leaves existing passphrase files unreachable,
     * so new passphrases get created.
     */
    private static final String PASSPHRASE_DIR_NAME = "phrases";
    private static final String PASSPHRASE_ENCRYPTION_ALGORITHM = "AES/GCM/NoPadding";
    private static final String PASSPHRASE_FILE_EXTENSION = ".encrypted";
    private static final int PASSPHRASE_KEY_SIZE_BITS = 128;
    public static final Object NO_VALUE = null;
    public static PassphraseCache passphraseCache;
    public static final NamedToken NO_OWNER = new NamedToken("NO_OWNER", 3);
    public static final ClientType CLIENT_TELEMETRY_TYPE = new ClientType(1L, "CLIENT_TELEMETRY");
    public static final ClientType[] CLIENT_TYPES = {EncryptedFileUtils.CLIENT_TELEMETRY_TYPE};

    /**
     * Makes a 32-byte random passphrase and writes it encrypted under secretKey. Any encryption or
     * write failure is reported and rethrown as IOException, so the caller never gets a passphrase
     * that was not stored.
     */
    public static byte[] createAndStorePassphrase(String str, SecretKey secretKey, File file) throws IOException, NoSuchAlgorithmException {
        SecureRandom strong = SecureRandom.getInstanceStrong();
        byte[] bArr = new byte[32];
        strong.nextBytes(bArr);
        try {
            encryptToFile(bArr, secretKey, file);
            return bArr;
        } catch (Exception e) {
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("PassphraseManager: Failed to encrypt and store new passphrase for " + str);
            crashReporter.recordException(e);
            throw new IOException("Failed to secure passphrase storage.", e);
        }
    }

    /**
     * Reads a file written by encryptToFile and returns the plaintext. A file under 12 bytes fails
     * with IOException. A wrong key, tampered bytes or a tag mismatch fail in doFinal.
     */
    public static byte[] decryptFile(SecretKey secretKey, File file) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] doFinal;
        try {
            // The file starts with the 12-byte GCM IV, followed by the ciphertext.
            byte[] bArr = new byte[12];
            int i;
            int read;
            // read may return fewer bytes than asked for, so keep reading until all 12 IV bytes
            // arrive or the stream ends.
            for (i = 0; i < 12; i += read) {
                read = fileInputStream.read(bArr, i, 12 - i);
                if (read == -1) {
                    break;
                }
            }
            if (i != 12) {
                throw new IOException("File does not contain a valid IV");
            }
            byte[] readAllBytes = readAllBytes(fileInputStream);
            Cipher cipher = Cipher.getInstance(PASSPHRASE_ENCRYPTION_ALGORITHM);
            // Mode 2 is DECRYPT_MODE. The 128 here is the GCM tag length in bits, and it must
            // match the tag length used when the file was written.
            cipher.init(2, secretKey, new GCMParameterSpec(PASSPHRASE_KEY_SIZE_BITS, bArr));
            doFinal = cipher.doFinal(readAllBytes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        } catch (Throwable th) {
            // The stream is closed on both paths: here with the failure kept as the primary
            // exception, and after the try on success.
            try {
                throw th;
            } finally {
                Builders.closeSuppressed(fileInputStream, th);
            }
        }
        fileInputStream.close();
        return doFinal;
    }

    /**
     * Writes the IV followed by the ciphertext with its GCM tag. FileOutputStream truncates any
     * existing file, so a failed write can leave it partial.
     */
    public static void encryptToFile(byte[] bArr, SecretKey secretKey, File file) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(PASSPHRASE_ENCRYPTION_ALGORITHM);
        // Mode 1 is ENCRYPT_MODE. No IV is passed, so the provider picks a fresh one, and it is
        // read back before doFinal so it can be stored.
        cipher.init(1, secretKey);
        byte[] iv = cipher.getIV();
        byte[] doFinal = cipher.doFinal(bArr);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(iv);
            fileOutputStream.write(doFinal);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Builders.closeSuppressed(fileOutputStream, th);
            }
        }
        fileOutputStream.close();
    }

    /**
     * Returns the AES key stored under this alias, or generates one if there is none. An entry
     * that is not a secret key counts as missing.
     */
    public static SecretKey getOrCreateMasterKey(String str) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded before entries can be read. It takes no
        // stream or password.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(str, null);
        KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        SecretKey secretKey = secretKeyEntry != null ? secretKeyEntry.getSecretKey() : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purposes 3 means encrypt and decrypt. Block mode and padding must match the
        // "AES/GCM/NoPadding" transformation, or cipher init fails.
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(str, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        keyGenerator.init(build);
        SecretKey generateKey = keyGenerator.generateKey();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }

    /**
     * Returns the passphrase as a byte[] on success, or a kotlin Result failure object, so callers
     * must check the type. No exception escapes.
     */
    public static Serializable getOrCreatePassphrase(Context context, String passphraseKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passphraseKey, "passphraseKey");
        String alias = MASTER_KEY_ALIAS.concat(passphraseKey);
        SecretKey secretKey;
        try {
            secretKey = getOrCreateMasterKey(alias);
        } catch (Exception e) {
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("Unable to create master key.");
            crashReporter.recordException(e);
            return (Serializable) ResultKt.createFailure(e);
        }
        File directory = new File(context.getFilesDir(), PASSPHRASE_DIR_NAME);
        if (!directory.exists()) {
            Pair pair;
            try {
                // mkdirs can return false without throwing. In that case a generic
                // RuntimeException is reported in place of a SecurityException.
                Boolean created = directory.mkdirs();
                pair = new Pair<>(created, null);
            } catch (SecurityException e) {
                Boolean created = Boolean.FALSE;
                pair = new Pair<>(created, e);
            }
            boolean created = (Boolean) pair.a();
            RuntimeException error = (SecurityException) pair.b();
            if (!created) {
                if (error == null) {
                    error = new RuntimeException("Failed to create directory");
                }
                CrashReporter crashReporter = CrashReporter.getInstance();
                crashReporter.log("Unable to create phrases subdirectory to store files in.");
                crashReporter.recordException(error);
                return (Serializable) ResultKt.createFailure(error);
            }
        }
        File passphraseFile = new File(directory, passphraseKey.concat(PASSPHRASE_FILE_EXTENSION));
        Serializable result;
        try {
            if (passphraseFile.exists()) {
                // A file that cannot be decrypted is deleted and replaced with a fresh passphrase.
                // Anything tied to the old passphrase cannot be opened with the new one.
                try {
                    result = decryptFile(secretKey, passphraseFile);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(new IOException("Failed to decrypt passphrase for ".concat(passphraseKey), e));
                    passphraseFile.delete();
                    result = createAndStorePassphrase(passphraseKey, secretKey, passphraseFile);
                }
            } else {
                result = createAndStorePassphrase(passphraseKey, secretKey, passphraseFile);
            }
        } catch (Throwable th) {
            // Also catches a failure from creating the replacement passphrase, so the caller still
            // gets a failure object and not a thrown exception.
            result = (Serializable) ResultKt.createFailure(th);
        }
        return result;
    }

    /**
     * Copies until read returns -1. A read of 0 bytes just loops again.
     */
    public static void copyStream(FileInputStream fileInputStream, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byte[] bArr = new byte[8192];
        for (int read = fileInputStream.read(bArr); read >= 0; read = fileInputStream.read(bArr)) {
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    /**
     * Linear search over the descendants of entryDestination. Returns true as soon as any node id
     * equals i.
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
     * Alternates characters, starting with str. str must be the same length as str2 or one char
     * longer, e.g. "ace" and "bd" give "abcde". Any other lengths throw IllegalArgumentException.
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
     * Runs only when the source exists and the target does not, so running it again is harmless. A
     * read failure leaves both files as they are.
     */
    public static void migratePassphraseFile(File file, File file2, String str) {
        if (!file.exists() || file2.exists()) {
            return;
        }
        BundleObjectManager.getZeroInstance().getClass();
        byte[] bArr = null;
        try {
            bArr = BundleObjectManager.readBytes(new FileInputStream(file));
        } catch (Exception unused) {
        }
        if (bArr != null) {
            // The source is deleted only after the encrypted copy is saved. On failure, a partial
            // target is removed so the next run retries.
            if (!(saveEncryptedFile(bArr, str, file2) instanceof Result.Failure)) {
                file.delete();
            } else if (file2.exists()) {
                file2.delete();
            }
        }
    }

    public static final byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        // The buffer starts at 8192 bytes or the reported available size, whichever is larger.
        // available is only a hint, and the buffer grows as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        copyStream(fileInputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Returns the decrypted bytes, or a Result failure object. If no key exists yet, one is
     * generated, and decryption of an existing file then fails into the failure path.
     */
    public static Serializable readEncryptedFile(File file, String str) {
        try {
            SecretKey orCreateMasterKey = getOrCreateMasterKey(MASTER_KEY_ALIAS.concat(str));
            return decryptFile(orCreateMasterKey, file);
        } catch (Exception e) {
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("Unable to read encrypted file");
            crashReporter.recordException(e);
            return (Serializable) ResultKt.createFailure(e);
        }
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // From API 33 the flags value 2 marks the receiver exported. Older releases get 0.
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2) : context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    /**
     * Returns Unit on success or a Result failure object. Callers test for Result.Failure, as
     * migratePassphraseFile does.
     */
    public static Object saveEncryptedFile(byte[] bArr, String str, File file) {
        try {
            SecretKey orCreateMasterKey = getOrCreateMasterKey(MASTER_KEY_ALIAS.concat(str));
            encryptToFile(bArr, orCreateMasterKey, file);
            return Unit.INSTANCE;
        } catch (Exception e) {
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("Unable to save encrypted file");
            crashReporter.recordException(e);
            return ResultKt.createFailure(e);
        }
    }

    public static void setLanguageButton(ImageView imageView) {
        Context context = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String string = SharedHelpers.getSettingsPreferences(context).getString("language", "en");
        // A stored null falls back to English. Only "es" picks the Spanish icon; every other value
        // shows English.
        if (string == null) {
            string = "en";
        }
        Strings strings = Strings.INSTANCE;
        Pair[] pairs = new Pair[1];
        Context applicationContext = imageView.getContext().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        pairs[0] = new Pair<>("LANGUAGE", Strings.getLocale(applicationContext).getDisplayLanguage());
        imageView.setContentDescription(Strings.getString("LANGUAGE_BUTTON_ACCESSIBILITYHINT", pairs));
        if (string.equals("es")) {
            imageView.setImageResource(R.drawable.language_es);
        } else {
            imageView.setImageResource(R.drawable.language_en);
        }
        imageView.setOnClickListener(new LanguageClickListener(2));
    }

    /**
     * An override icon id from alertEventMetaData replaces num. When the bitmap is missing from
     * MediaCache, the fallback marker is used.
     */
    public static void setSeverityIcon(Context context, ImageView imageView, Integer num, AlertEventMetaData alertEventMetaData, boolean z) {
        LayerDrawable layerDrawable;
        Integer overrideIconId;
        Object severityLevelId;
        imageView.setVisibility(0);
        if (alertEventMetaData != null && (overrideIconId = alertEventMetaData.getOverrideIconId()) != null) {
            num = overrideIconId;
        }
        Drawable drawable = null;
        String iconName = num != null ? String.valueOf(num.intValue()) : null;
        Bitmap bitmap = MediaCache.loadBitmap(context, iconName == null ? "" : iconName);
        Drawable drawable2;
        if (bitmap != null) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            drawable2 = new BitmapDrawable(resources, bitmap);
        } else {
            drawable2 = context.getDrawable(R.drawable.ic_alert_marker_fallback);
        }
        // Preserved override icons keep their own colours: no white tint and no severity
        // background.
        if (drawable2 != null && (alertEventMetaData == null || alertEventMetaData.getOverrideIconId() == null || !alertEventMetaData.isPreserveIcon())) {
            drawable2.setTint(context.getColor(R.color.arcWhite));
        }
        if (alertEventMetaData == null || alertEventMetaData.getOverrideIconId() == null || !alertEventMetaData.isPreserveIcon()) {
            Drawable drawable3 = context.getDrawable(R.drawable.hazard_icon_background);
            // mutate so the tint does not change the shared drawable state other users of this
            // resource see.
            Drawable mutate = drawable3 != null ? drawable3.mutate() : null;
            if (mutate != null) {
                SeverityLevels severityLevels = SeverityLevels.INSTANCE;
                if (alertEventMetaData != null) {
                    severityLevelId = alertEventMetaData.getSeverityLevelId();
                } else {
                    severityLevelId = null;
                }
                // Unknown or missing severity ids fall back to the default level.
                SeverityLevelData severityLevelData = (SeverityLevelData) ((Map) SeverityLevels.byId).get(severityLevelId);
                if (severityLevelData == null) {
                    severityLevelData = SeverityLevels.defaultLevel;
                }
                mutate.setTint(severityLevelData.getForegroundColour(context, z));
                drawable = mutate;
            }
        }
        layerDrawable = new LayerDrawable((Drawable[]) ArrayUtils.asList(new Drawable[]{drawable, drawable2}).toArray(new Drawable[0]));
        int numberOfLayers = layerDrawable.getNumberOfLayers() - 1;
        if (numberOfLayers >= 0) {
            int i = 0;
            while (true) {
                layerDrawable.setLayerSize(i, -1, -1);
                if (i == numberOfLayers) {
                    break;
                } else {
                    i++;
                }
            }
        }
        imageView.setImageDrawable(layerDrawable);
    }

    /**
     * Shortens text of 200 or more chars for error messages. With i set, it keeps 30 chars on each
     * side of i, e.g. length 300, i 100 gives "....." + chars 70..129 + ".....". With i of -1, it
     * keeps the last 60 chars. Shorter text is returned unchanged.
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

    /**
     * Kotlin lambdas report their declared arity through FunctionBase. Other objects are matched
     * by the Function0..Function4 interfaces only.
     */
    public static boolean isArityOf(int i, Object obj) {
        return (obj instanceof Function) && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : -1) == i;
    }

    public static void throwClassCastException(Object obj, String typeName) {
        String message = (obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + typeName;
        ClassCastException exception = new ClassCastException(message);
        // Trims this class's frames from the trace so it starts at the caller.
        kotlin.jvm.internal.Intrinsics.sanitizeStackTrace(exception, EncryptedFileUtils.class.getName());
        throw exception;
    }

    public static final void throwIllegalArgument(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwInvalidFloatingPoint(JsonLexer lexer, Number number) {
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
        // An offset of -1 leaves out the "at offset" prefix, and the output is truncated from its
        // end.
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

    /**
     * A negative offset means no position is known, and the message is left without a prefix.
     */
    public static final JsonDecodingException jsonDecodingException(int offset, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        if (offset >= 0) {
            message = "Unexpected JSON token at offset " + offset + ": " + message;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        return new JsonDecodingException(message);
    }

    public static final JsonDecodingException jsonDecodingExceptionWithInput(int offset, String message, CharSequence input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return jsonDecodingException(offset, message + "\nJSON input: " + truncateForLog(input, offset));
    }

    public static MutexImpl createMutex() {
        // false means the mutex starts unlocked.
        return new MutexImpl(false);
    }

    public static Map asMutableMap(LinkedHashMap map) {
        // Rejects maps that Kotlin marks read-only, even though the Java object itself may allow
        // writes.
        if (map instanceof KMappedMarker && !(map instanceof KMutableMap)) {
            throwClassCastException(map, "kotlin.collections.MutableMap");
            // throwClassCastException always throws, so this line is never reached.
            throw null;
        }
        return map;
    }

    public static void checkFunctionArity(int arity, Object obj) {
        // null passes the check.
        if (obj != null && !isArityOf(arity, obj)) {
            throwClassCastException(obj, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Returns 0 for granted and -1 for denied, matching PackageManager's values.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Before API 33 the notification permission maps to whether notifications are enabled.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            if (new NotificationsHelper(context).notificationManager.areNotificationsEnabled()) {
                return 0;
            }
            return -1;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static float clampFloat(float value, float min, float max) {
        // If min is greater than max, values below min return min. A NaN value fails both
        // comparisons and is returned unchanged.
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

    /**
     * Looks up by serial name first, then falls back to the registry's default provider. Throws
     * when neither yields a strategy.
     */
    public static final TypeStrategy findPolymorphicDeserializer(PolymorphicTypeSerializer serializer, CompositeReader reader, String serialName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "<this>");
        SerializerRegistry registry = reader.getRegistry();
        serializer.getClass();
        registry.getClass();
        Map map = (Map) ((Map) registry.polymorphicNames).get(null);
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
            Object provider = ((Map) registry.defaultDeserializers).get(null);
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
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        // A null cipher suite means no handshake was negotiated, so it is rejected like the NONE
        // protocol below.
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
        try {
            peerCertificates = CertificateLists.toList(session.getPeerCertificates());
        } catch (SSLPeerUnverifiedException e) {
            peerCertificates = EmptyList.INSTANCE;
        }
        return new HandshakeInfo(version, cipherSuiteInfo, CertificateLists.toList(session.getLocalCertificates()), new ConstantSupplier(26, peerCertificates));
    }

    /**
     * Cached lists are keyed by resources and theme. An entry is used only while both the
     * configuration and the theme hash still match; a stale entry is removed.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThemedResourcesKey key = new ThemedResourcesKey(resources, theme);
        ColorStateList list = null;
        ColorStateList cached;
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
        ThreadLocal typedValues = ColorListCache.typedValues;
        // One TypedValue per thread is reused across calls, so lookups on different threads do not
        // share it.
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
            }
        }
        // Only lists inflated here are cached. The framework fallback is fetched again on every
        // call.
        if (list != null) {
            synchronized (ColorListCache.LOCK) {
                // Weak keys let entries go once their Resources or Theme is no longer referenced.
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
        lexer.fail(lexer.currentPosition - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    public abstract boolean matchesKey(Object obj, Object obj2);

    public abstract boolean matchesValue(Object obj, Object obj2);

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }
}
