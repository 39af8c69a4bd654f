/*
 * Keeps the app's single User in memory and on disk, and reconciles it with the server's copy.
 * loadUser reads the encrypted file, or the legacy plain file as a fallback, at start and seeds
 * the LiveData cache; with no stored user it starts first-time registration. After a server fetch,
 * handleUserSyncResult either migrates the device ID or refreshes the push token, and both paths
 * end by running updateUserAlerts and saving the user. userCache, an IO-dispatched scope and a
 * Mutex are shared by all callers, and the mutex serialises the server device updates.
 */
package com.garmerex.arc.hzd.lib.manager

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.garmerex.alerts.v2.Device
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import unnamed.ActionDispatcher2
import unnamed.AlertEventIds
import unnamed.AlertSettingsRule
import unnamed.BundleObjectManager
import unnamed.BundleType
import unnamed.CommonBase
import unnamed.CrashReporter
import unnamed.Strings
import unnamed.DeviceIdMigrationData
import unnamed.EncryptedFileUtils
import unnamed.MonitoredLocationFilter
import unnamed.NotificationRuleFilter
import unnamed.SharedHelpers
import unnamed.VolcanoFeedSubscriber
import unnamed.asResult

/**
 * Singleton, so the cache, scope and mutex below are shared by every caller in the process.
 */
object UserManager2 {

    val userCache: MutableLiveData<User>
    /**
     * MainScope brings a SupervisorJob, so one failed launch does not cancel the others; adding
     * Dispatchers.IO moves the launched work off the main thread.
     */
    val scope: CoroutineScope
    /**
     * Held while a device update is sent, in migrateUserDeviceIDAfterSync and
     * updateDevicePushTokenAfterSync, so two updates for the same device never overlap.
     */
    val mutex: Mutex

    /**
     * Returns the same LiveData instance as userCache rather than a copy.
     */
    val userCacheRef: MutableLiveData<User>
        get() = this.userCache

    init {
        this.userCache = MutableLiveData()
        this.scope = MainScope() + Dispatchers.IO
        this.mutex = Mutex()
    }

    /**
     * Null until loadUser, saveUser or a sync has filled the cache; after a postValue from a
     * background thread, the old value can still be returned until the main thread applies the new
     * one.
     */
    @JvmStatic
    fun getCachedUser(): User? {
        return this.userCacheRef.value
    }

    @JvmStatic
    fun loadUser(context: Context) {
        // The encrypted copy wins over the legacy file; it uses the same phrase argument that
        // saveUser writes with.
        val userEncryptedFile = File(context.filesDir, "user.bin.encrypted")
        var user: User? = null

        if (userEncryptedFile.exists()) {
            // A decrypt failure becomes null through getOrNull, which sends control to the legacy
            // fallback below.
            val userBytes = EncryptedFileUtils.readEncryptedFile(userEncryptedFile, "user_file_phrase").asResult<ByteArray>().getOrNull()
            if (userBytes != null) {
                user = readUser(userBytes)
            }
        }

        // fallback to the old user file if there's not an encrypted user object
        if (user == null) {
            // Legacy unencrypted copy, which saveUser also writes when encryption fails.
            val userFile = File(context.filesDir, "user")
            if (userFile.exists()) {
                BundleObjectManager.getZeroInstance()
                var fileBytes = (null as ByteArray?)

                try {
                    val input = FileInputStream(userFile)
                    fileBytes = BundleObjectManager.readAllBytes(input)
                } catch (e: Exception) {
                    fileBytes = null
                }

                if (fileBytes != null) {
                    user = readUser(fileBytes)
                }
            }
        }

        // A user with a null or empty id counts as no user and takes the first-start path below.
        if (user != null && !user!!.id.isNullOrEmpty()) {
            val zonesUser = user!!
            // Both launches run on the IO scope, so the zone refresh and the alert update can run
            // in either order or at the same time; the cache is set synchronously in between.
            this.scope.launch { AlertZoneManager.clearOrAddLocationMonitoredZones(context, zonesUser) }
            updateUserCache(user!!)
            val loadedUser = user!!
            this.scope.launch {
                updateUserAlerts(context, loadedUser)
            }
        } else {
            // Onboarding is reset to "new" unless it was already "complete", so an interrupted
            // onboarding starts over.
            val settingsPrefs = SharedHelpers.getSettingsPreferences(context)
            val tutorialState = settingsPrefs.getString("onboarding", "new")
            if (tutorialState != "complete") {
                settingsPrefs.edit().putString("onboarding", "new").apply()
            }

            user = User()
            val getToken = FirebaseMessaging.getInstance().token
            // Wraps the new empty User in a mutable reference that is handed to the dispatcher
            // along with the token.
            val userRef = Ref.ObjectRef<Any?>().apply { element = user }
            getToken.addOnCompleteListener {
                // A first start registers the user and this device; a failed token fetch leaves the device without one.
                ActionDispatcher2(1, userRef, context.applicationContext).invoke(if (it.isSuccessful) it.result else null)
            }
        }
    }

    /**
     * Non-HTTP errors map to -1. A 409 is logged and reported as a new IllegalStateException
     * instead of the original error; every other error is recorded as it is.
     */
    fun handleDeviceUpdateError(e: Throwable) {
        val statusCode = (e as? HttpException)?.code() ?: -1
        if (statusCode == 409) {
            CrashReporter.getInstance()
                .log("Trying to update user device with deviceIdWasUpdating=false")
            CrashReporter.getInstance().recordException(
                IllegalStateException("HTTP 409 code when trying to update user device")
            )
        } else {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * With no cached user the new token is dropped silently; otherwise the same token-and-alerts
     * path as a sync runs on the IO scope.
     */
    fun updateDevicePushToken(context: Context, pushToken: String) {
        this.scope.launch {
            val user = getCachedUser() ?: return@launch
            updateDevicePushTokenAfterSync(context, user, pushToken)
        }
    }

    /**
     * Java-serialises the user and saves it encrypted, deleting the legacy file only when that
     * succeeds. If encryption fails, the user is written to the plain legacy file instead. The
     * cache is updated in every case, even when the fallback write also fails.
     */
    @JvmStatic
    fun saveUser(context: Context, user: User) {
        val userFile = File(context.filesDir, "user.bin.encrypted")

        val rawUserObject = try {
            val outputStream = ByteArrayOutputStream()
            val out = ObjectOutputStream(outputStream)
            out.writeObject(user)
            out.flush()
            outputStream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A serialisation failure becomes a failed Result, so it takes the same plain-file
        // fallback as a failed encryption.
        val saveResult = if (rawUserObject == null) {
            Result.failure(NullPointerException())
        } else {
            EncryptedFileUtils.saveEncryptedFile(rawUserObject, "user_file_phrase", userFile).asResult<Any?>()
        }
        if (!saveResult.isFailure) {
            val userFileToDelete = File(context.filesDir, "user")
            if (userFileToDelete.exists()) {
                userFileToDelete.delete()
            }
        } else {
            // Removes any encrypted copy, because loadUser prefers it and would otherwise load an
            // older user over the plain file written next.
            val encryptedUserFileToDelete = File(context.filesDir, "user.bin.encrypted")
            if (encryptedUserFileToDelete.exists()) {
                encryptedUserFileToDelete.delete()
            }

            // fall back to a not encrypted file save
            BundleObjectManager.getZeroInstance()
            val userName = File(context.filesDir, "user").absolutePath

            try {
                val file = File(userName)
                val output = ObjectOutputStream(FileOutputStream(file))
                output.writeObject(user)
                output.flush()
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        updateUserCache(user)
    }

    /**
     * LiveData accepts setValue only on the main thread. postValue is asynchronous, and several
     * posts before the main thread runs keep only the last value.
     */
    fun updateUserCache(user: User) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.userCache.value = user else this.userCache.postValue(user)
    }

    // The counterpart of saveUser's ObjectOutputStream write; an unreadable object gives null.
    private fun readUser(bytes: ByteArray): User? =
        try { ObjectInputStream(bytes.inputStream()).use { it.readObject() as? User } } catch (e: Exception) { null }

    /**
     * Collects rule objects (one-time migration rules gated by preference flags, plus one
     * MonitoredLocationFilter per alert event not yet applied) and passes them to
     * LocationManager.updateLocations. Afterwards it records the applied event ids and sets the
     * migration flags. Returns true exactly when updateLocations was called.
     */
    fun updateUserAlerts(context: Context, user: User): Boolean {
        val appContext = context.applicationContext
        val locale = Strings.getLocale(appContext)
        val alertSettingsRule = AlertSettingsRule()
        // Mode 0 is Context.MODE_PRIVATE.
        val feedVolcano = context.getSharedPreferences("feed_volcano", 0)
        val volcanoUpdated = feedVolcano.getBoolean("feed_volcano_updated", false)

        // Included only until the feed_volcano_updated flag is written further down.
        val volcanoSubscriber = if (volcanoUpdated) {
            null
        } else {
            VolcanoFeedSubscriber(context)
        }

        val settings = SharedHelpers.getSettingsPreferences(context)
        val onboardingState = settings.getString("onboarding", null)
        // Built only once onboarding is "complete"; otherwise it is left out of the rule list.
        val notificationRuleFilterType4 = if (onboardingState == "complete") {
            AlertSettingsRule(context)
        } else {
            null
        }
        val severeNotification4 = NotificationRuleFilter(2)
        val redCrossAlertSettingsMigrated = SharedHelpers.getSettingsPreferences(context)
            .getBoolean("migrated_red_cross_alert_settings", false)
        // Included only until the migration flag is written at the end of this method; the tsunami
        // rule below works the same way.
        val severeNotification5 = if (redCrossAlertSettingsMigrated) {
            null
        } else {
            NotificationRuleFilter(0)
        }
        val tsunamiAlertSettingsMigrated = SharedHelpers.getSettingsPreferences(context)
            .getBoolean("migrated_tsunami_alert_settings", false)
        val severeNotification6 = if (tsunamiAlertSettingsMigrated) {
            null
        } else {
            NotificationRuleFilter(1)
        }

        // Ids of alert events already applied, so each event is applied only once.
        var ids2: Set<Int>

        // When the encrypted JSON file is absent, the ids come from
        // AlertEventIds.loadAlertEventIds.
        val eventsFile = File(context.filesDir, "alert_event_ids.bin")
        ids2 = if (!eventsFile.exists()) {
            AlertEventIds.loadAlertEventIds(context) as Set<Int>
        } else {
            val idsResult = try {
                EncryptedFileUtils.readEncryptedFile(
                    eventsFile,
                    "alert_event_ids_file_phrase"
                ).asResult<ByteArray>().map { eventBytes ->
                    val json = String(eventBytes, AlertEventIds.CHARSET)
                    val ids = Gson().fromJson(json, IntArray::class.java)
                    // Builds the set from the stored array, so duplicates collapse: [3, 3, 5]
                    // gives {3, 5}.
                    val ids2 = when (ids.size) {
                        0 -> emptySet<Int>()
                        1 -> setOf(ids[0])
                        else -> ids.toMutableSet()
                    }
                    ids2
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                Result.failure<Set<Int>>(e)
            }
            idsResult.getOrElse {
                AlertEventIds.loadAlertEventIds(context) as Set<Int>
            }
        }

        val alertEvents = BundleType.ALERT_EVENTS.readAlertEvents(context).data
        // Example: stored events 1, 2, 3 and ids2 {1, 2} give newAlertEvents [event 3].
        val newAlertEvents = alertEvents.filterNot { existingId -> ids2.contains(existingId.id) }
        val silentNotification = listOfNotNull(
            volcanoSubscriber,
            notificationRuleFilterType4,
            alertSettingsRule,
            severeNotification4,
            severeNotification5,
            severeNotification6
        )

        val updated: Boolean
        if (silentNotification.isEmpty() && newAlertEvents.isEmpty()) {
            updated = false
        } else {
            val locations = user.locations
            val currentAlerts = newAlertEvents.map { it.id }
            // For each location identifier, the set of its setting events that are among the new
            // event ids. Example: new ids [7] and location "A" with settings for events 7 and 9
            // give "A" -> {7}. If two locations share an identifier, the later one wins.
            val statesToUpdate =
                locations.associate { location ->
                    location.identifier to location.settings.orEmpty()
                        .filter { state -> currentAlerts.contains(state.event) }
                        .map { stateId -> stateId.event }
                        .toSet()
                }
            // Each MonitoredLocationFilter gets its own LinkedHashMap copy of statesToUpdate, so
            // no filter sees changes made by another.
            val alertRules = silentNotification.asSequence() +
                newAlertEvents.asSequence().map { alertEvent ->
                    MonitoredLocationFilter(context, locale, alertEvent, LinkedHashMap(statesToUpdate))
                }
            LocationManager.updateLocations(context.applicationContext, user, true, true, alertRules.asIterable())
            updated = true
        }

        // The volcano flag is written whenever the subscriber was built, whichever branch ran
        // above.
        if (volcanoSubscriber != null) {
            context.getSharedPreferences("feed_volcano", 0).edit()
                .putBoolean("feed_volcano_updated", true)
                .apply()
        }
        // New ids are added to the saved set; ids already in the set are never removed.
        ids2 = ids2 + newAlertEvents.map { it.id }
        if (newAlertEvents.isNotEmpty()) {
            // Example: ids2 {1, 2, 3} stores 3 as the last added id.
            val maxID = ids2.maxOrNull() ?: throw NoSuchElementException()
            context.getSharedPreferences("alert_events", Context.MODE_PRIVATE).edit().also {
                it.putInt("last_added_alert_event_prefs_key", maxID)
                // Set only when every id in SUPPRESSED_IDS has been applied, not just some of
                // them.
                if (ids2.containsAll(AlertEventIds.SUPPRESSED_IDS as Set<Int>)) {
                    it.putBoolean("extreme_cold_alert_events_added", true)
                }
                // The air-quality flag depends on event id 104 alone.
                if (ids2.contains(104)) {
                    it.putBoolean("air_quality_alert_events_added", true)
                }
            }.apply()
        }
        // The whole set is rewritten on every call, even with nothing new, as a JSON list of ints
        // that the reader above parses back as an IntArray; the save result is not checked.
        val encoder = Gson()
        val json = encoder.toJson(ids2.toList())
        val jsonBytes = json.toByteArray(AlertEventIds.CHARSET)
        EncryptedFileUtils.saveEncryptedFile(jsonBytes, "alert_event_ids_file_phrase", eventsFile)

        // The migration flags are written only after a run that included these rules, so each rule
        // runs once.
        if (severeNotification5 != null) {
            SharedHelpers.getSettingsPreferences(context).edit()
                .putBoolean("migrated_red_cross_alert_settings", true).apply()
        }
        if (severeNotification6 != null) {
            SharedHelpers.getSettingsPreferences(context).edit()
                .putBoolean("migrated_tsunami_alert_settings", true).apply()
        }

        return updated
    }

    /**
     * If the user has devices, only the first device's identifier is overwritten. Otherwise a new
     * device is built with this identifier and the push token (null if the fetch fails) and then
     * added. It suspends only in that second case.
     */
    suspend fun ensureUserDeviceIdSet(user: User, deviceId: String?) {
        if (user.devices.isNotEmpty()) {
            val userDevice = user.devices.first()
            userDevice.identifier = deviceId
        } else {
            val pushToken = this.getPushTokenSuspending().getOrNull()
            val device = Device()
            device.setNameFromModel()
            device.identifier = deviceId
            device.setSystemArcStorm()
            device.token = pushToken
            user.devices.add(device)
        }

    }

    /**
     * Tries candidate device ids in order against the server. A success returns that user with the
     * candidate id set on its device. A non-401 error ends the search with that error, and a 401
     * moves on to the next candidate. If every candidate fails with 401, or none applies, it
     * records and returns a failure.
     */
    suspend fun findCorrectAuthDeviceIDForUser(context: Context, user: User): Result<User> {
        val userDevice = user.devices.firstOrNull()
        val userDeviceId = userDevice?.identifier
        val deviceIdMigrationData = CommonBase.loadOrCreateDevice(context, user)

        val currentUserTemp: User = user

        // First candidate: the new id, tried only when the cached device still carries the old id
        // from the migration data.
        if (deviceIdMigrationData?.newDeviceId != null && userDeviceId == deviceIdMigrationData.oldDeviceId) {
            val fullDevice = Device().also {
                it.identifier = deviceIdMigrationData.newDeviceId
            }
            val userResult = AlertsApiManager.fetchUserWithAuthDevice(user, fullDevice)
            val error = userResult.exceptionOrNull()
            if (error == null) {
                val userWithAuthDevice = userResult.getOrThrow()
                this.ensureUserDeviceIdSet(userWithAuthDevice, deviceIdMigrationData.newDeviceId)
                return Result.success(userWithAuthDevice)
            }
            // A non-HTTP error has no code, so it also returns here instead of moving on.
            if ((error as? HttpException)?.code() != 401) {
                return Result.failure(error)
            }
        }

        // Second candidate: the old id, when the cached device carries some other id.
        if (deviceIdMigrationData?.oldDeviceId != null
            && userDeviceId != deviceIdMigrationData.oldDeviceId
        ) {
            val tempDevice = Device()
            tempDevice.identifier = deviceIdMigrationData.oldDeviceId

            val userResult = AlertsApiManager.fetchUserWithAuthDevice(currentUserTemp, tempDevice)
            val error = userResult.exceptionOrNull()
            if (error == null) {
                val userWithAuthDeviceTemp = userResult.getOrThrow()
                this.ensureUserDeviceIdSet(userWithAuthDeviceTemp, deviceIdMigrationData.oldDeviceId)
                return Result.success(userWithAuthDeviceTemp)
            }
            if ((error as? HttpException)?.code() != 401) {
                return Result.failure(error)
            }
        }

        // Third candidate: the new id again, when the cached id matches neither; this state is
        // reported before the attempt.
        if (deviceIdMigrationData?.newDeviceId != null && userDeviceId != deviceIdMigrationData.newDeviceId && userDeviceId != deviceIdMigrationData.oldDeviceId) {
            CrashReporter.getInstance().recordException(
                IllegalStateException(
                    "Unexpected state: the cached device ID matches neither the old or new device ID in migration data."
                )
            )

            val tempDevice = Device()
            tempDevice.identifier = deviceIdMigrationData.newDeviceId

            val userResult = AlertsApiManager.fetchUserWithAuthDevice(currentUserTemp, tempDevice)
            val error = userResult.exceptionOrNull()
            if (error == null) {
                val userWithAuthDeviceTemp = userResult.getOrThrow()
                this.ensureUserDeviceIdSet(userWithAuthDeviceTemp, deviceIdMigrationData.newDeviceId)
                return Result.success(userWithAuthDeviceTemp)
            }
            if ((error as? HttpException)?.code() != 401) {
                return Result.failure(error)
            }
        }

        // Last candidate: the id the cached device already has.
        if (userDeviceId != null) {
            val tempDevice = Device()
            tempDevice.identifier = userDeviceId

            val userResult = AlertsApiManager.fetchUserWithAuthDevice(currentUserTemp, tempDevice)
            val error = userResult.exceptionOrNull()
            if (error == null) {
                val userWithAuthDeviceTemp = userResult.getOrThrow()
                this.ensureUserDeviceIdSet(userWithAuthDeviceTemp, userDeviceId)
                return Result.success(userWithAuthDeviceTemp)
            }
            if ((error as? HttpException)?.code() != 401) {
                return Result.failure(error)
            }
        }

        val generalError = IllegalStateException("User on device has no valid authorisation token")
        CrashReporter.getInstance().log("CRITICAL ERROR: Unable to figure out the correct authorisation device ID for existing user.")


        CrashReporter.getInstance().recordException(generalError)
        return Result.failure(generalError)

    }

    /**
     * Turns Firebase's token Task into a suspend call. Any cancellation, whether of the Task or of
     * the calling coroutine, is caught by runCatching and comes back as a failure Result rather
     * than being thrown.
     */
    suspend fun getPushTokenSuspending(): Result<String> {
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                val getToken = FirebaseMessaging.getInstance().token
                getToken.addOnSuccessListener { token -> continuation.resume(token) }
                getToken.addOnFailureListener { e -> continuation.resumeWithException(e) }
                getToken.addOnCanceledListener { continuation.cancel() }
            }
        }
    }

    /**
     * Under the mutex, it points the server user's first device at oldDeviceId and saves migration
     * data with a new three-hour check time and a counter of 0. It then sends the device update
     * and restores the previous id if the update fails. Afterwards it runs the alert update, the
     * save and the zone expiry refresh, even when the user has no device.
     */
    suspend fun migrateUserDeviceIDAfterSync(
        context: Context,
        user: User,
        serverUser: User,
        deviceIdMigrationData: DeviceIdMigrationData
    ) {
        this.mutex.withLock {
            val userDevice = serverUser.devices.firstOrNull()
            if (userDevice != null) {
                val prevCachedUserDeviceId = userDevice.identifier

                // A failed token fetch keeps the device's existing token.
                val pushTokenResult = this.getPushTokenSuspending()
                if (pushTokenResult.isSuccess) {
                    userDevice.token = pushTokenResult.getOrNull()
                }
                // Set before the request so that the update carries this id.
                userDevice.identifier = deviceIdMigrationData.oldDeviceId
                val deviceFile = File(context.filesDir, "device.bin")
                // 10,800,000 ms is three hours after now.
                val checkTime = System.currentTimeMillis() + 10800000L
                val counter = 0
                val migrationData =
                    DeviceIdMigrationData(
                        deviceIdMigrationData.newDeviceId,
                        deviceIdMigrationData.oldDeviceId,
                        checkTime,
                        counter,
                        deviceIdMigrationData.isNewDeviceIdHadCollision,
                    )

                val migrationJson = Gson().toJson(
                    migrationData,
                    DeviceIdMigrationData::class.java
                )

                val migrationJsonBytes = migrationJson.encodeToByteArray()
                // The second argument is the phrase used for encryption, not a file name; the data
                // is written to device.bin.
                EncryptedFileUtils.saveEncryptedFile(
                    migrationJsonBytes,
                    "device_pass.bin",
                    deviceFile,
                )

                val result = AlertsApiManager.updateUserDeviceWithUser(serverUser, userDevice, user)

                if (result.isFailure) {
                    result.exceptionOrNull()?.let { e ->
                        this.handleDeviceUpdateError(e)
                    }
                    val existingUserDevice = serverUser.devices.firstOrNull()
                    if (existingUserDevice != null) {
                        existingUserDevice.identifier = prevCachedUserDeviceId
                    }
                }

                // getOrElse { it } passes either the value returned by the update or the Throwable
                // itself.
                CommonBase.saveMigratedDevice(
                    context,
                    deviceIdMigrationData,
                    result.getOrElse { it }
                )
            }

            // Saves only when updateUserAlerts returns false, that is, when no location update
            // ran.
            val failure = updateUserAlerts(context, serverUser)
            if (!failure) {
                this.saveUser(context, serverUser)
            }

            // Collects the monitored zones of every location into one list.
            AlertZoneManager.updateAlertZonesCacheExpiryTime(context, ArrayList(serverUser.locations.flatMap { it.monitoredZones }), false)
        }

    }

    /**
     * If the mutex is already held, the token step is skipped rather than waited for. The token is
     * sent only when it differs from the device's current one. The alert update, save and zone
     * refresh always run, outside the lock.
     */
    suspend fun updateDevicePushTokenAfterSync(context: Context, user: User, newToken: String? = null) {
        if (!this.mutex.isLocked) {
            this.mutex.withLock {
                val userDevice = user.devices.firstOrNull()
                if (userDevice != null) {
                    val pushToken = newToken ?: this.getPushTokenSuspending().getOrNull()
                    if (pushToken != null && pushToken != userDevice.token) {
                        // set the push token if there wasn't one previously, or it has been changed/updated
                        userDevice.token = pushToken
                        val result = AlertsApiManager.updateUserDevice(user, userDevice)
                        if (result.isFailure) {
                            result.exceptionOrNull()?.let { e ->
                                handleDeviceUpdateError(e)
                            }
                        }
                    }
                }
            }
        }

        val failure = updateUserAlerts(context, user)
        if (!failure) {
            this.saveUser(context, user)
        }

        AlertZoneManager.updateAlertZonesCacheExpiryTime(context, ArrayList(user.locations.flatMap { it.monitoredZones }), false)

    }

    /**
     * On success, it refreshes zones and the cache from the server user, then decides between
     * device ID migration and a plain token refresh. On a 401, it searches for a working device id
     * and continues with that user. Any other error is only recorded.
     */
    suspend fun handleUserSyncResult(
        context: Context,
        clientUser: User,
        newUserResult: Result<User>
    ) {

        val exception = newUserResult.exceptionOrNull()

        if (exception == null) {
            val currentCachedUser = clientUser
            val newCachedUser = newUserResult.getOrThrow()

            AlertZoneManager.clearOrAddLocationMonitoredZones(
                context,
                newCachedUser
            )

            val cachedClientDeviceId = currentCachedUser.devices.firstOrNull()?.identifier

            val serverClientDeviceId = newCachedUser.devices.firstOrNull()?.identifier

            // A mismatch is only reported, and processing carries on with the server user.
            if (cachedClientDeviceId != serverClientDeviceId) {
                CrashReporter.getInstance()
                    .log("I don't know what has happened here but something has gone very wrong")
                CrashReporter.getInstance().recordException(IllegalStateException("The API returned a user with a different device ID to the cached user"))
            }

            var deviceIdMigrationData = CommonBase.loadOrCreateDevice(context, newCachedUser)

            if (deviceIdMigrationData != null) {
                // Migration goes ahead unless both the cached and the server ids equal
                // oldDeviceId. For example, old "A" with cached "A" and server "A" takes the else
                // branch. With the collision flag set, a random UUID replaces the old id and is
                // persisted before the migration.
                if (deviceIdMigrationData.oldDeviceId != cachedClientDeviceId || deviceIdMigrationData.oldDeviceId != serverClientDeviceId) {
                    if (deviceIdMigrationData.isNewDeviceIdHadCollision) {
                        val newCollisionDeviceId = UUID.randomUUID().toString()

                        val newDeviceIdMigration = DeviceIdMigrationData(
                            deviceIdMigrationData.newDeviceId,
                            newCollisionDeviceId
                        )

                        val migrationDataFile = File(context.filesDir, "device.bin")

                        CommonBase.writeDevice(migrationDataFile, newDeviceIdMigration)
                        deviceIdMigrationData = newDeviceIdMigration
                    }
                } else {
                    // Nothing is migrated here, but an overdue check advances the counter.
                    // Example: a counter of 1 becomes 2 and is rescheduled three hours later; a
                    // counter of 2 reaches 3, so the check time is cleared, the counter resets to
                    // 0 and the collision flag is dropped.
                    val checkTime = deviceIdMigrationData.newDeviceIdCheckTime
                    if (checkTime != null && checkTime < System.currentTimeMillis()) {
                        val oldCheckCount = deviceIdMigrationData.newDeviceIdCheckCounter
                        val newCheckCounter = oldCheckCount + 1
                        val newDeviceIdMigration = if (newCheckCounter == 3) {
                            DeviceIdMigrationData(
                                deviceIdMigrationData.newDeviceId,
                                deviceIdMigrationData.oldDeviceId,
                                null,
                                0,
                                false
                            )
                        } else {
                            DeviceIdMigrationData(
                                deviceIdMigrationData.newDeviceId,
                                deviceIdMigrationData.oldDeviceId,
                                System.currentTimeMillis() + 10800000L,
                                newCheckCounter,
                                deviceIdMigrationData.isNewDeviceIdHadCollision
                            )
                        }

                        val migrationDataFile = File(context.filesDir, "device.bin")

                        CommonBase.writeDevice(migrationDataFile, newDeviceIdMigration)
                    }
                    // the device IDs already match the migration data, so no migration is needed
                    deviceIdMigrationData = null
                }
            }

            // The cache is set before the device step, so observers see the server user even if
            // that step fails.
            this.updateUserCache(newCachedUser)

            if (deviceIdMigrationData != null) {
                this.migrateUserDeviceIDAfterSync(
                    context,
                    currentCachedUser,
                    newCachedUser,
                    deviceIdMigrationData
                )
            } else {
                this.updateDevicePushTokenAfterSync(context, newCachedUser)
            }
        } else {
            // A non-HTTP error has a null status code and goes to the final else branch.
            val statusCode = (exception as? HttpException)?.code()

            if (statusCode == 401) {
                CrashReporter.getInstance()
                    .log("401 Unauthorised code when trying to fetch user. The app will attempt to automatically resolve this.")

                CrashReporter.getInstance().recordException(exception)

                // Starts from the client's copy, because the server fetch gave no user.
                val userResult = findCorrectAuthDeviceIDForUser(context, clientUser)
                val result = userResult.exceptionOrNull()

                if (result != null) {
                    CrashReporter.getInstance().log("Error when trying to resolve the correct auth ID for user.")
                    CrashReporter.getInstance().log("There's not much more we can do to fix this.")
                    CrashReporter.getInstance().recordException(result)
                } else {
                    val user = userResult.getOrThrow()

                    AlertZoneManager.clearOrAddLocationMonitoredZones(context, user)

                    updateUserCache(user)

                    updateDevicePushTokenAfterSync(context, user)
                }
            } else {
                CrashReporter.getInstance().recordException(exception)
            }
        }
    }
}
