/*
 * Sends a monitored location update for a user through AlertApi, with the user's first device as
 * the label.
 */
package unnamed;

import android.text.TextUtils;

import com.garmerex.alerts.v2.Device;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;

import java.util.ArrayList;

import lombok.NonNull;

public final class AlertSubmitter
{
  static
  {
    final ArrayList list = new ArrayList<>(20);

    okhttp3.Headers.of((String[]) list.toArray(new String[0]));
  }

  public AlertApi sender;

  /**
   * The user must have at least one device, since get(0) throws on an empty list.
   */
  public static String describeDevice(@NonNull final User authorisationUser)
  {
    return "Device " + ((Device) authorisationUser.getDevices().get(0)).getIdentifier();
  }

  public final void sendLocationAlert(@NonNull final User user, @NonNull final MonitoredLocation location,
      final retrofit2.Callback callback)
  {
    // When the user id is empty or the device list is empty, nothing is sent and callback is never
    // called; otherwise the result arrives asynchronously through enqueue.
    if (!TextUtils.isEmpty(user.getId()) && !user.getDevices().isEmpty())
      sender.updateLocation(describeDevice(user), AuthStore.getInstance().apiKey, user.getId(),
          location.getId().toString(), location).enqueue(callback);
  }
}
