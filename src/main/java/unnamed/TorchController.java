/*
 * Tracks torch, strobe and accessibility state and drives the camera torch through CameraManager.
 * The full constructor reads the accessibility manager and registers state and touch-exploration
 * listeners. It then runs action when either accessibility or touch exploration is on and
 * fallbackAction when both are off, and records whether animations are switched off. detectFlash
 * finds and caches a camera with a flash, turnOnTorch and turnOffTorch switch the torch, and
 * stopStrobe ends a strobe by interrupting the worker thread.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class TorchController {

    /**
     * Starts from AccessibilityManager.isEnabled and is then flipped by turnOnTorch and
     * turnOffTorch.
     */
    public boolean enabled;
    /**
     * Starts true when animator_duration_scale is 0; stopStrobe and the strobe code in
     * ActionInvoker treat true as a running strobe.
     */
    public boolean reduceMotion;
    /**
     * Starts from touch-exploration state; detectFlash returns early while it is true, and reset
     * clears it.
     */
    public boolean flashAvailable;
    public Object cameraId;
    public Object worker;
    public Object stateListeners;
    public Object owner;
    public Object torchSource;


    /**
     * A null context gives no accessibility manager, so both flags start false and fallbackAction
     * runs.
     */
    public TorchController(Context context, Function0 action, Function0 fallbackAction) {
        this.owner = action;
        this.torchSource = fallbackAction;
        AccessibilityManager accessibilityManager = null;
        Object systemService = null;
        if (context != null) {
            systemService = context.getSystemService("accessibility");
        }
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        this.cameraId = (Object) accessibilityManager;
        boolean isEnabled = false;
        this.enabled = accessibilityManager != null ? accessibilityManager.isEnabled() : false;
        if (accessibilityManager != null) {
            isEnabled = accessibilityManager.isTouchExplorationEnabled();
        }
        this.flashAvailable = isEnabled;
        AccessibilityStateListener stateListener = new AccessibilityStateListener(0, this);
        this.worker = (Object) stateListener;
        TouchExplorationDispatcher touchListener = new TouchExplorationDispatcher(0, this);
        this.stateListeners = (Object) touchListener;
        if (accessibilityManager != null) {
            accessibilityManager.addAccessibilityStateChangeListener(stateListener);
        }
        if (accessibilityManager != null) {
            accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
        }
        // For example, accessibility off with touch exploration on runs action.
        if (!this.enabled && !this.flashAvailable) {
            fallbackAction.invoke();
        } else {
            action.invoke();
        }
        boolean animationsOff = false;
        try {
            // A missing animator_duration_scale setting counts as animations on.
            if (Settings.Global.getFloat(context != null ? context.getContentResolver() : null, "animator_duration_scale") == 0.0f) {
                animationsOff = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            animationsOff = false;
        }
        this.reduceMotion = animationsOff;
    }

    public TorchController(Context context)
    {
        this(context, new IndexedAction(14), new IndexedAction(14));
    }

    public void notifyListeners(){
        // stateListeners must be a HashSet of BarAppearance. Each listener receives (reduceMotion,
        // enabled).
        for (BarAppearance listener : (HashSet<BarAppearance>) this.stateListeners) {
            listener.setAppearance(this.reduceMotion, this.enabled);
        }
    }

    /**
     * Stops any strobe, turns the torch off and clears flashAvailable, so the next detectFlash
     * scans the cameras again. Calls from stopStrobe and turnOffTorch re-enter here, but each
     * stops after one round because reduceMotion and enabled are already false by then.
     */
    public void reset(){
        stopStrobe();
        turnOffTorch();
        try {
            this.flashAvailable = false;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached true at once. Otherwise it scans camera IDs in order and keeps the first
     * whose FLASH_INFO_AVAILABLE is true; for example, IDs "0" without flash and "1" with flash
     * keep "1". Any exception marks the flash as unavailable.
     */
    public boolean detectFlash() {
        int i;
        if (this.flashAvailable) {
            return true;
        }
        try {
            CameraManager systemService = (CameraManager) ((Context) this.owner).getSystemService("camera");
            this.torchSource = systemService;
            String[] cameraIdList = systemService.getCameraIdList();

            int length = cameraIdList.length;
            i = 0;
            String flashCameraId = null;

            while (true) {
                if (i >= length) {
                    break;
                }
                String candidate = cameraIdList[i];
                Boolean hasFlash = ((CameraManager) this.torchSource).getCameraCharacteristics(candidate)
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (hasFlash != null && hasFlash.booleanValue()) {
                    flashCameraId = candidate;
                    break;
                }
                i++;
            }
            // cameraId is overwritten even when no camera matched, leaving null.
            this.cameraId = flashCameraId;
            boolean found = true;
            if (flashCameraId == null) {
                found = false;
            }
            this.flashAvailable = found;
        } catch (Exception e) {
            this.flashAvailable = false;
            e.printStackTrace();
        }
        return this.flashAvailable;
    }

    /**
     * Acts only while the torch is lit; listeners are notified and the controller resets unless
     * reduceMotion is true.
     */
    public void turnOffTorch() {
        if (this.enabled) {
            try {
                ((CameraManager) this.torchSource).setTorchMode((String) this.cameraId, false);
                this.enabled = false;
                if (!this.reduceMotion) {
                    notifyListeners();
                    reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Locks the controller, the same lock ActionInvoker holds while toggling. Does nothing unless
     * reduceMotion is set; otherwise it interrupts the worker thread before notifying listeners
     * and resetting.
     */
    public synchronized void stopStrobe() {
        if (!this.reduceMotion) {
            return;
        }
        this.reduceMotion = false;
        ((Thread) this.worker).interrupt();
        notifyListeners();
        reset();
    }

    /**
     * Needs the torch off and a flash found by detectFlash; if setTorchMode throws, enabled keeps
     * its value.
     */
    public void turnOnTorch() {
        if (!this.enabled && detectFlash()) {
            try {
                ((CameraManager) this.torchSource).setTorchMode((String) this.cameraId, true);
                this.enabled = true;
                if (!this.reduceMotion) {
                    notifyListeners();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves every field at its default: flags false, references null.
     */
    public TorchController() {
    }
}
