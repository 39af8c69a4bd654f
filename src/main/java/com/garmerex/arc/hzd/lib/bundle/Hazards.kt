/*
 * Reads the hazards bundle from a cached JSON file, or from the copy packaged in the app's assets
 * when there is no cached file or it cannot be parsed, and answers two queries over the hazards it
 * holds. One query sorts hazards by their order and pairs each with whether every one of its
 * module ids is marked complete in the module database. The other keeps the hazards that share at
 * least one module id with a given list. Reads lock on the object, so they run one at a time. A
 * failed cache parse sets shared-preference flags that ask for the bundle to be fetched again.
 */
package com.garmerex.arc.hzd.lib.bundle

import android.content.Context
import com.garmerex.arc.hzd.MainApplication
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.FileInputStream
import java.io.InputStreamReader
import unnamed.BundleCacheWriter
import unnamed.BundleSource
import unnamed.CrashReporter
import unnamed.HazardsBundle

object Hazards : BundleSource {
    override fun download(url: String, application: MainApplication) {
        AppInfoApi.fetchJson(HazardsBundle::class.java, url, BundleCacheWriter(application, 6))
    }

    override val fileName: String
        get() = "hazards.json"

    suspend fun getAllHazardsWithCompleteness(context: Context): List<Pair<HazardData, Boolean>> {
        // Sorting happens before the completeness list is built, so the returned pairs follow the
        // `order` field.
        val hazards = loadHazardsBundle(context).data.sortedBy { it.order }

        // Ids are deduplicated so the database query asks for each module once.
        val moduleIds = hazards.flatMap { it.modules }.distinct()
        val modules = DatabaseAccess.getModuleDb(context).moduleDao.queryModules(moduleIds)
        // A hazard with modules [3, 5] where only 3 is complete gives false. An id missing from
        // the query result also gives false, and an empty module list gives true.
        val completeness = hazards.map { hazard ->
            hazard.modules.all { id -> modules.any { it.moduleId == id && it.complete } }
        }

        // Both lists come from `hazards`, so zip pairs each hazard with its own flag by index.
        return hazards zip completeness
    }

    fun getHazardsMatching(context: Context, modules: List<Int>): List<HazardData> {
        // With no modules nothing could intersect, so the bundle is not read at all.
        if (modules.isEmpty()) return emptyList()
        // Hazard modules [1, 2] and query [2, 7] intersect in [2], so that hazard is kept.
        return loadHazardsBundle(context).data.filter { (it.modules intersect modules).isNotEmpty() }
    }

    fun loadHazardsBundle(context: Context): HazardsBundle = synchronized(this) {
        val start = System.currentTimeMillis()
        CrashReporter.getInstance().log("Started reading bundleObject $fileName from cache at time $start")

        val file = getCacheFile(context)
        if (file.exists()) {
            val reader = JsonReader(InputStreamReader(FileInputStream(file)))
            try {
                // `synchronized` is inline, so this return leaves the whole function. The
                // `finally` block still closes the reader.
                return Gson().fromJson(reader, TypeToken.get(HazardsBundle::class.java))
            } catch (t: Throwable) {
                CrashReporter.getInstance().log("Error trying to read bundle object $fileName.")
                try {
                    val size = file.length()
                    CrashReporter.getInstance().log("File size: $size bytes (approx. ${size / 1024} kilobytes)")
                } catch (t1: Throwable) {
                    CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.")
                    // Attaching the size failure to the parse error lets one recorded exception
                    // carry both.
                    t.addSuppressed(t1)
                }
                try {
                    // Two flags are set, one keyed by this file name and one general key. `commit`
                    // writes them synchronously.
                    context.getSharedPreferences(
                        "bundle_object_prefs",
                        Context.MODE_PRIVATE
                    )?.edit()?.apply {
                        putBoolean("bundle_object_needs_refetching_$fileName", true)
                        putBoolean("bundle_object_needs_refetching_", true)
                        commit()
                    }
                    CrashReporter.getInstance()
                        .log("Marked this bundle object to be redownloaded the next time the app opens")
                } catch (t1: Throwable) {
                    CrashReporter.getInstance()
                        .log("Unable to mark this bundle object to be redownloaded the next time the app opens")
                    t.addSuppressed(t1)
                }
                // After the catch, control falls through to the asset read below.
                CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.")
                CrashReporter.getInstance().recordException(t)
            } finally {
                reader.close()
            }
        }

        // This path has no catch, so an unreadable asset throws to the caller.
        val reader = JsonReader(InputStreamReader(context.assets.open(fileName)))
        val bundle = Gson().fromJson(reader, TypeToken.get(HazardsBundle::class.java))
        reader.close()

        val end = System.currentTimeMillis()
        CrashReporter.getInstance()
            .log("Finished reading bundleObject $fileName from cache at time $end, took ${end - start}ms")
        bundle
    }
}
