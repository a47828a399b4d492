package com.cynevia.zhuanche.customer;

import java.util.concurrent.Executor;

public class AppTaskExecutor extends TaskRunner {
    private TaskRunner defaultExecutor = new DefaultTaskRunner();
    /**
     * Every call forwards to executor, which starts as DefaultTaskRunner.
     */
    private TaskRunner executor = defaultExecutor;

    private static volatile AppTaskExecutor instance;

    public static AppTaskExecutor getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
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
                AppTaskExecutor.getInstance().execute2(command);
            }
        };
    }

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
    public void execute2(Runnable runnable) {
        executor.execute2(runnable);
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
