/*
 * Three callbacks share this invokable, and kind picks one. Kind 0 feeds a MediatorLiveData with
 * change filtering. Kind 1 adds a device carrying the received token to a user, refreshes the user
 * cache and sends a create-user request. Any other kind runs a stored function on the fragment's
 * feedback view model with an error text. target and extra are cast per kind, so each must hold
 * the type its branch expects or the cast throws.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.garmerex.alerts.v2.Device
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackViewModel
import kotlin.jvm.internal.Ref

class ActionDispatcher2(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, kotlin.Unit> {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Passes the value on the first call and whenever it differs from the current one
                val ref = target as MediatorLiveData<Any?>
                val changed = extra as Ref.BooleanRef
                val oldVal = ref.value
                // The flag forces one write and is then cleared. After that a null argument never
                // replaces a null value and equal values are skipped: value 5 with argument 5 does
                // nothing, while argument 6 writes 6.
                if (changed.element || oldVal == null && arg != null || oldVal != null && !oldVal.equals(arg)) {
                    changed.element = false
                    ref.value = arg
                }
            }
            1 -> {
                val userRef = target as Ref.ObjectRef<Any?>
                val ctx2 = extra as Context
                val token = arg as String?
                val user = userRef.element as User
                val existing = CommonBase.loadOrCreateDevice(ctx2, user)
                // The id comes from the device data returned by loadOrCreateDevice, or from newly
                // built data for this user when that returns null.
                val deviceId = (existing ?: CommonBase.buildDeviceData(user)).newDeviceId
                val device = Device().apply {
                    setNameFromModel()
                    setIdentifier(deviceId)
                    setSystemArcStorm()
                    setToken(token)
                }
                user.devices.add(device)
                // The user is stored back into the shared ref with the new device appended before
                // the cache update reads it.
                userRef.element = user
                // The cache is refreshed once the device is on the user.
                com.garmerex.arc.hzd.lib.manager.UserManager2.updateUserCache(user)
                val updatedUser = userRef.element as User
                val cb = SyncCallback(ctx2, 0)
                val apiManager = AlertsApiManager.getApiManager2()
                // The user is registered with the API key alone; the server gives its id.
                apiManager.sender.createUser(
                    updatedUser,
                    AuthStore.getInstance().apiKey,
                ).enqueue(ResponseCallback(3, cb, cb) as retrofit2.Callback<User>)
            }
            else -> {
                val function = target as (ZendeskFeedbackViewModel, String) -> Unit
                val frag = extra as ZendeskFeedbackFragment
                val errorText = arg as String
                // The view model comes from a ViewModelProvider scoped to the fragment, so
                // repeated calls reuse the same instance while the fragment's store lives.
                function.invoke(ViewModelProvider(frag)[ZendeskFeedbackViewModel::class.java], errorText)
            }
        }
    }
}
