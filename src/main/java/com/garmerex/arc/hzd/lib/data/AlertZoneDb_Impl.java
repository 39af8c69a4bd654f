/*
 * Room database implementation for a single alert_zone table. It tells Room there are no
 * auto-migrations, type converters, views or shadow tables, hands schema opening to
 * RoomSchemaDelegate, and builds its DAO lazily on first request. RoomSchemaDelegate gets this
 * instance so it can call initInvalidationTracker once a connection opens, after which the tracker
 * watches only alert_zone.
 */
package com.garmerex.arc.hzd.lib.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DatabaseHolder;
import unnamed.DialogListener;
import unnamed.RoomSchemaDelegate;

public final class AlertZoneDb_Impl extends AlertZoneDb {
    public static final int DEFAULT_VALUE;
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to alertZoneDao still
     * share one instance. The initializer's result must be castable to DatabaseHolder, because
     * alertZoneDao casts it.
     */
    public final Lazy _alertZoneDao = LazyKt.lazy(new DialogListener(1, this));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "alert_zone");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final void clearAllTables() {
        // false tells Room the table has no foreign keys. Adding a table means listing it here and
        // in createInvalidationTracker.
        performClear(false, "alert_zone");
    }

    /**
     * Lets RoomSchemaDelegate, which is not a subclass, start the invalidation tracker on open.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap typeConvertersMap = new LinkedHashMap<>();
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), EmptyList.INSTANCE);
        return typeConvertersMap;
    }

    @Override
    public final DatabaseHolder alertZoneDao() {
        return (DatabaseHolder) _alertZoneDao.getValue();
    }
}
