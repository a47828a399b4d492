/*
 * Gives each session its own access to the history table. It copies the master's DaoConfig, gives
 * the copy an identity scope of the requested type, and exposes one HistoryPositionInfoDao bound
 * to this session.
 */
package com.cynevia.zhuanche.customer.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * {@inheritDoc}
 */
public class DaoSession extends AbstractDaoSession {
    
    private final DaoConfig HistoryPositionInfoDaoConfig;
    
    private final HistoryPositionInfoDao historyPositionInfoDao;
    
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        
        // Cloning keeps the identity scope per session, so entity caches are not shared between
        // sessions. If the DAO was never registered in DaoMaster, get returns null and this line
        // throws.
        HistoryPositionInfoDaoConfig = daoConfigMap.get(HistoryPositionInfoDao.class).clone();
        HistoryPositionInfoDaoConfig.initIdentityScope(type);
        
        historyPositionInfoDao = new HistoryPositionInfoDao(HistoryPositionInfoDaoConfig, this);
        
        registerDao(HistoryPositionInfo.class, historyPositionInfoDao);
    }
    
    public HistoryPositionInfoDao getHistoryPositionInfoDao() {
        return historyPositionInfoDao;
    }

}
