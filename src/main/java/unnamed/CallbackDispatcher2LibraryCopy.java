/*
 * Runs one of several unrelated one-argument callbacks against a target object. The kind number
 * fixed at construction picks the callback. invoke casts both the target and its argument to the
 * types that kind expects, so a kind paired with the wrong target fails with a ClassCastException
 * at the first cast. Kinds outside 0, 8, 14, 15 and 16 return null, and kind 16 also returns null
 * once it has worked on the preferences it was given.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Library-internal kinds that the decompiler merged into CallbackDispatcher2 (the collection
 * toString element, the image disk cache, the sessions and heartbeat data stores and a navigation
 * back-stack entry); kept verbatim here, out of the build (see README).
 */
public final class CallbackDispatcher2LibraryCopy {

    public final Object target;
    public final int kind;
    public CallbackDispatcher2LibraryCopy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // The comparison is by identity, not equality. A collection that contains itself
                // prints the marker text instead of recursing into its own toString. Any other
                // element, null included, goes through String.valueOf, so null prints as "null".
                return (p1 == (java.util.Collection) target ? "(this Collection)" : String.valueOf(p1));
            case 8: {
                coil.disk.a cache = (coil.disk.a) this.target;
                // The exception is only cast and never read; the target's A is set and p10.a is
                // returned whatever the error says.
                IOException error = (IOException) p1;
                cache.A = true;
                return p10.a;
            }
            case 14: {
                WS sessionStore = (WS) this.target;
                CorruptionException exception = (CorruptionException) p1;
                // A null exception throws here, before anything is logged.
                Intrinsics.checkNotNullParameter(exception, "ex");
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                // The corruption is answered with a new VS built from the store's a.a(null) and
                // two nulls, rather than by rethrowing the exception.
                return new VS(sessionStore.a.a(null), null, null);
            }
            case 15: {
                EntryHost host = (EntryHost) this.target;
                FactEntry entry = (FactEntry) p1;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // A null entry throws here, so EntryAction is only ever built with an entry, and
                // always with kind 1.
                return new EntryAction(1, host, entry);
            }
            case 16: {
                // Keeps only today's value in each stored set and records how many sets remain.
                PrefsKeys keys = (PrefsKeys) this.target;
                androidx.datastore.preferences.core.a preferences = (androidx.datastore.preferences.core.a) p1;
                PrefKey countKey = PrefsKeys.COUNT_KEY;
                long count = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
                    // Entries whose value is not a Set are left untouched and not counted.
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set values = (Set) entry.getValue();
                        // Today's string is computed inside the loop, once for each Set-valued
                        // entry.
                        String today = keys.formatDay(System.currentTimeMillis());
                        if (values.contains(today)) {
                            Object[] elements = {today};
                            HashSet single = new HashSet(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            // A fresh set given a single element always accepts it, so the
                            // duplicate check cannot throw here.
                            if (!single.add(element)) {
                                throw new IllegalArgumentException("duplicate element: " + element);
                            }
                            // The stored value becomes a read-only one-element set holding today's
                            // string, whatever else the old set held. For example, a set holding
                            // an earlier day and today becomes just today, and count rises by 1.
                            preferences.d(key, Collections.unmodifiableSet(single));
                            ++count;
                        } else {
                            preferences.c(key);
                        }
                    }
                }

                // count is the number of Set entries that held today's string. With none, c is
                // called on the count key; otherwise d writes the number under it.
                if (count == 0L) {
                    preferences.c(countKey);
                } else {
                    preferences.d(countKey, count);
                }

                return null;
            }
        }
        return null;
    }
}
