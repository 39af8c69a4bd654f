/*
 * Supplies Room with schema creation, dropping, opening and validation for three generated
 * databases from one class. Each constructor fixes mode together with the matching database, its
 * schema version and its identity hash. Every override switches on mode: branch 0 handles the
 * alert_zone table, branch 1 enhancedLearningProgress, and the default branch modules and tasks.
 * createAllTables writes into room_master_table the same hash that the constructor passes to
 * super. onValidateSchema must describe exactly the columns that createAllTables creates, or the
 * check reports a mismatch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.garmerex.arc.hzd.lib.data.AlertZoneDb_Impl;
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb_Impl;
import com.garmerex.arc.hzd.lib.data.ModuleDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Room open delegate shared by the three databases; mode selects which one it serves.
public final class RoomSchemaDelegate extends RoomOpenDelegate {
   /**
    * Holds 0, 1 or 2 and is set only by the constructors; any value other than 0 and 1 takes the
    * default branches, which serve the modules database.
    */
   public final int mode;
   /**
    * This always has the implementation type of the constructor that set mode, so the casts in
    * onOpen hold.
    */
   public final RoomDatabase database;
   public RoomSchemaDelegate(AlertZoneDb_Impl database) {
      // The first hash must equal the one that case 0 of createAllTables writes to
      // room_master_table. Change both together when the schema changes.
      super(1, "15a27be7b7bafd4ecff1ed3f08ad1aef", "7590934825cc76a405608a025c6f7fb4");
      // Mode 0 selects the alert_zone branch in every override.
      this.mode = 0;
      this.database = database;
   }

   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // Each branch creates its entity tables with IF NOT EXISTS, then room_master_table, then
      // stores the identity hash in row 42 with INSERT OR REPLACE, so running it twice leaves one
      // row and raises no error.
      switch (mode) {
         case 0:
            Intrinsics.checkNotNull(connection, "connection");
            // id is the text primary key and geoRegion is a non-null BLOB; case 0 of
            // onValidateSchema expects exactly these three columns.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `alert_zone` (`id` TEXT NOT NULL, `cacheExpiryTime` INTEGER NOT NULL, `geoRegion` BLOB NOT NULL, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15a27be7b7bafd4ecff1ed3f08ad1aef')");
            return;
         case 1:
            Intrinsics.checkNotNull(connection, "connection");
            // The primary key spans hazardId and then factIndex, so there is one row per pair,
            // such as (7, 0) and (7, 1).
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `enhancedLearningProgress` (`hazardId` INTEGER NOT NULL, `factIndex` INTEGER NOT NULL, `complete` INTEGER NOT NULL, PRIMARY KEY(`hazardId`, `factIndex`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53d023f29f5c4e11d40a0c5a76b39026')");
            return;
         default:
            Intrinsics.checkNotNull(connection, "connection");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `modules` (`module_id` INTEGER NOT NULL, `complete_state` INTEGER NOT NULL, PRIMARY KEY(`module_id`))");
            // completed_at is the only column here without NOT NULL, which matches the notNull
            // false used when validating tasks.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `checklist` INTEGER NOT NULL, `completed_at` INTEGER, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35c3d2d42e2c0b7e93ce5e6dc677ef2a')");
            return;
      }
   }

   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      // Only the entity tables are dropped and room_master_table stays; IF EXISTS makes each
      // statement a no-op when its table is missing.
      switch (mode) {
         case 0:
            Intrinsics.checkNotNull(connection, "connection");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `alert_zone`");
            return;
         case 1:
            Intrinsics.checkNotNull(connection, "connection");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `enhancedLearningProgress`");
            return;
         default:
            Intrinsics.checkNotNull(connection, "connection");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `modules`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks`");
            return;
      }
   }

   @Override
   public final void onCreate(SQLiteConnection connection) {
      // Only the connection is checked; no rows are seeded when a database is first created.
      Intrinsics.checkNotNull(connection, "connection");
   }

   @Override
   public final void onOpen(SQLiteConnection connection) {
      int currentMode = mode;
      RoomDatabase database = this.database;
      Intrinsics.checkNotNull(connection, "connection");
      // The cast picks the implementation type the constructor stored for this mode, and that type
      // then sets up its invalidation tracker on the open connection. Because each constructor
      // sets mode and database together, the cast matches the stored type.
      switch (currentMode) {
         case 0: {
            AlertZoneDb_Impl alertZoneDb = (AlertZoneDb_Impl) database;
            alertZoneDb.initInvalidationTracker(connection);
            return;
         }
         case 1: {
            EnhancedLearningProgressDb_Impl learningProgressDb = (EnhancedLearningProgressDb_Impl) database;
            learningProgressDb.initInvalidationTracker(connection);
            return;
         }
         default: {
            ModuleDb_Impl moduleDb = (ModuleDb_Impl) database;
            moduleDb.initInvalidationTracker(connection);
            return;
         }
      }
   }

   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
      // Nothing runs after a migration beyond the null check.
      Intrinsics.checkNotNull(connection, "connection");
   }

   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
      Intrinsics.checkNotNull(connection, "connection");
      // Room's FTS content-sync triggers are dropped before any migration runs on this connection.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   /**
    * Compares the expected shape of each table with what the connection reports. It returns a
    * failed ValidationResult that names the first table that differs, or success with a null message.
    */
   @Override
   public final ValidationResult onValidateSchema(SQLiteConnection connection) {
      switch (mode) {
         case 0: {
            Intrinsics.checkNotNull(connection, "connection");
            Map _columnsAlertZone = new LinkedHashMap();
            // The TableInfo.Column arguments are name, SQL type, notNull, primary key position,
            // default value and created-from; position 1 marks id as the only key column and 0
            // marks a column outside the key.
            _columnsAlertZone.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsAlertZone.put("cacheExpiryTime", new TableInfo.Column("cacheExpiryTime", "INTEGER", true, 0, null, 1));
            _columnsAlertZone.put("geoRegion", new TableInfo.Column("geoRegion", "BLOB", true, 0, null, 1));
            Set _foreignKeysAlertZone = new LinkedHashSet();
            Set _indicesAlertZone = new LinkedHashSet();
            TableInfo _infoAlertZone = new TableInfo("alert_zone", _columnsAlertZone, _foreignKeysAlertZone, _indicesAlertZone);
            // Reads the table as it exists in the database. equals compares the table name,
            // columns and foreign keys, so an extra column or a changed type fails the check.
            TableInfo _existingAlertZone = TableInfo.read(connection, "alert_zone");
            if (!_infoAlertZone.equals(_existingAlertZone)) {
               // The message names the table and its entity class, then prints the expected and
               // the found TableInfo on separate lines.
               return new ValidationResult(false, "alert_zone(com.garmerex.arc.hzd.lib.data.AlertZoneEntity).\n" + " Expected:\n" + _infoAlertZone + "\n" + " Found:\n" + _existingAlertZone);
            }
            return new ValidationResult(true, null);
         }
         case 1: {
            Intrinsics.checkNotNull(connection, "connection");
            Map _columnsEnhancedLearningProgress = new LinkedHashMap();
            _columnsEnhancedLearningProgress.put("hazardId", new TableInfo.Column("hazardId", "INTEGER", true, 1, null, 1));
            // Key position 2 puts factIndex second, giving the key order hazardId then factIndex,
            // as in the CREATE TABLE statement.
            _columnsEnhancedLearningProgress.put("factIndex", new TableInfo.Column("factIndex", "INTEGER", true, 2, null, 1));
            _columnsEnhancedLearningProgress.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, 1));
            Set _foreignKeysEnhancedLearningProgress = new LinkedHashSet();
            Set _indicesEnhancedLearningProgress = new LinkedHashSet();
            TableInfo _infoEnhancedLearningProgress = new TableInfo("enhancedLearningProgress", _columnsEnhancedLearningProgress, _foreignKeysEnhancedLearningProgress, _indicesEnhancedLearningProgress);
            TableInfo _existingEnhancedLearningProgress = TableInfo.read(connection, "enhancedLearningProgress");
            if (!_infoEnhancedLearningProgress.equals(_existingEnhancedLearningProgress)) {
               return new ValidationResult(false, "enhancedLearningProgress(com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressEntity).\n" + " Expected:\n" + _infoEnhancedLearningProgress + "\n" + " Found:\n" + _existingEnhancedLearningProgress);
            }
            return new ValidationResult(true, null);
         }
         default: {
            Intrinsics.checkNotNull(connection, "connection");
            Map _columnsModules = new LinkedHashMap();
            _columnsModules.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, 1));
            _columnsModules.put("complete_state", new TableInfo.Column("complete_state", "INTEGER", true, 0, null, 1));
            Set _foreignKeysModules = new LinkedHashSet();
            Set _indicesModules = new LinkedHashSet();
            TableInfo _infoModules = new TableInfo("modules", _columnsModules, _foreignKeysModules, _indicesModules);
            TableInfo _existingModules = TableInfo.read(connection, "modules");
            // modules is checked first, and if it fails tasks is never read, so one call reports
            // at most one mismatch.
            if (!_infoModules.equals(_existingModules)) {
               return new ValidationResult(false, "modules(com.garmerex.arc.hzd.lib.data.ModuleCompleteState).\n" + " Expected:\n" + _infoModules + "\n" + " Found:\n" + _existingModules);
            }
            Map _columnsTasks = new LinkedHashMap();
            _columnsTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsTasks.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
            _columnsTasks.put("checklist", new TableInfo.Column("checklist", "INTEGER", true, 0, null, 1));
            // notNull is false here to match the nullable completed_at column.
            _columnsTasks.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, 1));
            Set _foreignKeysTasks = new LinkedHashSet();
            Set _indicesTasks = new LinkedHashSet();
            TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
            TableInfo _existingTasks = TableInfo.read(connection, "tasks");
            if (!_infoTasks.equals(_existingTasks)) {
               return new ValidationResult(false, "tasks(com.garmerex.arc.hzd.lib.data.TaskCompleteState).\n" + " Expected:\n" + _infoTasks + "\n" + " Found:\n" + _existingTasks);
            }
            // Success is returned only after both modules and tasks match.
            return new ValidationResult(true, null);
         }
      }
   }

   public RoomSchemaDelegate(EnhancedLearningProgressDb_Impl database) {
      // The first hash must match the value that case 1 of createAllTables inserts.
      super(1, "53d023f29f5c4e11d40a0c5a76b39026", "c6e132a529f3f0c01980c394294097c0");
      // Mode 1 routes every override to the enhancedLearningProgress branches.
      this.mode = 1;
      this.database = database;
   }

   public RoomSchemaDelegate(ModuleDb_Impl database) {
      // This database uses version 3 while the other two use 1. The hash must match the one in the
      // default branch of createAllTables.
      super(3, "35c3d2d42e2c0b7e93ce5e6dc677ef2a", "96ad6aba1c2c31c5d28ec6f574a4b7d6");
      // Mode 2 reaches only the default branches, which serve modules and tasks.
      this.mode = 2;
      this.database = database;
   }
}
