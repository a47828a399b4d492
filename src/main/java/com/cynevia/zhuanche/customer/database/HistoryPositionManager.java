/*
 * Keeps a short, newest-first list of places the user has used, stored through the
 * HistoryPositionInfoDao of the App's database session. If the position and detail pair already
 * exists, save refreshes its insert time. Otherwise save trims the oldest rows so the new insert
 * brings the table to 20. loadAll returns rows by insertTime, newest first, and save depends on
 * that order when trimming.
 */
package com.cynevia.zhuanche.customer.database;

import android.text.TextUtils;

import com.cynevia.zhuanche.customer.App;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * 类描述：管理保存过的位置
 */

public class HistoryPositionManager {

    private HistoryPositionInfoDao dao;

    public HistoryPositionManager() {
        // The App's database must be set up before a manager is created.
        dao = App.getInstance().getDatabase().getHistoryPositionInfoDao();
    }

    /**
     * 保存位置，位置少于20条就检查是否有同名位置,没有就保存新的位置，如果超过20个就替换最早的位置,有就更新时间
     */
    public void save(HistoryPositionInfo entity) {
        if (entity == null) {
            return;
        }
        // 检查是否有重复的
        HistoryPositionInfo byPositionAndDetail = findByPositionAndDetail(entity.getPosition(), entity
                .getPositionDetail());
        // A match keeps its id and moves to the top only by getting a new insertTime; no new row
        // is added.
        if (byPositionAndDetail != null) {
            // 把insertTime更新为最新的
            byPositionAndDetail.setInsertTime(new Date().getTime());
            dao.update(byPositionAndDetail);
        } else {
            //检查数据库的数量
            long total = dao.count();
            // Example: with 20 rows, loadAll lists them newest first, only index 19 (the oldest)
            // is deleted, and the insert below brings the count back to 20. With 23 rows, indices
            // 19 to 22 are deleted.
            if (total >= 20L) {
                List<HistoryPositionInfo> result = loadAll();
                for (int i = 0; i < result.size(); i++) {
                    if (i >= 19) {
                        dao.delete(result.get(i));
                    }
                }
            }
            // Stamped just before the insert, so this entry sorts first in loadAll.
            entity.setInsertTime(new Date().getTime());
            dao.insert(entity);
        }
    }

    /**
     * 删除最近的位置
     */
    public void delete(HistoryPositionInfo entity) {
        dao.delete(entity);
    }

    /**
     * 根据位置和位置详情查找
     */
    public HistoryPositionInfo findByPositionAndDetail(String position, String positionDetail) {
        // With an empty position or detail no lookup is done, so save treats the entity as new
        // every time.
        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(positionDetail)) {
            return null;
        }
        QueryBuilder<HistoryPositionInfo> qb = dao.queryBuilder();
        qb.where(HistoryPositionInfoDao.Properties.Position.eq(position),
                HistoryPositionInfoDao.Properties.PositionDetail.eq(positionDetail));
        // unique returns null when no row matches and throws if more than one row matches.
        return qb.build().unique();
    }

    /**
     * 查询所有的最近位置,按插入的时间排序,最大插入的时间在最上面
     */
    public List<HistoryPositionInfo> loadAll() {
        QueryBuilder<HistoryPositionInfo> qb = dao.queryBuilder();
        // Sorts by insertTime, newest first; save relies on this order to choose which rows to
        // delete.
        qb.orderDesc(HistoryPositionInfoDao.Properties.InsertTime);
        return qb.build().list();
    }
}
