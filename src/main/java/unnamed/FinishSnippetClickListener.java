/*
 * Handles the two buttons of a finish-snippet screen hosted by a ModuleActivity. Action 0 opens
 * the first module that is still incomplete in a new ModuleActivity, finishes the current one and
 * logs a next_module analytics event. Any other action only finishes the host. Neither action
 * touches an activity when the fragment's host is not a ModuleActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.garmerex.arc.hzd.activities.ModuleActivity;
import com.garmerex.arc.hzd.fragments.FinishSnippetFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FinishSnippetClickListener implements View.OnClickListener {
    public final int action;
    public final FinishSnippetFragment fragment;

    public FinishSnippetClickListener(FinishSnippetFragment finishSnippetFragment, int i) {
        this.action = i;
        this.fragment = finishSnippetFragment;
    }

    @Override
    public final void onClick(View view) {
        ModuleActivity moduleActivity = null;
        FinishSnippetFragment finishSnippetFragment = this.fragment;
        switch (this.action) {
            case 0:
                BaseActivity hostActivity = finishSnippetFragment.getHostActivity();
                if (hostActivity instanceof ModuleActivity) {
                    moduleActivity = (ModuleActivity) hostActivity;
                }
                if (moduleActivity != null) {
                    // When no modules are incomplete, nothing is started, but the current activity
                    // still finishes below.
                    Integer num = (Integer) CollectionsKt.firstOrNull(moduleActivity.incompleteModuleIds);
                    if (num != null) {
                        int intValue = num.intValue();
                        // The page title is the module's name passed through Strings.get, or null
                        // when the module is not found or has no name.
                        ModuleData moduleData = BundleType.MODULES.findSectionById(moduleActivity, intValue);
                        String name = moduleData != null ? moduleData.getName() : null;
                        if (name != null) {
                            Strings strings = Strings.instance;
                            name = Strings.get(name);
                        }
                        int noValue = ModuleActivity.NO_VALUE;
                        List<Integer> list = moduleActivity.incompleteModuleIds;
                        Intrinsics.checkNotNullParameter(list, "incompleteModules");
                        Intent intent = new Intent(moduleActivity, ModuleActivity.class);
                        intent.putExtra("PAGE_TITLE", name);
                        intent.putExtra("MODULE_ID_EXTRA", intValue);
                        // The whole incomplete list is passed on, including the module being
                        // opened. For ids [4, 7], the new activity opens module 4 and receives [4,
                        // 7].
                        intent.putExtra("INCOMPLETE_MODULE_IDS_EXTRA", CollectionsKt.toIntArray(list));
                        moduleActivity.startActivity(intent);
                    }
                    moduleActivity.finish();
                }
                // Logged on every action-0 click, even when the host is not a ModuleActivity.
                Analytics.logEvent("next_module");
                return;
            default:
                BaseActivity hostActivity2 = finishSnippetFragment.getHostActivity();
                if (hostActivity2 instanceof ModuleActivity) {
                    moduleActivity = (ModuleActivity) hostActivity2;
                }
                if (moduleActivity != null) {
                    moduleActivity.finish();
                    return;
                }
                return;
        }
    }
}
