package unnamed

/** An enabled accessibility service: its flags, package and class name. */
data class AccessibilityServiceInfoData(val flags: Int, val packageName: String, val name: String)
