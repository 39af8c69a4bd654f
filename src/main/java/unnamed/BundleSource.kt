package unnamed

import android.content.Context
import com.garmerex.arc.hzd.MainApplication
import java.io.File

/**
 * One file of the content bundle: its name, its cache file, and how a newer copy listed in the
 * manifest is downloaded and saved. Readers fall back to the asset of the same name.
 */
interface BundleSource {
    val fileName: String

    /** Downloads the bundle file at url and saves it to the cache file. */
    fun download(url: String, application: MainApplication)

    fun getCacheFile(context: Context): File = File(context.filesDir, fileName)

    /** Deletes the cached copy, so readers use the asset again. */
    fun clearCache(application: MainApplication) {
        getCacheFile(application).delete()
    }

    /**
     * Called for each bundle of a newly fetched manifest. previous is this bundle's entry in the
     * cached manifest, null when it was not listed. Downloads when the timestamp changed, the
     * entry is new or a failed read marked the file for refetching; otherwise the cached file is
     * counted as read.
     */
    fun onUpdate(previous: BundleMetadata?, latest: BundleMetadata, application: MainApplication) {
        val prefs = application.getSharedPreferences("bundle_object_prefs", Context.MODE_PRIVATE)
        val key = "bundle_object_needs_refetching_$fileName"
        if (previous == null || previous.timestamp != latest.timestamp || prefs.getBoolean(key, false)) {
            prefs.edit().remove(key).commit()
            download(latest.url, application)
        } else {
            BundleObjectManager.KIND_2.recordBundleObjectRead(application, this)
        }
    }
}
