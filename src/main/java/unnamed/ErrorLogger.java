package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.garmerex.arc.hzd.fragments.PermissionButtonType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorLogger {
    /**
     * Shows the location permission primer (LocationPermissionBottomSheet, tag "PermissionsPrimer")
     * with its texts, numbered steps and button in the arguments. onAction gets whether the
     * permission is granted after the button's request; onDismiss runs whenever the sheet closes.
     */
    public static void showPermissionPrimer(FragmentManager fragmentManager, String header, String subHeader, String body,
            List steps, boolean skipEnabled, String skipText, String buttonText, PermissionButtonType buttonType,
            String permission, Function1 onAction, Function0 onDismiss) {
        LocationPermissionBottomSheet.actionCallback = onAction;
        LocationPermissionBottomSheet.dismissCallback = onDismiss;
        Bundle args = new Bundle();
        args.putString("headerStr", header);
        args.putString("subHeaderStr", subHeader);
        args.putString("bodyStr", body);
        args.putStringArrayList("steps", new ArrayList<String>(steps));
        args.putBoolean("skipBool", skipEnabled);
        args.putString("skipStr", skipText);
        args.putString("buttonStr", buttonText);
        args.putSerializable("buttonType", buttonType);
        args.putString("permission", permission);
        LocationPermissionBottomSheet sheet = new LocationPermissionBottomSheet();
        sheet.setArguments(args);
        sheet.show(fragmentManager, "PermissionsPrimer");
    }
}
