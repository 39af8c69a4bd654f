package unnamed

import android.content.Context
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import com.garmerex.arc.hzd.MainApplication
import com.garmerex.arc.hzd.lib.models.SeverityLevelData
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * The alert severity levels by id, from severity_levels.json: the cached download when it reads,
 * else the asset of the same name. NONE stands for an unknown severity.
 */
object SeverityLevels : BundleSource {
    override val fileName: String
        get() = "severity_levels.json"

    @JvmField
    var ALL: Map<Int, SeverityLevelData> = emptyMap()

    @JvmField
    val NONE = SeverityLevelData()

    override fun download(url: String, application: MainApplication) {
        AppInfoApi.fetchJson(SeverityLevelsBundle::class.java, url, BundleCacheWriter(application, 10))
    }

    /** Reads the levels again; MainApplication calls it at start, BundleCacheWriter after a download. */
    @JvmStatic
    fun reload(context: Context) {
        val cached = getCacheFile(context)
        val bundle = try {
            if (cached.exists()) cached.reader().use { Gson().fromJson(it, SeverityLevelsBundle::class.java) } else null
        } catch (t: Throwable) {
            CrashReporter.getInstance().recordException(t)
            null
        } ?: InputStreamReader(context.assets.open(fileName)).use { Gson().fromJson(it, SeverityLevelsBundle::class.java) }
        ALL = bundle.data.associateBy { it.id }
    }
}
