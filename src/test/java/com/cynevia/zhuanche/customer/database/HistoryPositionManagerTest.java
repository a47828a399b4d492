/*
 * Robolectric tests save history positions through HistoryPositionManager into the database
 * session that App opens, then read them back. They check that saving the same position twice
 * leaves one row, and that only the twenty newest positions are kept, with the newest first. Each
 * test calls awaitDatabase first because the session opens on App's own thread.
 */
package com.cynevia.zhuanche.customer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cynevia.zhuanche.customer.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryPositionManagerTest {

    /**
     * Polls up to 100 times at 50 ms intervals, about five seconds in all, and fails with a
     * message if the session is still null.
     */
    static DaoSession awaitDatabase() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        // Confirms that the static instance is the Robolectric application, whose database the
        // checks below rely on.
        assertSame(app, App.getInstance());
        for (int i = 0; i < 100 && app.getDatabase() == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull("the ymyc-db session opens on App's thread", app.getDatabase());
        return app.getDatabase();
    }

    @Test
    public void savedPositionIsReadBackAndSavingItAgainKeepsOneRow() throws Exception {
        awaitDatabase();
        HistoryPositionManager manager = new HistoryPositionManager();
        manager.save(new HistoryPositionInfo("西湖", "杭州市西湖区龙井路1号", 30.25, 120.14, "330106"));
        // The second save has identical values, so it must not add a second row.
        manager.save(new HistoryPositionInfo("西湖", "杭州市西湖区龙井路1号", 30.25, 120.14, "330106"));

        List<HistoryPositionInfo> all = manager.loadAll();
        assertEquals(1, all.size());
        assertEquals("杭州市西湖区龙井路1号", all.get(0).getPositionDetail());
        assertEquals(30.25, all.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void keepsTheTwentyNewestPositions() throws Exception {
        awaitDatabase();
        HistoryPositionManager manager = new HistoryPositionManager();
        for (int i = 0; i < 22; i++) {
            manager.save(new HistoryPositionInfo("地点" + i, "详细地址" + i, 30, 120, "330106"));
            // Spaces the saves apart in time. The 22 saves exceed the limit by two, and the last
            // one saved, 地点21, must be listed first.
            Thread.sleep(2);
        }
        List<HistoryPositionInfo> all = manager.loadAll();
        assertEquals(20, all.size());
        assertEquals("地点21", all.get(0).getPosition());
    }
}
