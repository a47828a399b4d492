/*
 * Application object that registers a default refresh header and footer in a static block, so they
 * exist before any refresh layout is built. onCreate does its setup only in the main process.
 * There it stores the instance for getInstance, opens the database and reads the screen size on a
 * new thread, starts crash reporting, initialises SdkUtils and sets an error handler. In other
 * processes getInstance stays null. getDatabase and the screen fields hold null or 0 until that
 * thread has finished.
 */
package com.cynevia.zhuanche.customer;

import android.content.Context;

import com.cynevia.zhuanche.customer.database.DaoMaster;
import com.cynevia.zhuanche.customer.database.DaoSession;
import org.greenrobot.greendao.database.Database;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SdkUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends BaseApplication {
    private DaoSession appDatabase;

    public static boolean isDebug;
    private static App instance;

    public static String userPhone;
    public static String userToken;

    public static int screenWidth;
    public static int screenHeight;

    public static App getInstance() {
        return instance;
    }

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.gray_bg, R.color.gray_light);//全局设置主题颜色
            return new ClassicsHeader(context); //指定为经典Header
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(20.0f);
            return footer;
        });
    }

    private void initBugly() {
        Context context = getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion("4.3.3");
        strategy.setAppPackageName("com.cynevia.zhuanche.customer");
        // Crash reports are delayed by 20000 ms, that is 20 s.
        strategy.setAppReportDelay(20000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initDatabase() {
        new Thread(() -> {
            // Runs off the main thread because opening a writable database does disk IO.
            Database db = new DaoMaster.DevOpenHelper(getApplicationContext(), "ymyc-db").getWritableDb();
            appDatabase = new DaoMaster(db).newSession();

            screenWidth = ScreenUtils.getDisplayWidth(getApplicationContext());
            screenHeight = ScreenUtils.getScreenHeight(getApplicationContext());
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!AppUtils.isMainProcess(this)) {
            return;
        }
        instance = this;

        initDatabase();
        initBugly();

        SdkUtils.getInstance(getApplicationContext()).init();

        AppLog.setErrorHandler(new ErrorHandler() {
            @Override
            public boolean handle(int priority, String message) {
                // Returns false for every message without looking at its priority or text.
                return false;
            }
        });
    }

    public DaoSession getDatabase() {
        return appDatabase;
    }
}
