/*
 * Maps HistoryPositionInfo objects to rows of HISTORY_POSITION_INFO for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable builds the columns in that same order.
 * bindValues writes each field to statement slot ordinal plus one, and the readEntity methods read
 * cursor columns at offset plus ordinal. The greenDAO base class calls these hooks for insert,
 * update, load and query; after an insert, updateKeyAfterInsert copies the new row id into the
 * entity. Changing a column means changing all of these together, and raising SCHEMA_VERSION in
 * DaoMaster.
 */
package com.cynevia.zhuanche.customer.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "HISTORY_POSITION_INFO".
 */
public class HistoryPositionInfoDao extends AbstractDao<HistoryPositionInfo, Long> {

    public static final String TABLENAME = "HISTORY_POSITION_INFO";

    /**
     * Properties of entity HistoryPositionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks this property as the primary key; it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Position = new Property(1, String.class, "position", false, "POSITION");
        public final static Property PositionDetail = new Property(2, String.class, "positionDetail", false, "POSITION_DETAIL");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property InsertTime = new Property(5, long.class, "insertTime", false, "INSERT_TIME");
        public final static Property RegionCode = new Property(6, String.class, "regionCode", false, "REGION_CODE");
        public final static Property AreaCode = new Property(7, String.class, "areaCode", false, "AREA_CODE");
        public final static Property CityCode = new Property(8, String.class, "cityCode", false, "CITY_CODE");
    }


    public HistoryPositionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so
        // calling this on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals. AREA_CODE and CITY_CODE are the only
        // nullable data columns, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_POSITION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSITION\" TEXT NOT NULL ," + // 1: position
                "\"POSITION_DETAIL\" TEXT NOT NULL ," + // 2: positionDetail
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"INSERT_TIME\" INTEGER NOT NULL ," + // 5: insertTime
                "\"REGION_CODE\" TEXT NOT NULL ," + // 6: regionCode
                "\"AREA_CODE\" TEXT," + // 7: areaCode
                "\"CITY_CODE\" TEXT);"); // 8: cityCode
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HISTORY_POSITION_INFO_INSERT_TIME_DESC ON \"HISTORY_POSITION_INFO\"" +
                " (\"INSERT_TIME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_POSITION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryPositionInfo entity) {
        // The statement is reused, so clearing comes first; otherwise a value left unbound because
        // it is null would keep the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the slot is NULL and SQLite's AUTOINCREMENT picks the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each slot is ordinal plus one because statement parameters are numbered from 1.
        stmt.bindString(2, entity.getPosition());
        stmt.bindString(3, entity.getPositionDetail());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getInsertTime());
        stmt.bindString(7, entity.getRegionCode());
 
        String areaCode = entity.getAreaCode();
        // A null areaCode stays unbound and is stored as NULL in its nullable column; cityCode
        // below works the same way.
        if (areaCode != null) {
            stmt.bindString(8, areaCode);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(9, cityCode);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for the raw SQLiteStatement path; the
     * two methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryPositionInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getPosition());
        stmt.bindString(3, entity.getPositionDetail());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getInsertTime());
        stmt.bindString(7, entity.getRegionCode());
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(8, areaCode);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(9, cityCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. The offset lets greenDAO read the entity
        // from a result in which its columns start further along.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryPositionInfo readEntity(Cursor cursor, int offset) {
        // Non-null columns are read directly. The isNull check on id turns a NULL into null
        // instead of the 0 that getLong would return.
        HistoryPositionInfo entity = new HistoryPositionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // position
            cursor.getString(offset + 2), // positionDetail
            cursor.getDouble(offset + 3), // latitude
            cursor.getDouble(offset + 4), // longitude
            cursor.getLong(offset + 5), // insertTime
            cursor.getString(offset + 6), // regionCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // areaCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // cityCode
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, HistoryPositionInfo entity, int offset) {
        // Refills an existing object from the cursor, using the same column layout as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosition(cursor.getString(offset + 1));
        entity.setPositionDetail(cursor.getString(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setInsertTime(cursor.getLong(offset + 5));
        entity.setRegionCode(cursor.getString(offset + 6));
        entity.setAreaCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCityCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryPositionInfo entity, long rowId) {
        // greenDAO calls this after an insert with SQLite's row id, so the caller's object now
        // carries its key and can later be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryPositionInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean hasKey(HistoryPositionInfo entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods write changed fields back;
        // HistoryPositionManager.save relies on this to refresh insertTime.
        return true;
    }

}
