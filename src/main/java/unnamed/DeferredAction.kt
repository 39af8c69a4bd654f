/*
 * Runs one of two deferred actions chosen by tag. Tag 0 works on a preferences object: it adds a
 * name to the string set under the version key and passes an incremented count and the name as the
 * last name to d; when the count would reach 30 it first removes the smallest string found in any
 * set-valued entry. A name equal to the stored last name skips all of that and only goes through
 * removeName and back into the version set, and only when findKey returns an entry whose name
 * differs from packageName. Any other tag sets a BooleanRef and forwards an item, bundle and entry
 * to a FactCallback with an empty list.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class DeferredAction(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val tag: Int ): Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (tag) {
            0 -> {
                val prefsKeys = first as PrefsKeys
                val name = second as String
                val packageName = third as String
                val version = fourth as PrefKey
                val prefs = value as androidx.datastore.preferences.core.a
                if (prefs.getPreferenceOrDefault(PrefsKeys.lastNameKey, "") == name) {
                    val oldPackage = prefsKeys.findKey(prefs, name)
                    if (oldPackage != null && oldPackage.name != packageName) {
                        synchronized(prefsKeys) {
                            prefsKeys.removeName(prefs, name)
                            val keys = prefs.getPreferenceOrDefault(version, HashSet<String>()).toHashSet()
                            keys.add(name)
                            prefs.e(version, keys)
                        }
                    }
                } else {
                    var count = prefs.getPreferenceOrDefault(PrefsKeys.countKey, 0L)
                    // Once the limit is reached, drop the smallest stored value to make room
                    if (count + 1L == 30L) {
                        synchronized(prefsKeys) {
                            // The count is read again under the lock and lowered by one here, so
                            // with 29 stored it becomes 28 now and 29 after the increment below,
                            // keeping the total steady.
                            val storedCount = prefs.getPreferenceOrDefault(PrefsKeys.countKey, 0L)
                            var oldestKeyName = ""
                            var oldestKeys: Set<String> = HashSet()
                            var oldestVersion: String? = null
                            // Scans every set-valued entry for the smallest string by
                            // String.compareTo and remembers the key that held it; on a tie the
                            // first one found is kept.
                            for ((key, entryValue) in prefs.a()) {
                                if (entryValue is Set<*>) {
                                    for (item in entryValue as Set<String>) {
                                        val current = oldestVersion
                                        if (current != null && current.compareTo(item) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (key as PrefKey).name
                                        oldestVersion = item
                                        oldestKeys = entryValue
                                    }
                                }
                            }
                            val updatedKeys = HashSet<String?>(oldestKeys)
                            updatedKeys.remove(oldestVersion)
                            prefs.e(KeyFactory.stringSetKey(oldestKeyName), updatedKeys)
                            count = storedCount - 1L
                            prefs.d(PrefsKeys.countKey, count)
                        }
                    }
                    // toHashSet copies the stored set, so the value read from prefs is not changed
                    // in place before the new set is handed to e.
                    val keys = prefs.getPreferenceOrDefault(version, HashSet<String>()).toHashSet()
                    keys.add(name)
                    prefs.run {
                        e(version, keys)
                        d(PrefsKeys.countKey, count + 1L)
                        d(PrefsKeys.lastNameKey, name)
                    }
                }
                null
            }
            else -> {
                val handled = first as Ref.BooleanRef
                val dispatcher = second as FactCallback
                val item = third as ContentItem
                val bundle = fourth as Bundle?
                val entry = value as FactEntry
                // The flag lets whoever holds the BooleanRef tell afterwards that this action ran.
                handled.element = true
                dispatcher.dispatch(item, bundle, entry, emptyList())
                Unit
            }
        }
}
