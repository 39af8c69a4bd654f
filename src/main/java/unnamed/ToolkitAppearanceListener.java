package unnamed;

import com.garmerex.arc.hzd.fragments.InfoFragment;

/**
 * The info tab's listener on the torch and the alarm sound: each change refreshes the tab's toggle
 * rows on the main thread (the strobe reports from its own thread).
 */
public final class ToolkitAppearanceListener implements BarAppearance, ToolkitStateListener {
    public final ToolkitController controller;
    public final InfoFragment fragment;

    public ToolkitAppearanceListener(ToolkitController controller, InfoFragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void setAppearance(boolean strobeOn, boolean torchOn) {
        refresh();
    }

    @Override
    public void updateAlarm(boolean active) {
        refresh();
    }

    private void refresh() {
        fragment.mainHandler.post(() -> fragment.updateSectionToggles(controller.isFlashlightOn(), controller.isStrobeOn(),
                controller.isAlarmOn(), ToolkitController.isSirenPlaying()));
    }
}
