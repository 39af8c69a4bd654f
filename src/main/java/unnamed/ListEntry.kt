package unnamed

import com.garmerex.arc.hzd.lib.manager.LiveLocationManager

/** A row of MixedItemAdapter's entry list (adapter type 2); its viewType picks the row's holder. */
sealed class ListEntry(@JvmField val viewType: Int) : ListItem()

class HeaderEntry(@JvmField val text: String) : ListEntry(0)

/** A text with a button; the button runs onClick (ViewActionListener 20). */
class ActionEntry(@JvmField val text: String, @JvmField val buttonText: String, @JvmField val onClick: () -> Unit) : ListEntry(1)

/** The live-location card, showing the live location's state; its toggle goes to the adapter's third callback. */
class LiveLocationEntry(@JvmField val liveLocation: LiveLocationManager.EnabledState) : ListEntry(2)

/** A loading placeholder. */
object StaticEntry : ListEntry(3)

/** A row that can be picked (a plus at its end); a tap runs onClick (ViewActionListener 19). */
class ButtonEntry(@JvmField val text: String, @JvmField val description: String, @JvmField val onClick: () -> Unit) : ListEntry(4)

/** A row that is already taken, such as a place the user already monitors: faded, with a check. */
class LocationEntry(@JvmField val text: String, @JvmField val description: String) : ListEntry(5)

class TextEntry(@JvmField val text: String) : ListEntry(6)
