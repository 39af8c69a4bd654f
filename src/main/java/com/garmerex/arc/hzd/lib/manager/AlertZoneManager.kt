/*
 * Keeps a local cache of alert-zone geometries. getOrRequestAlertZones reads the stored zones,
 * fetches missing ids from AlertsApiManager and saves each returned feature as Deflate-compressed
 * GeoJSON with an expiry time. A compressed payload over 1 MB goes to a file under filesDir,
 * either encrypted in "ugce/" or plain in "ugc/". Its database row then holds only a compressed
 * marker, which getAlertZoneGeometry follows back to the file. clearOrAddLocationMonitoredZones
 * keeps stored zones in step with the user's untracked locations, and migrateUnencryptedUGC moves
 * plain files into the encrypted directory.
 */
package com.garmerex.arc.hzd.lib.manager

import android.content.Context
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hzd.lib.data.AlertZoneDb
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.geojson.GeoJsonObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream
import java.util.zip.InflaterInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlertZoneEntity
import unnamed.asResult
import unnamed.AlertUiUtilsKt
import unnamed.AlertZoneData
import unnamed.EncryptedFileUtils

object AlertZoneManager {
	/**
	 * Ids already sent to the API during this process. It is consulted only when storeOnRemote is
	 * true and is never cleared.
	 */
	private val requestedZoneIds = mutableSetOf<String>()

	fun deleteExpiredAlertZones(
		context: Context,
	) {
		// Returns before the deletion runs. The current time is passed so the DAO can compare each
		// row's expiry against it.
		CoroutineScope(SupervisorJob()).launch {
			AlertZoneDb.getAlertZoneDao(context).deleteExpired(System.currentTimeMillis())
		}
	}

	/**
	 * Resolves to "ugce/<id>.json" and throws IllegalArgumentException for an id that would
	 * resolve outside that directory.
	 */
	fun getAlertZoneFile(context: Context, alertZoneId: String) =
		resolveFileInDir(context, alertZoneId, "ugce/")

	/**
	 * A null user or null locations gives an empty set. Zones shared by several untracked
	 * locations appear once.
	 */
	private fun collectUntrackedZoneIds(user: User?): Set<String> =
		user?.locations?.filterNot { it.options.isTracked }
			.orEmpty()
			.flatMap { it.monitoredZones.orEmpty() }
			.toSet()

	/**
	 * Returns only zones present in the database after fetching. A failed fetch is swallowed by
	 * getOrNull, so its ids are simply missing from the result.
	 */
	suspend fun getOrRequestAlertZones(
		context: Context, alertZoneIds: List<String>,
		storeOnRemote: Boolean = false, user: User? = UserManager2.getCachedUser(),
	): List<AlertZoneData> {
		val alertZones = getAlertZones(context, alertZoneIds)

		val untrackedZoneIds = collectUntrackedZoneIds(user)

		val zoneIdNotInDb = alertZoneIds.filter { zoneId -> alertZones.none { it.id == zoneId } }
		// Example: ids [A, B], with A stored and B requested earlier. With storeOnRemote true
		// nothing is fetched; with false, B is fetched again.
		val zoneIdsToBeLoaded = zoneIdNotInDb
			.filter { !storeOnRemote || !requestedZoneIds.contains(it) }
		// Requests at most five ids per call, so 12 missing ids take three calls of 5, 5 and 2.
		zoneIdsToBeLoaded
			.chunked(5)
			.forEach {
				val features = AlertsApiManager.fetchAlertZones(it)
					.getOrNull()?.features.orEmpty()
				for (feature in features) {
					// A feature without a "zone" property is saved under an empty id.
					val alertZoneId = feature.properties.getOrDefault("zone", "").toString()
					// Skips any id that would resolve outside "ugc/", such as one containing
					// "../".
					if (runCatching { resolveFileInDir(context, alertZoneId, "ugc/") }.isFailure) continue
					val geometry = feature.geometry
					// Zones of untracked locations get expiry -1. All other zones expire six
					// months from now.
					saveAlertZone(context, alertZoneId, geometry, untrackedZoneIds.contains(alertZoneId))
				}
			}
		// Every attempted id is recorded, including ids whose fetch returned nothing.
		requestedZoneIds.addAll(zoneIdsToBeLoaded)

		return getAlertZones(context, alertZoneIds)
	}

	private suspend fun saveAlertZone(
		context: Context, alertZoneId: String,
		zoneGeometry: GeoJsonObject, storeOnRemote: Boolean,
	) {
		zoneGeometry.let {
			val json = AlertUiUtilsKt.createGson().toJson(it, GeoJsonObject::class.java)!!
			val jsonCompressed = json.compressJson()
			// -1 marks a row that is kept. Otherwise a call on any day expires six calendar months
			// later.
			val cacheExpiryTime = if (storeOnRemote) {
				-1L
			} else {
				val calendar = Calendar.getInstance()
				calendar.add(Calendar.MONTH, 6)
				calendar.timeInMillis
			}
			// Zones over 1 MB live in a file; the entity then only holds a marker
			if (jsonCompressed.size > 1048576) {
				// This flag is true when the result of saveEncryptedFile carries an exception. The
				// 1048576-byte limit is measured after compression.
				val encryptedFileSaved = EncryptedFileUtils
					.saveEncryptedFile(jsonCompressed, "alert_zone_file_phrase", getAlertZoneFile(context, alertZoneId))
					.asResult<Unit>().exceptionOrNull() != null
				// In this branch the bytes go to "ugc/" with the marker "stored". In the other
				// branch the encrypted file is kept and the marker is "stored-encrypted".
				if (encryptedFileSaved) {
					val alertZoneFile = resolveFileInDir(context, alertZoneId, "ugc/")
					alertZoneFile.writeBytes(jsonCompressed)
					val json2 = "stored".compressJson()
					val entity = AlertZoneEntity(alertZoneId, cacheExpiryTime, json2)
					AlertZoneDb.getAlertZoneDao(context).insert(entity)
				} else {
					val json2 = "stored-encrypted".compressJson()
					val entity = AlertZoneEntity(alertZoneId, cacheExpiryTime, json2)
					AlertZoneDb.getAlertZoneDao(context).insert(entity)
				}
			} else {
				val entity = AlertZoneEntity(alertZoneId, cacheExpiryTime, jsonCompressed)
				AlertZoneDb.getAlertZoneDao(context).insert(entity)
			}
		}
	}

	suspend fun getAlertZones(context: Context, alertZoneIds: List<String>): MutableList<AlertZoneData> {
		val alertZoneDao = AlertZoneDb.getAlertZoneDao(context)
		val result = alertZoneDao.getByIds(alertZoneIds)
		return result
			.map {
				val geometry = getAlertZoneGeometry(context, it)
				AlertZoneData(it.id, it.cacheExpiryTime, geometry)
			}.toMutableList()
	}

	private suspend fun getAlertZoneGeometry(
		context: Context, entity: AlertZoneEntity,
	): GeoJsonObject? {
		// Markers are compared after decompression. Any other text is parsed directly as GeoJSON.
		val json = entity.geoRegion.decompressJson()
		if (json == "stored") {
			val alertZoneFile = resolveFileInDir(context, entity.id, "ugc/")
			if (alertZoneFile.exists()) {
				val alertZoneJson = alertZoneFile.readBytes().decompressJson()
				return AlertUiUtilsKt.createGson().fromJson(alertZoneJson, GeoJsonObject::class.java)
			}
		}
		// A "stored" zone whose plain file is gone may have been moved to the encrypted directory.
		if (json == "stored" || json == "stored-encrypted") {
			val alertZoneFile = getAlertZoneFile(context, entity.id)
			if (alertZoneFile.exists()) {
				// A decryption failure yields null geometry instead of throwing.
				val data = EncryptedFileUtils.readEncryptedFile(alertZoneFile, "alert_zone_file_phrase").asResult<ByteArray>().getOrNull()
					?: return null
				val alertZoneJson = data.decompressJson()
				return AlertUiUtilsKt.createGson().fromJson(alertZoneJson, GeoJsonObject::class.java)
			} else {
				return null
			}
		}

		return AlertUiUtilsKt.createGson().fromJson(json, GeoJsonObject::class.java)
	}

	private suspend fun ByteArray.decompressJson(): String {
		val inputStream = ByteArrayInputStream(this)
		return withContext(Dispatchers.IO) {
			val outputStream = ByteArrayOutputStream()
			// Copies through a 32-byte buffer on the IO dispatcher, so the calling thread is not
			// blocked.
			InflaterInputStream(inputStream).use { it.copyTo(outputStream, 32) }
			outputStream.toByteArray().toString(Charsets.UTF_8)
		}
	}

	private suspend fun String.compressJson(): ByteArray {
		val bytes = this.toByteArray(Charsets.UTF_8)
		return withContext(Dispatchers.IO) {
			val inputStream = ByteArrayInputStream(bytes)
			val outputStream = ByteArrayOutputStream()
			// DeflaterInputStream emits the zlib format that InflaterInputStream in decompressJson
			// reads back.
			DeflaterInputStream(inputStream, Deflater(Deflater.BEST_COMPRESSION), 32)
				.use { it.copyTo(outputStream, 32) }
			outputStream.toByteArray()
		}
	}

	suspend fun clearOrAddLocationMonitoredZones(context: Context, current: User) {
		val alertZoneDao = AlertZoneDb.getAlertZoneDao(context)
		val roomZones = alertZoneDao.getAllIds().toSet()
		val requiredMonitoredZones = collectUntrackedZoneIds(current)
		// Example: stored {A, B} and required {B, C}. A loses its files and is expired now, and C
		// is fetched. Any stored zone outside an untracked location is expired, whatever the
		// reason it was stored.
		val zonesToDelete = roomZones.filter { it !in requiredMonitoredZones }.toSet()
		val zonesToAdd = requiredMonitoredZones.filter { it !in roomZones }.toSet()
		for (zoneId in zonesToDelete) {
			resolveFileInDir(context, zoneId, "ugc/").apply {
				if (exists()) delete()
			}
			getAlertZoneFile(context, zoneId).apply {
				if (exists()) delete()
			}
			// The row is inactivated rather than deleted (expired now, so deleteExpired drops it); only its files are removed.
			alertZoneDao.updateCacheExpiryTime(System.currentTimeMillis(), listOf(zoneId))
		}
		if (zonesToAdd.isNotEmpty()) {
			// Passing current makes every added zone an untracked one, so its row gets expiry -1.
			getOrRequestAlertZones(context, zonesToAdd.toList(), user = current)
		}
	}

	suspend fun updateAlertZonesCacheExpiryTime(
		context: Context, alertZoneIds: ArrayList<String>, storeOnRemote: Boolean,
	) {
		val calendar = Calendar.getInstance()
		calendar.add(Calendar.MONTH, 6)
		// Uses the same expiry rule as saveAlertZone, applied only to rows that already exist.
		val cacheExpiryTime = if (storeOnRemote) -1L else calendar.timeInMillis
		val alertZoneDao = AlertZoneDb.getAlertZoneDao(context)
		alertZoneDao.updateCacheExpiryTime(cacheExpiryTime, alertZoneIds)
	}

	/**
	 * Creates the directory on demand. The canonical-path check rejects ids that escape it.
	 */
	private fun resolveFileInDir(context: Context, alertZoneId: String, dirString: String): File {
		val dir = File(context.filesDir, dirString)
		if (!dir.exists()) {
			dir.mkdirs()
		}
		val file = File(dir, "$alertZoneId.json")
		require(file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
			"Invalid alert zone id: $alertZoneId"
		}
		return file
	}

	/**
	 * Each plain file is deleted only after its encrypted copy saves. Failed files stay for a
	 * later run, and the file name without extension serves as the zone id.
	 */
	suspend fun migrateUnencryptedUGC(context: Context) {
		val activeTracksDir = File(context.filesDir, "ugc/")
		if (activeTracksDir.exists()) {
			withContext(Dispatchers.IO) {
				activeTracksDir.listFiles()?.forEach { file ->
					val encrypted = EncryptedFileUtils
						.saveEncryptedFile(file.readBytes(), "alert_zone_file_phrase", getAlertZoneFile(context, file.nameWithoutExtension))
					if (encrypted.asResult<Unit>().isSuccess) {
						file.delete()
					}
				}
			}
		}
	}
}
