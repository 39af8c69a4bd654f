/*
 * Stores secrets encrypted under AES/GCM keys held in the Android Keystore, and sets up the
 * language and severity icons on image views. Each caller key name gets its own master key alias;
 * getOrCreateMasterKey fetches or generates that key, encryptToFile writes the IV followed by the
 * ciphertext, and decryptFile reads that layout back. getOrCreatePassphrase, readEncryptedFile and
 * saveEncryptedFile wrap these steps, log most failures to CrashReporter and return a kotlin
 * Result failure object instead of throwing. migratePassphraseFile moves a plain file into the
 * encrypted format. The two view helpers do not touch the crypto code.
 */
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
 * Static helpers for passphrase files, encrypted files and view setup.
 */
public final class EncryptedFileUtils {
    /**
     * Prefix for Keystore aliases; the caller's key name is appended, so each name gets its own
     * master key, e.g. passphraseKey "main" uses alias db_passphrase_master_key_main.
     */
    private static final String MASTER_KEY_ALIAS = "db_passphrase_master_key_";
    private static final String PASSPHRASE_DIR_NAME = "phrases";
    private static final String PASSPHRASE_ENCRYPTION_ALGORITHM = "AES/GCM/NoPadding";
    private static final String PASSPHRASE_FILE_EXTENSION = ".encrypted";
    /**
     * decryptFile passes this value as the GCM authentication tag length in bits, not as a key
     * size.
     */
    private static final int PASSPHRASE_KEY_SIZE_BITS = 128;

    /**
     * Generates a 32-byte random passphrase, writes it encrypted to file and returns the plain
     * bytes. If the strong SecureRandom is unavailable, a NoSuchAlgorithmException propagates; any
     * encryption or write failure is logged together with str and rethrown as an IOException.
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
     * Reverses encryptToFile by reading the 12-byte IV, then the rest of the file as ciphertext
     * with its appended tag, and decrypting it. A file shorter than 12 bytes raises an
     * IOException. A wrong key or altered bytes make GCM verification fail in doFinal, as an
     * AEADBadTagException, which is a BadPaddingException.
     */
    public static byte[] decryptFile(SecretKey secretKey, File file) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] doFinal;
        try {
            // The file starts with the 12-byte GCM IV, followed by the ciphertext.
            byte[] bArr = new byte[12];
            int i;
            int read;
            // A read may return fewer bytes than asked for, so this loops until 12 are in or the
            // stream ends; e.g. reads of 5 and then 7 bytes give i = 12.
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
            // Mode 2 is Cipher.DECRYPT_MODE. The 128 here is the GCM tag length in bits and must
            // match the tag length used when the file was encrypted.
            cipher.init(2, secretKey, new GCMParameterSpec(PASSPHRASE_KEY_SIZE_BITS, bArr));
            doFinal = cipher.doFinal(readAllBytes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
            }
        }
        fileInputStream.close();
        return doFinal;
    }

    /**
     * Encrypts bArr and writes the IV followed by the ciphertext, replacing any existing content
     * of file. Mode 1 is ENCRYPT_MODE and no IV is passed, so the provider picks a fresh IV on
     * each call. That IV must be stored, because decryptFile reads it back as the first 12 bytes
     * of the file.
     */
    public static void encryptToFile(byte[] bArr, SecretKey secretKey, File file) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(PASSPHRASE_ENCRYPTION_ALGORITHM);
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
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        fileOutputStream.close();
    }

    /**
     * Returns the AES key stored under alias str in the Android Keystore, and generates one under
     * that alias if there is none. An entry that exists but is not a secret key is treated as
     * missing. The purposes value 3 allows both encryption and decryption, and the key is limited
     * to GCM with no padding, which matches PASSPHRASE_ENCRYPTION_ALGORITHM.
     */
    public static SecretKey getOrCreateMasterKey(String str) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before use; it takes no input stream, so null is
        // passed.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(str, null);
        KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        SecretKey secretKey = secretKeyEntry != null ? secretKeyEntry.getSecretKey() : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(str, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        keyGenerator.init(build);
        SecretKey generateKey = keyGenerator.generateKey();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }

    /**
     * Returns the 32-byte passphrase for passphraseKey as a byte[], or a Result.Failure object on
     * error, so callers must check the type. A new passphrase is made when the file is missing. A
     * file that won't decrypt is logged, deleted and replaced with a fresh random passphrase; this
     * case is not returned as a failure.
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
        // Passphrase files sit under filesDir/phrases, one per key, e.g. phrases/main.encrypted.
        File directory = new File(context.getFilesDir(), PASSPHRASE_DIR_NAME);
        if (!directory.exists()) {
            Pair pair;
            try {
                // mkdirs can fail by returning false or by throwing a SecurityException; the pair
                // carries both outcomes so that a single branch handles them.
                Boolean created = directory.mkdirs();
                pair = new Pair<>(created, null);
            } catch (SecurityException e) {
                Boolean created = Boolean.FALSE;
                pair = new Pair<>(created, e);
            }
            boolean created = (Boolean) pair.getFirst();
            RuntimeException error = (SecurityException) pair.getSecond();
            if (!created) {
                // A plain false from mkdirs comes with no exception, so one is created for the
                // report and for the failure result.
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
            result = (Serializable) ResultKt.createFailure(th);
        }
        return result;
    }

    /**
     * Copies until read returns -1 and writes only the count actually read each time, so a final
     * partial chunk, e.g. 100 of 8192 bytes, is copied exactly.
     */
    public static void copyStream(FileInputStream fileInputStream, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byte[] bArr = new byte[8192];
        for (int read = fileInputStream.read(bArr); read >= 0; read = fileInputStream.read(bArr)) {
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    /**
     * Converts the plain file into an encrypted file2 using the master key for str. It does
     * nothing if the source is missing or the destination already exists, so repeated calls after
     * a success have no effect.
     */
    public static void migratePassphraseFile(File file, File file2, String str) {
        if (!file.exists() || file2.exists()) {
            return;
        }
        BundleObjectManager.getZeroInstance().getClass();
        byte[] bArr = null;
        try {
            // Any read failure leaves bArr null, so the migration is skipped and the source is
            // kept for a later attempt.
            bArr = BundleObjectManager.readAllBytes(new FileInputStream(file));
        } catch (Exception unused) {
        }
        if (bArr != null) {
            // The plain source is deleted only after encryption succeeds. On failure, a partly
            // written destination is removed, because its existence would make every later call
            // stop at the entry check.
            if (!(saveEncryptedFile(bArr, str, file2) instanceof Result.Failure)) {
                file.delete();
            } else if (file2.exists()) {
                file2.delete();
            }
        }
    }

    /**
     * Buffers the whole remaining stream in memory. The initial capacity is the larger of 8192 and
     * available(), which serves only as a size hint.
     */
    public static final byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        copyStream(fileInputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Decrypts file with the master key for str and returns either the byte[] or a Result.Failure.
     * A missing key is created rather than reported, so in that case the error comes from the
     * failed decryption.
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

    /**
     * Encrypts bArr into file with the master key for str, creating the key if needed. Returns
     * Unit on success or a Result.Failure, which migratePassphraseFile checks with instanceof.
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

    /**
     * Shows the flag for the saved language setting and sets the accessibility description and the
     * click handler. A missing or null setting counts as "en"; only "es" selects the Spanish
     * image, and any other code gets the English one.
     */
    public static void setLanguageButton(ImageView imageView) {
        Context context = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String string = SharedHelpers.getSettingsPreferences(context).getString("language", "en");
        if (string == null) {
            string = "en";
        }
        Strings strings = Strings.INSTANCE;
        Pair[] pairs = new Pair[1];
        Context applicationContext = imageView.getContext().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The LANGUAGE placeholder is filled with the display name of the locale returned by
        // Strings.getLocale, not with the stored setting code.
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
     * Builds a two-layer icon, with a background tinted by the alert's severity and the alert icon
     * on top. An override icon id in the metadata replaces num. When an override exists and
     * isPreserveIcon is true, the icon keeps its own colours and no background is made, so the
     * bottom layer stays null; in every other case the icon is tinted white.
     */
    public static void setSeverityIcon(Context context, ImageView imageView, Integer num, AlertEventMetaData alertEventMetaData, boolean z) {
        LayerDrawable layerDrawable;
        Integer overrideIconId;
        Object severityLevelId;
        // 0 is View.VISIBLE.
        imageView.setVisibility(0);
        if (alertEventMetaData != null && (overrideIconId = alertEventMetaData.getOverrideIconId()) != null) {
            num = overrideIconId;
        }
        Drawable drawable = null;
        // The icon id as decimal text is the cache name, e.g. 42 becomes "42"; with no id an empty
        // name is used. If no bitmap comes back, the bundled fallback marker is used instead.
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
        if (drawable2 != null && (alertEventMetaData == null || alertEventMetaData.getOverrideIconId() == null || !alertEventMetaData.isPreserveIcon())) {
            drawable2.setTint(context.getColor(R.color.arcWhite));
        }
        if (alertEventMetaData == null || alertEventMetaData.getOverrideIconId() == null || !alertEventMetaData.isPreserveIcon()) {
            Drawable drawable3 = context.getDrawable(R.drawable.hazard_icon_background);
            // mutate gives this drawable its own state, so tinting it does not change the same
            // drawable used elsewhere.
            Drawable mutate = drawable3 != null ? drawable3.mutate() : null;
            if (mutate != null) {
                SeverityLevels severityLevels = SeverityLevels.INSTANCE;
                if (alertEventMetaData != null) {
                    severityLevelId = alertEventMetaData.getSeverityLevelId();
                } else {
                    severityLevelId = null;
                }
                // A severity id that is not found in ALL falls back to NONE; z is passed through
                // and helps choose the foreground colour.
                SeverityLevelData severityLevelData = (SeverityLevelData) ((Map) SeverityLevels.ALL).get(severityLevelId);
                if (severityLevelData == null) {
                    severityLevelData = SeverityLevels.NONE;
                }
                mutate.setTint(severityLevelData.getForegroundColour(context, z));
                drawable = mutate;
            }
        }
        layerDrawable = new LayerDrawable((Drawable[]) kotlin.collections.ArraysKt.asList(new Drawable[]{drawable, drawable2}).toArray(new Drawable[0]));
        // Every layer gets width and height -1; there are always two layers here, so the index
        // runs 0 and then 1.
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
}
