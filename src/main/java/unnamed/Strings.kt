package unnamed

import android.content.Context
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import com.garmerex.arc.hzd.MainApplication
import com.google.gson.Gson
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

/**
 * The localisation store: every text the app shows is looked up here by key, in the language kept
 * under the settings preference "language" (default "en"). The texts come from the translations
 * bundle: the cached download when there is one, else the asset of the same name. A key with no
 * text is returned as it is.
 */
object Strings : BundleSource {
    const val DEFAULT_BUNDLE_FILE = "translations.json"

    override val fileName: String
        get() = bundleName

    override fun download(url: String, application: MainApplication) {
        AppInfoApi.fetchJson(TranslationBase::class.java, url, BundleCacheWriter(application, 7))
    }

    @JvmField
    val instance: Strings = this

    @JvmField
    var bundleName: String = DEFAULT_BUNDLE_FILE

    private var appContext: Context? = null
    private var texts: Map<String, Map<String, String>> = emptyMap()

    /** Loads the texts; MainApplication calls it before the first screen reads a text. */
    @JvmStatic
    fun load(context: Context) {
        appContext = context.applicationContext
        val bundle = loadAliases(context)
        texts = bundle.data.orEmpty().associate { (it as TranslationEntry).key to it.text }
    }

    /** The whole translations bundle: each key with its text in every language (a state's names). */
    @JvmStatic
    fun loadAliases(context: Context): TranslationBase {
        val cached = File(context.filesDir, bundleName)
        val reader = if (cached.exists()) cached.reader() else InputStreamReader(context.assets.open(bundleName))
        return reader.use { Gson().fromJson(it, TranslationBase::class.java) }
    }

    /** The chosen language ("en" or "es"): sets it and reloads the texts. */
    @JvmStatic
    fun setChannel(context: Context, language: String) {
        SharedHelpers.getSettingsPreferences(context).edit().putString("language", language).apply()
        load(context)
    }

    @JvmStatic
    fun getLanguage(context: Context): String =
        SharedHelpers.getSettingsPreferences(context).getString("language", "en") ?: "en"

    @JvmStatic
    fun getLanguageCode(context: Context): String = getLanguage(context)

    @JvmStatic
    fun getLocale(context: Context): Locale = Locale(getLanguage(context))

    /** The texts of key by language code, or null for an unknown key. */
    @JvmStatic fun translations(key: String): Map<String, String>? = texts[key]

    /** The text of key in the current language, with each [NAME] replaced by the value paired with NAME. */
    @JvmStatic
    operator fun get(key: String, vararg args: Pair<String, Any?>): String {
        val language = appContext?.let { getLanguage(it) } ?: "en"
        val byLanguage = texts[key]
        var text = byLanguage?.get(language) ?: byLanguage?.get("en") ?: key
        for ((name, value) in args) {
            text = text.replace("[$name]", value.toString())
        }
        return text
    }

    @JvmStatic fun getString(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localise(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localize(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localised(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun text(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun getTranslation(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun format(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun getFormatted(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun getFormattedString(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun formatString(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun getStringWithArgs(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun getWithArgs(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localiseFormatted(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localiseWith(key: String, vararg args: Pair<String, Any?>) = get(key, *args)
    @JvmStatic fun localized(key: String, vararg args: Pair<String, Any?>) = get(key, *args)

    val String.localized: String get() = get(this)

    fun String.formatFrom(vararg args: Pair<String, Any?>): String = get(this, *args)

    @JvmStatic
    fun firstLetterCap(text: String): String = text.replaceFirstChar { it.titlecase() }
}
