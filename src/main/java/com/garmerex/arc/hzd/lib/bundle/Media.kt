/*
 * Downloads the images of a bundle into `bundle/media` under the app data directory, one file per
 * item, re-encoding each with a format chosen from its URL. Shared preferences hold the fetched
 * timestamp, the last fully downloaded timestamp and the id of the item in progress. These let an
 * interrupted run resume and stop older bundles from being saved. Only items newer than the fully
 * downloaded timestamp are fetched, in timestamp order. The marker moves forward only after the
 * loop ends without error.
 */
package com.garmerex.arc.hzd.lib.bundle

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BundleObject
import unnamed.CrashReporter
import unnamed.MediaCache

object Media {
    suspend fun saveFiles(context: Context, mediaBase: BundleObject, ignoreProgress: Boolean) {
        withContext(Dispatchers.IO) {
            val prefs = context.getSharedPreferences("bundle_object_media_prefs", Context.MODE_PRIVATE)
            // Both keys default to -2, so a first run passes the check below.
            val latestTimestamp = prefs.getLong("pref_latest_fetched_media_timestamp", -2L)
            val latestFullyDownloadedTimestamp =
                prefs.getLong("pref_latest_fully_downloaded_media_timestamp", -2L)
            // If the fetched timestamp is older than what is already complete, the run stops
            // without writing anything.
            if (latestTimestamp < latestFullyDownloadedTimestamp) {
                val reporter = CrashReporter.getInstance()
                reporter.log("Asked to save files from timestamp: $latestTimestamp")
                reporter.log("Already had files saved from timestamp: $latestFullyDownloadedTimestamp")
                reporter.recordException(
                    IllegalStateException("Tried to save files from an older bundle than the latest")
                )
                return@withContext
            }

            // Resume from the item that was in progress, unless told to ignore it
            val resumeId = prefs.getString("pref_media_download_in_progress_next_id", null)
            mediaBase.media.filter {
                // The comparison is strict, so items at the completed timestamp are skipped.
                it.timestamp > latestFullyDownloadedTimestamp
            }.sortedBy {
                it.timestamp
            }.let { sorted ->
                val resumeIndex = sorted.indexOfFirst { it.id == resumeId }
                // Given sorted [a, b, c] and resume id b, the result is [b, c]. An id not found
                // gives index -1, so the whole list is used.
                if (ignoreProgress || resumeId == null || resumeIndex < 0) sorted else sorted.drop(resumeIndex)
            }.forEach { data ->
                prefs.edit().putString("pref_media_download_in_progress_next_id", data.id).commit()
                val fileName = "${data.id}.${MediaCache.getFileExtension(data.url)}"
                try {
                    val mediaDir = File(context.dataDir, "bundle/media")
                    val file = File(mediaDir, fileName)
                    // The separator is appended so that a sibling such as `media2` does not pass
                    // the prefix test. A rejected item is skipped and the loop continues.
                    if (!file.canonicalPath.startsWith(mediaDir.canonicalPath + File.separator)) {
                        CrashReporter.getInstance().recordException(
                            IllegalArgumentException("Media file name resolves outside the media folder: $fileName")
                        )
                        return@forEach
                    }
                    val bitmap = URL(data.url).openStream().use {
                        BitmapFactory.decodeStream(it)
                    }
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(MediaCache.getCompressFormat(data.url), 100, stream)
                        stream.flush()
                    }
                } catch (t: Throwable) {
                    // Any failure ends the whole run and leaves the resume id and timestamps
                    // unchanged.
                    CrashReporter.getInstance().recordException(t)
                    return@withContext
                }
            }

            // The stored marker is the fetched timestamp read at the start, not the newest item's
            // timestamp.
            prefs.edit()
                .putLong("pref_latest_fully_downloaded_media_timestamp", latestTimestamp)
                .remove("pref_media_download_in_progress_next_id")
                .commit()
        }
    }
}
