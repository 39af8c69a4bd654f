package com.garmerex.arc.hzd.lib.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import unnamed.DatabaseFactory;
import unnamed.DatabaseOpenDelegate;
import unnamed.KotlinClassRef;
import unnamed.KotlinClasses;
import unnamed.LazyValue;
import unnamed.ModuleQueryDao;
import unnamed.RoomSchemaDelegate;
import unnamed.TaskRepository;

/**
 * Room database with the "modules" and "tasks" tables and one DAO for each. It has no auto
 * migrations and no type converters.
 */
public final class ModuleDb_Impl extends ModuleDb {
    public static final int DEFAULT_VALUE;
    /**
     * The second argument of DatabaseFactory selects which DAO it builds: 0 here for modules, 1
     * below for tasks.
     */
    public final LazyValue _moduleDao = kotlin.a.a(new DatabaseFactory(this, 0));

    public final LazyValue _taskDao = kotlin.a.a(new DatabaseFactory(this, 1));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final List b(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final androidx.room.a c() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Both table names must be listed here, matching the database's entity tables.
        return new androidx.room.a(this, shadowTablesMap, viewTables, "modules", "tasks");
    }

    @Override
    public final DatabaseOpenDelegate d() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final Set f() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap g() {
        LinkedHashMap typeConvertersMap = new LinkedHashMap<>();
        KotlinClassRef moduleDaoClass = KotlinClasses.of(ModuleQueryDao.class);
        // One empty list is shared by both DAO entries, since neither DAO needs converters.
        EmptyList noConverters = EmptyList.a;
        typeConvertersMap.put(moduleDaoClass, noConverters);
        typeConvertersMap.put(KotlinClasses.of(TaskRepository.class), noConverters);
        return typeConvertersMap;
    }

    @Override
    public final ModuleQueryDao getModuleDao() {
        return (ModuleQueryDao) _moduleDao.getValue();
    }

    /**
     * Returns the task DAO, despite the name.
     */
    @Override
    public final TaskRepository getCompletionDao() {
        return (TaskRepository) _taskDao.getValue();
    }
}
