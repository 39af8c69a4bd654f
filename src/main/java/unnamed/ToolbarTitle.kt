@file:JvmName("ToolbarTitle")

package unnamed

import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** The TextView showing the toolbar's title, or null before the toolbar has laid it out. */
fun Toolbar.titleTextView(): TextView? =
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text == title }
