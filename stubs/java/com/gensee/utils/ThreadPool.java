/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gensee-pool");
        t.setDaemon(true);
        return t;
    });

    public static ThreadPool getInstance() { return INSTANCE; }

    public void execute(Runnable task) { executor.execute(task); }
}
