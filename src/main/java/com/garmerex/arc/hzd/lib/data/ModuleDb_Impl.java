/*
 * Room database implementation with two tables, modules and tasks, each served by its own lazily
 * built DAO. Room calls the create methods while setting up; they declare no auto-migrations,
 * views or shadow tables. The open delegate receives this instance so it can start invalidation
 * tracking via initInvalidationTracker. Both tables are tracked and cleared together.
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

import unnamed.DatabaseFactory;
import unnamed.ModuleQueryDao;
import unnamed.RoomSchemaDelegate;
import unnamed.TaskRepository;

public final class ModuleDb_Impl extends ModuleDb {
    public static final int DEFAULT_VALUE;
    /**
     * The two lazies differ only in the int passed to DatabaseFactory. The getters cast their
     * values to ModuleQueryDao and TaskRepository, so each int must stay paired with its cast.
     * Each lazy runs once, synchronized by default.
     */
    public final Lazy _moduleDao = LazyKt.lazy(new DatabaseFactory(this, 0));

    public final Lazy _taskDao = LazyKt.lazy(new DatabaseFactory(this, 1));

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
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "modules", "tasks");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final void clearAllTables() {
        // Both tables are wiped in one call. The list mirrors the tracker's, so every watched
        // table is also cleared.
        performClear(false, "modules", "tasks");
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
        KClass moduleDaoClass = Reflection.getOrCreateKotlinClass(ModuleQueryDao.class);
        // One shared empty list serves both DAO entries, since neither DAO requires type
        // converters.
        EmptyList noConverters = EmptyList.INSTANCE;
        typeConvertersMap.put(moduleDaoClass, noConverters);
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TaskRepository.class), noConverters);
        return typeConvertersMap;
    }

    @Override
    public final ModuleQueryDao getModuleDao() {
        return (ModuleQueryDao) _moduleDao.getValue();
    }

    @Override
    public final TaskRepository getCompletionDao() {
        return (TaskRepository) _taskDao.getValue();
    }
}
