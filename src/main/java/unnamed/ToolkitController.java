/*
 * Runs the info tab's four emergency tools from one controller. The flashlight and strobe states
 * come from the shared ToolkitNotifier torch, the alarm from its SoundController, and the siren
 * from a single process-wide MediaPlayer. toggleAlarm and toggleSiren each stop the other tool
 * before starting their own, passing internal=true so the nested call does not bounce back. The
 * alarm, flashlight and strobe queries return false while enabled is false. Siren changes are
 * pushed to the fragment behind owner, which toggleSiren casts to ToolkitAppearanceListener.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;

import com.garmerex.arc.hzd.R;

/**
 * The info tab's toolkit: flashlight, strobe, alarm and tornado siren. It does nothing until the
 * tab sets enabled; owner holds the tab's listener, which is told of siren changes.
 */
public class ToolkitController {
    /**
     * Shared by every controller instance and created by the first toggleSiren; if
     * MediaPlayer.create returns null it stays null and toggleSiren does nothing.
     */
    public static MediaPlayer sirenPlayer;
    /**
     * Guards only the lazy creation of sirenPlayer; playback calls run outside it.
     */
    public static final Object lock = new Object();
    /**
     * Gates toggleAlarm and the three instance queries; the siren ignores it.
     */
    public boolean enabled;
    public Object owner;

    /**
     * Title, message and button text are looked up in Strings by key; the button has a null
     * listener, so it only closes the dialog.
     */
    public static void showFlashUnavailable(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Strings strings = Strings.INSTANCE;
        String title = Strings.getString("TOOLKIT_FLASHLIGHT_ERROR_DIALOG_TITLE");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        AlertUiUtilsKt.setDialogTitle(builder, title, from).setMessage(Strings.getString("TOOLKIT_FLASHLIGHT_ERROR_DIALOG_MESSAGE")).setPositiveButton(Strings.getString("TOOLKIT_FLASHLIGHT_ERROR_POSITIVE"), null).show();
    }

    /**
     * Reads the static field once so the null check and isPlaying act on the same player; false
     * before any toggleSiren.
     */
    public static boolean isSirenPlaying() {
        MediaPlayer player = sirenPlayer;
        return player != null && player.isPlaying();
    }

    public boolean isAlarmOn() {
        return this.enabled && ToolkitNotifier.getInstance().sound.playing;
    }

    /**
     * The torch's reduceMotion flag marks strobe mode, so the flashlight counts as on only while
     * the torch is enabled and not strobing.
     */
    public boolean isFlashlightOn() {
        return this.enabled && ToolkitNotifier.getInstance().torch.enabled && !ToolkitNotifier.getInstance().torch.reduceMotion;
    }

    public boolean isStrobeOn() {
        return this.enabled && ToolkitNotifier.getInstance().torch.reduceMotion;
    }

    /**
     * This does nothing unless enabled. Each call toggles the alarm sound and logs the resulting
     * state.
     */
    public void toggleAlarm(Context context, boolean internal) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.enabled) {
            // A user toggle (internal false) made while only the siren plays stops the siren
            // first; the nested call passes true so toggleSiren does not touch the alarm in turn.
            if (!internal && isSirenPlaying() && !isAlarmOn()) {
                toggleSiren(context, true);
            }
            SoundController sound = ToolkitNotifier.getInstance().sound;
            boolean playing = sound.playing;
            if (playing) {
                sound.stop();
            } else {
                Context soundContext = sound.context;
                if (!playing) {
                    boolean prepared;
                    if (sound.prepared) {
                        prepared = true;
                    } else {
                        // On any failure prepared stays false and the alarm does not start;
                        // because prepared is still false, the next toggle retries the whole
                        // setup.
                        try {
                            (sound.player = new MediaPlayer()).setAudioStreamType(4);
                            AssetFileDescriptor descriptor = soundContext.getResources().openRawResourceFd(sound.resourceId);
                            sound.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                            descriptor.close();
                            sound.player.prepare();
                            sound.player.setVolume(1.0f, 1.0f);
                            sound.prepared = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            sound.prepared = false;
                        }
                        prepared = sound.prepared;
                    }
                    if (prepared) {
                        try {
                            // The stream volume is saved, then raised to its maximum; a failure
                            // here is swallowed so playback still goes ahead.
                            AudioManager audioManager = (AudioManager) soundContext.getSystemService("audio");
                            sound.savedVolume = audioManager.getStreamVolume(4);
                            audioManager.setStreamVolume(4, audioManager.getStreamMaxVolume(4), 0);
                        } catch (Exception unused) {
                        }
                        try {
                            // Restarts from 0 each time; listeners are told only after start
                            // succeeds, and if it throws, playing stays false.
                            sound.player.seekTo(0);
                            sound.player.start();
                            sound.player.setLooping(true);
                            sound.playing = true;
                            for (ToolkitStateListener listener : sound.listeners) {
                                listener.updateAlarm(sound.playing);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Reads the state back after the toggle, so a failed start logs tool_alarm_off.
            if (isAlarmOn()) {
                Analytics.logEvent("tool_alarm_on");
            } else {
                Analytics.logEvent("tool_alarm_off");
            }
        }
    }

    public void toggleSiren(Context context, boolean internal) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The unlocked test skips the lock once the player exists; the locked test keeps two
        // racing threads from each creating one.
        if (sirenPlayer == null) {
            synchronized (lock) {
                if (sirenPlayer == null) {
                    sirenPlayer = MediaPlayer.create(context, R.raw.tornado_alert);
                }
            }
        }
        boolean isSirenPlaying = isSirenPlaying();
        MediaPlayer mediaPlayer = sirenPlayer;
        if (mediaPlayer != null) {
            // Pausing and rewinding makes the next start play from the beginning; the fragment is
            // given siren false directly instead of re-reading the player.
            if (isSirenPlaying) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                ToolkitAppearanceListener sirenHost = (ToolkitAppearanceListener) this.owner;
                if (sirenHost != null) {
                    sirenHost.fragment.updateSectionToggles(isFlashlightOn(), isStrobeOn(), isAlarmOn(), false);
                }
                Analytics.logEvent("tool_tornado_siren_off");
                return;
            }
            // The alarm is switched off before the siren starts. Passing true stops toggleAlarm
            // from toggling the siren back.
            if (!internal && isAlarmOn()) {
                toggleAlarm(context, true);
            }
            // Looping is set on every start, so the siren repeats until toggled again.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            ToolkitAppearanceListener sirenHost2 = (ToolkitAppearanceListener) this.owner;
            if (sirenHost2 != null) {
                sirenHost2.fragment.updateSectionToggles(isFlashlightOn(), isStrobeOn(), isAlarmOn(), true);
            }
            Analytics.logEvent("tool_tornado_siren_on");
        }
    }
}
