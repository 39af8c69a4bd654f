/*
 * Keeps one shared notifier that posts an ongoing notification for each running disaster toolkit
 * and removes it when the toolkit stops. setAppearance and updateAlarm turn state flags into show
 * or cancel calls for the strobe, flashlight and alarm toolkits. activeToolkits records which
 * notifications are posted, so repeated calls for the same toolkit have no extra effect. context
 * must be set before any notification call.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garmerex.arc.hzd.R;
import com.garmerex.util.disastertoolkit.Toolkit;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicReference;

public final class ToolkitNotifier implements BarAppearance, ToolkitStateListener {
	public static final AtomicReference<ToolkitNotifier> instance = new AtomicReference<>();

	public Context context;
	public EnumSet activeToolkits;
	public String notificationFormat;
	public String stopText;
	public SoundController sound;
	public int alarmSoundResId;
	public TorchController torch;

	public static final ToolkitNotifier getInstance() {
		Object value = instance.get();
		if (value == null) {
			// The reference is read again under the lock, so only one thread creates and stores
			// the notifier.
			synchronized (instance) {
				ToolkitNotifier it = instance.get();
				if (it == null) {
					ToolkitNotifier notifier = new ToolkitNotifier();
					notifier.activeToolkits = EnumSet.noneOf(Toolkit.class);
					notifier.notificationFormat = "Toolkit %s is currently running";
					notifier.stopText = "Tap to stop.";
					notifier.alarmSoundResId = R.raw.alarm;
					value = notifier;
					instance.set(notifier);
				} else {
					value = it;
				}
			}
		}

		return (ToolkitNotifier) (value == instance ? null : value);
	}


	@Override
	public final void setAppearance(final boolean alertActive, final boolean appearanceActive) {
		final Toolkit strobe = Toolkit.STROBE;
		final Toolkit flash = Toolkit.FLASH_LIGHT;

		// An active alert takes precedence: the strobe is shown and the flashlight cancelled even
		// when appearanceActive is true.
		if (alertActive) {
			showNotification(strobe);
			cancelNotification(flash);
		} else {
			if (appearanceActive) {
				showNotification(flash);
				cancelNotification(strobe);
			} else {
				cancelNotification(strobe);
				cancelNotification(flash);
			}
		}
	}

	@Override
	public final void updateAlarm(final boolean active) {
		final Toolkit alarm = Toolkit.ALARM;
		if (active) {
			showNotification(alarm);
		} else {
			cancelNotification(alarm);
		}
	}

	public final void showNotification(final Toolkit toolkit) {
		String text = notificationFormat;
		// EnumSet.add returns false for a toolkit that is already active, so a second show call
		// posts nothing.
		if (activeToolkits.add(toolkit)) {
			NotificationManager manager = (NotificationManager) context.getSystemService("notification");
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "disaster_toolkit_notification_channel");
			builder.setContentTitle(toolkit.getDisplayName());
			text = String.format(text, toolkit.getDisplayName().toLowerCase());

			builder.setContentText(text);
			int icon = toolkit.getIconRes();

			builder.setSmallIcon(icon);
			builder.setOngoing(true);
			Intent intent = new Intent("com.garmerex.hzd.toolkit");
			intent.putExtra("toolkit", toolkit);
			// The toolkit's notification ID is used as the request code, which gives each toolkit
			// its own broadcast PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, toolkit.getNotificationId(), intent, 335544320);
			// This overwrites the earlier content text with the stop hint appended. For a display
			// name of "Alarm", the text becomes "Toolkit alarm is currently running. Tap to stop."
			text = String.format(this.notificationFormat + ". " + this.stopText, toolkit.getDisplayName().toLowerCase());

			builder.setContentText(text);
			builder.setContentIntent(pendingIntent);
			Notification notification = builder.build();
			manager.notify(toolkit.getNotificationId(), notification);
		}
	}

	public final void cancelNotification(final Toolkit toolkit) {
		// The notification is cancelled only when the toolkit was recorded as active.
		if (activeToolkits.remove(toolkit)) {
			((NotificationManager) context.getSystemService("notification")).cancel(toolkit.getNotificationId());
		}
	}
}
