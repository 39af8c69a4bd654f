package com.garmerex.arc.hzd.lib.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import unnamed.DatabaseOpenDelegate;
import unnamed.EnhancedLearningProgressDao;
import unnamed.DialogListener;
import unnamed.KotlinClasses;
import unnamed.LazyValue;
import unnamed.RoomSchemaDelegate;

/**
 * Room database with the single "enhancedLearningProgress" table. It has no auto migrations, and
 * its DAO needs no type converters.
 */
public final class EnhancedLearningProgressDb_Impl extends EnhancedLearningProgressDb {
    public static final int DEFAULT_VALUE;
    /**
     * The DAO comes from this lazy value on each enhancedLearningProgressDao call.
     */
    public final LazyValue _enhancedLearningProgressDao = kotlin.a.a(new DialogListener(18, this));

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
        // The table names given here must match the database's entity tables;
        // "enhancedLearningProgress" is the only one.
        return new androidx.room.a(this, shadowTablesMap, viewTables, "enhancedLearningProgress");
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
        // The DAO class maps to an empty list because it needs no type converters.
        typeConvertersMap.put(KotlinClasses.of(EnhancedLearningProgressDao.class), EmptyList.a);
        return typeConvertersMap;
    }

    @Override
    public final EnhancedLearningProgressDao enhancedLearningProgressDao() {
        return (EnhancedLearningProgressDao) _enhancedLearningProgressDao.getValue();
    }
}
