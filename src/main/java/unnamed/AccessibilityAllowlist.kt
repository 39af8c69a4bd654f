package unnamed

/**
 * Class names of accessibility services that, besides the packages MapFragment names, don't make
 * a marker tap open its details directly. The sources list none.
 */
object AccessibilityAllowlist {
    @JvmField
    val packages: Set<String> = emptySet()
}
