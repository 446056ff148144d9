/*
 * Concrete Room database behind StatDatabase. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, opens and validates the schema, then passes that callback to the configured
 * SQLite open-helper factory. createInvalidationTracker registers the tracked table, and
 * clearAllTables empties it inside a transaction. statDao lazily builds one shared StatDao_Impl.
 * Table names, column names and SQL are each obtained through StringDecoder.decode where they are
 * used.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavafen.callshow.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {

    // Volatile, so the unsynchronized read in statDao sees an instance that another thread has
    // fully published.
    private volatile StatDao statDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version, because RoomOpenHelper compares it
        // with the stored version to choose between create, migrate or destructive recreation. The
        // two trailing constructor arguments are the identity hashes it checks against the stored
        // schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
                // Runs four schema statements in order. Any change to the Stat entity needs
                // matching changes here, in dropAllTables and in onValidateSchema.
                sqLiteDatabase.execSQL(StringDecoder.decode(""));
                sqLiteDatabase.execSQL(StringDecoder.decode(""));
                sqLiteDatabase.execSQL(StringDecoder.decode(""));
                sqLiteDatabase.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
                // The table is dropped before callbacks hear of the destructive migration, so each
                // callback sees the schema already removed.
                sqLiteDatabase.execSQL(StringDecoder.decode(""));
                // The guard skips notification when no callback list exists. Callbacks are invoked
                // in list order, with the size read once.
                if (mCallbacks != null) {
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(sqLiteDatabase);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
                if (mCallbacks != null) {
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onCreate(sqLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
                // Stores the open connection on RoomDatabase before tracker setup and user
                // callbacks run.
                mDatabase = sqLiteDatabase;
                // Installs invalidation-tracker bookkeeping on this connection, so later writes to
                // the tracked table can notify observers.
                internalInitInvalidationTracker(sqLiteDatabase);
                if (mCallbacks != null) {
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onOpen(sqLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqLiteDatabase) {
                // Removes full-text-search sync triggers before migration runs.
                DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqLiteDatabase) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqLiteDatabase) {
                // Expected schema holds seven column entries, one per Stat field.
                final HashMap<String, TableInfo.Column> _columnsTableStatEvent = new HashMap<String, TableInfo.Column>(7);
                // Only this first column is primary key position 1. Like Stat's int, long and
                // boolean fields, it and the last three entries are non-null, while the three
                // middle entries match the nullable String fields.
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableStatEvent = new HashSet<TableInfo.ForeignKey>(0);
                // One unique index, matching the single unique index declared on Stat.
                final HashSet<TableInfo.Index> _indicesTableStatEvent = new HashSet<TableInfo.Index>(1);
                _indicesTableStatEvent.add(new TableInfo.Index(StringDecoder.decode(""), true, Arrays.asList(StringDecoder.decode(""))));
                final TableInfo _infoTableStatEvent = new TableInfo(StringDecoder.decode(""), _columnsTableStatEvent, _foreignKeysTableStatEvent, _indicesTableStatEvent);
                // Reads the live table description. TableInfo.equals compares columns, foreign
                // keys and indices, so any drift in the stored schema fails validation.
                final TableInfo _existingTableStatEvent = TableInfo.read(sqLiteDatabase, StringDecoder.decode(""));
                if (!_infoTableStatEvent.equals(_existingTableStatEvent)) {
                    // An invalid result makes Room refuse to open the database and report the
                    // expected and found descriptions, instead of working on a mismatched table.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoTableStatEvent + StringDecoder.decode("") + _existingTableStatEvent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // The file name and SQLite factory come from the DatabaseConfiguration built by the Room
        // builder. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so only the single table name passed last is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread because the deletion below runs synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deletion runs inside a Room transaction. endTransaction in the finally block rolls
            // it back if execSQL throws.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The query's cursor is closed at once, so only its effect on the connection matters.
            // This step and the next run even when deletion fails.
            _db.query(StringDecoder.decode("")).close();
            // The follow-up statement is skipped while an enclosing transaction is still open on
            // this connection.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so the specs map passed in is not used.
        return Arrays.asList();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // StatDao is registered with no type converters, since every Stat column is a plain
        // String, int, long or boolean.
        _typeConvertersMap.put(StatDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking: the fast path skips the lock once the DAO is built. The second
        // null check inside the lock stops two threads from each creating a StatDao_Impl.
        if (statDaoInstance != null) {
            return statDaoInstance;
        } else {
            synchronized (this) {
                if (statDaoInstance == null) {
                    statDaoInstance = new StatDao_Impl(this);
                }
                return statDaoInstance;
            }
        }
    }
}
