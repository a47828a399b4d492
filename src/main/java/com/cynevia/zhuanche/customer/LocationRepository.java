package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionManager;

import java.util.List;

/**
 * The one HistoryPositionManager of the app: the positions the user picked before, newest first,
 * under the names the position screens use.
 */
public class LocationRepository extends HistoryPositionManager {

    private static LocationRepository instance;

    public static synchronized LocationRepository getInstance() {
        if (instance == null) {
            instance = new LocationRepository();
        }
        return instance;
    }

    public List<HistoryPositionInfo> getHistoryPositions() {
        return loadAll();
    }

    public List<HistoryPositionInfo> getPositions() {
        return loadAll();
    }

    public void saveHistoryPosition(HistoryPositionInfo info) {
        save(info);
    }

    public void addPosition(HistoryPositionInfo info) {
        save(info);
    }

    public void removeHistoryPosition(HistoryPositionInfo info) {
        delete(info);
    }

    public void removePosition(HistoryPositionInfo info) {
        delete(info);
    }
}
