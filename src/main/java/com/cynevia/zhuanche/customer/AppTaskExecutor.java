/*
 * Lazily created singleton TaskExecutor that hands main-thread posting, the main-thread check and
 * disk IO to a delegate executor, which is set to a DefaultTaskExecutor here.
 */
package com.cynevia.zhuanche.customer;

import android.arch.core.executor.DefaultTaskExecutor;
import android.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public class AppTaskExecutor extends TaskExecutor {
    private TaskExecutor defaultExecutor = new DefaultTaskExecutor();
    /**
     * Every call forwards to executor, which starts as DefaultTaskExecutor.
     */
    private TaskExecutor executor = defaultExecutor;

    private static volatile AppTaskExecutor instance;

    public static AppTaskExecutor getInstance() {
        // Lock-free fast path; because the field is volatile, a reader that sees a non-null value
        // also sees a fully built object.
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one instance.
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    static {
        new Executor() {
            @Override
            public void execute(Runnable command) {
                AppTaskExecutor.getInstance().executeOnDiskIO(command);
            }
        };
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AppTaskExecutor() {
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        executor.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return executor.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        executor.executeOnDiskIO(runnable);
    }

    static {
        new Executor() {
            @Override
            public void execute(Runnable command) {
                AppTaskExecutor.getInstance().postToMainThread(command);
            }
        };
    }
}
