/*
 * Keeps one process-wide stack of activities that callers add and remove, so finishAll can finish
 * every tracked activity at once, for example to leave the app.
 */
package com.cynevia.zhuanche.customer.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

public class AppManager {
    private static AppManager instance;
    private Stack<Activity> activityStack;

    private AppManager() {
        activityStack = new Stack<>();
    }


    /**
     * 单例模式
     */
    public static synchronized AppManager getInstance() {
        // Created lazily; synchronized so two threads cannot each build their own instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 存入堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.add(activity);
        }

    }

    /**
     * 销毁所有存入的Activity
     */
    public void finishAll() {
        if (activityStack != null) {
            // Finishes activities in the order they were added, oldest first, and empties the
            // stack only after every one has been asked to finish.
            for (Activity activity : activityStack) {
                Log.e("AppManager", "activity--销毁--" + activity.getClass().getName());
                activity.finish();
            }
            activityStack.clear();
            activityStack = new Stack<>();
        }
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }

    }
}
