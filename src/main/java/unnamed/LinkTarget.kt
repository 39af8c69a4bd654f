package unnamed

import android.content.Intent

/**
 * Where a link of the info tab leads (BundleType.resolveAppLink): an intent to start, the beta
 * sign-up sheet, the feedback sheet, the first-aid app prompt, or one of the toolkit toggles.
 */
sealed class LinkTarget

class IntentLink(@JvmField val intent: Intent) : LinkTarget()

class BetaTestingLink(@JvmField val launcher: BetaTestingConfig) : LinkTarget()

object ZendeskReportLink : LinkTarget()

object LaunchArcFa : LinkTarget()

object AlarmToggle : LinkTarget()

object FlashlightToggle : LinkTarget()

object StrobeLightToggle : LinkTarget()

object TornadoSirenToggle : LinkTarget()

/** The links shown as on/off toggles rather than plain rows. */
object ToggleUrls {
    @JvmField
    val TOGGLE_URLS = setOf("app://flashlight_toggle", "app://strobe_light_toggle", "app://alarm_toggle", "app://tornado_siren_toggle")
}
