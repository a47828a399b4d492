package com.cynevia.zhuanche.customer.database;

import android.content.Context;

import com.cynevia.zhuanche.customer.AbstractDaoMaster;
import com.cynevia.zhuanche.customer.AppDatabase;
import com.cynevia.zhuanche.customer.DatabaseOpenHelper;
import com.cynevia.zhuanche.customer.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Changing this value makes DevOpenHelper drop and recreate every table.
     */
    public static final int SCHEMA_VERSION = 5;

    /** @see AbstractDaoMaster#AbstractDaoMaster(AppDatabase, int) */
    public DaoMaster(AppDatabase db) {
        super(db, SCHEMA_VERSION);
        // A DAO registered here gets its config into daoConfigMap, which DaoSession reads.
        registerDaoClass(HistoryPositionInfoDao.class);
    }

    public static void createAllTables(AppDatabase db, boolean ifNotExists) {
        HistoryPositionInfoDao.createTable(db, ifNotExists);
    }
    
    public static void dropAllTables(AppDatabase db, boolean ifExists) {
        HistoryPositionInfoDao.dropTable(db, ifExists);
    }
    
    public DaoSession newSession() {
        // Each new session gets its own identity scope of type Session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Upgrades by dropping all tables and creating them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        @Override
        public void onUpgrade(AppDatabase db, int oldVersion, int newVersion) {
            String msg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Any version change discards every stored row; nothing is migrated.
            dropAllTables(db, true);
            onCreate(db);
        }
        
    }
    /**
     * Calls {@link #createAllTables(AppDatabase, boolean)} in {@link #onCreate(AppDatabase)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(AppDatabase db) {
            // false because onCreate runs against a database with no tables yet.
            createAllTables(db, false);
        }
    }
    
}
