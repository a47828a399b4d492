/*
 * Sets up the greenDAO database for its one entity table, HISTORY_POSITION_INFO. The constructor
 * registers HistoryPositionInfoDao so its DaoConfig is placed in daoConfigMap, and each newSession
 * call hands that map to a new DaoSession. The open helpers create the table when a database is
 * first opened. When SCHEMA_VERSION is raised, DevOpenHelper drops and rebuilds the table, so
 * stored rows do not survive a version change.
 */
package com.cynevia.zhuanche.customer.database;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; raising it is what makes onUpgrade run on
     * devices that hold an older database.
     */
    public static final int SCHEMA_VERSION = 5;

    /** @see AbstractDaoMaster#AbstractDaoMaster(Database, int) */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration has to happen here so daoConfigMap already holds a config before any
        // session clones it.
        registerDaoClass(HistoryPositionInfoDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        HistoryPositionInfoDao.createTable(db, ifNotExists);
    }
    
    public static void dropAllTables(Database db, boolean ifExists) {
        HistoryPositionInfoDao.dropTable(db, ifExists);
    }
    
    public DaoSession newSession() {
        // Session scope keeps one object instance per row key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Upgrades by dropping all tables and creating them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String msg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Passing true for ifExists keeps the drop from failing when the table is missing;
            // onCreate then rebuilds it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
        
    }
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            // Passes false, so CREATE TABLE fails if the table already exists; this is fine
            // because onCreate only runs for a new database file.
            createAllTables(db, false);
        }
    }
    
}
