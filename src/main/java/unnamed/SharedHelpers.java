/*
 * Opens the app's two SharedPreferences files: the package-named default file and the settings
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's preference files. (The library code that stood in this class is in
 * SharedHelpersLibraryCopy.)
 */
public class SharedHelpers {
    public static SharedPreferences getDefaultPreferences(ContextWrapper contextWrapper) {
        ContextWrapper contextWrapper2 = contextWrapper;
        // The name packageName + "_preferences" with mode 0 (MODE_PRIVATE) matches the file used
        // by Android's default-preferences helper.
        SharedPreferences sharedPreferences = contextWrapper2.getSharedPreferences(contextWrapper2.getPackageName() + "_preferences", 0);
        return sharedPreferences;
    }

    public static SharedPreferences getSettingsPreferences(Context context) {
        // Throws a NullPointerException at once if context is null.
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences sp = context.getSharedPreferences("settings", 0);
        return sp;
    }
}
