/*
 * Keeps a device identity record as encrypted JSON in "device.bin" under the app's files
 * directory, keyed by "device_pass.bin". loadOrCreateDevice reads the record, and if none can be
 * read it builds one, writes it and reads it back. saveMigratedDevice looks at the result of a
 * migration attempt, stamps or clears a timestamp on the record and writes it back through
 * writeDevice.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.garmerex.alerts.v2.Device;
import com.garmerex.alerts.v2.User;
import java.io.File;
import java.io.Serializable;
import java.util.List;
import kotlin.Result;
import retrofit2.HttpException;

public final class CommonBase {
    public static DeviceIdMigrationData loadOrCreateDevice(Context context, User user) {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir(), "device.bin");
        DeviceIdMigrationData existingDevice = readDevice(file);
        if (existingDevice == null) {
            writeDevice(file, buildDeviceData(user));
            // Reading the record back means the caller gets what was actually stored; if that read
            // still fails, the problem is reported and null is returned.
            existingDevice = readDevice(file);
            if (existingDevice == null) {
                CrashReporter instance = CrashReporter.getInstance();
                instance.recordException(new RuntimeException("Unable to properly store and retrieve the new device UUID!"));
            }
        }
        return existingDevice;
    }

    /**
     * Returns null when the file is missing, when decryption yields a Result.Failure, or when the
     * JSON cannot be parsed into DeviceIdMigrationData.
     */
    public static DeviceIdMigrationData readDevice(File file) {
        DeviceIdMigrationData model;
        if (file.exists()) {
            Serializable readEncryptedFile = EncryptedFileUtils.readEncryptedFile(file, "device_pass.bin");
            // readEncryptedFile returns either a Result.Failure or the decrypted bytes, so
            // anything that is not a failure is cast to byte[].
            if (!(readEncryptedFile instanceof Result.Failure)) {
                String str = new String((byte[]) readEncryptedFile, java.nio.charset.StandardCharsets.UTF_8);
                try {
                    model = (DeviceIdMigrationData) AlertUiUtilsKt.createGson().fromJson(str, DeviceIdMigrationData.class);
                } catch (Exception e) {
                    CrashReporter instance = CrashReporter.getInstance();
                    instance.log("Unable to deserialise the Device ID data. Did someone edit the data model?");
                    instance.recordException(e);
                    model = null;
                }
                return model;
            }
        }
        return null;
    }

    public static void writeDevice(File file, DeviceIdMigrationData deviceIdMigrationData) {
        String json = AlertUiUtilsKt.createGson().toJson(deviceIdMigrationData, DeviceIdMigrationData.class);
        Intrinsics.checkNotNull(json);
        EncryptedFileUtils.saveEncryptedFile(json.getBytes(java.nio.charset.StandardCharsets.UTF_8), "device_pass.bin", file);
    }

    /**
     * The old identifier is null when the user is null, has no device list, or the list is empty.
     */
    public static DeviceIdMigrationData buildDeviceData(User user) {
        List list;
        Device device;
        String str;
        if (user != null && (list = user.getDevices()) != null && (device = (Device) kotlin.collections.CollectionsKt.firstOrNull(list)) != null) {
            str = device.getIdentifier();
        } else {
            str = null;
        }
        // Each call makes a fresh random UUID, so calling it twice gives two different records.
        return new DeviceIdMigrationData(java.util.UUID.randomUUID().toString(), str);
    }

    /**
     * obj is a raw outcome: a List of devices on success, or a Result.Failure or Throwable on
     * error; any other value counts as a non-matching result.
     */
    public static void saveMigratedDevice(Context context, DeviceIdMigrationData deviceIdMigrationData, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceIdMigrationData, "idMigrationData");
        List list = obj instanceof List ? (List) obj : null;
        Device device;
        String identifier;
        if (list != null && (device = (Device) kotlin.collections.CollectionsKt.firstOrNull(list)) != null) {
            identifier = device.getIdentifier();
        } else {
            identifier = null;
        }
        DeviceIdMigrationData migratedDeviceData;
        // The migration counts as confirmed when the first returned device's identifier equals
        // getNewDeviceId; areEqual also matches when both are null.
        if (Intrinsics.areEqual(identifier, deviceIdMigrationData.getNewDeviceId())) {
            // Sets the timestamp 10,800,000 ms (three hours) past the current time.
            migratedDeviceData = DeviceIdMigrationData.copy(deviceIdMigrationData, System.currentTimeMillis() + 10800000L, 0, 19);
        } else {
            Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : obj instanceof Throwable ? (Throwable) obj : null;
            if (error != null) {
                HttpException httpException;
                if (error instanceof HttpException) {
                    httpException = (HttpException) error;
                } else {
                    httpException = null;
                }
                Integer code;
                if (httpException != null) {
                    code = httpException.code();
                } else {
                    code = null;
                }
                // An HTTP 409 Conflict also sets the three-hour timestamp, but passes 3 instead of
                // 19 as the last argument to copy.
                if (code != null && code.intValue() == 409) {
                    migratedDeviceData = DeviceIdMigrationData.copy(deviceIdMigrationData, System.currentTimeMillis() + 10800000L, 0, 3);
                } else {
                    // Any other error, and any non-error result that does not match, passes null
                    // instead of a timestamp.
                    migratedDeviceData = DeviceIdMigrationData.copy(deviceIdMigrationData, null, 0, 19);
                }
            } else {
                migratedDeviceData = DeviceIdMigrationData.copy(deviceIdMigrationData, null, 0, 19);
            }
        }
        // The record is rewritten on every path, including failures.
        writeDevice(new File(context.getFilesDir(), "device.bin"), migratedDeviceData);
    }
}
