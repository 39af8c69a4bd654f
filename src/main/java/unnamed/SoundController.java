package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.HashSet;

/**
 * The toolkit alarm sound, a raw resource played in a loop on the alarm stream. ToolkitController
 * prepares and starts the player; stop pauses it and puts the alarm volume back.
 */
public final class SoundController {
    public final Context context;
    public final int resourceId;
    public final HashSet<ToolkitStateListener> listeners = new HashSet<>();
    public MediaPlayer player;
    public boolean prepared;
    public boolean playing;
    public int savedVolume;

    public SoundController(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public void stop() {
        if (!playing) {
            return;
        }
        player.pause();
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
        } catch (Exception ignored) {
        }
        playing = false;
        for (ToolkitStateListener listener : listeners) {
            listener.updateAlarm(false);
        }
    }
}
