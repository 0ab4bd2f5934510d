/*
 * Wraps each runnable in a FutureTask tagged with an id, keeps it in a shared list while it is
 * queued or running, and hands it to a cached pool. done() removes it again, so cancelAll reaches
 * only unfinished tasks. Every access to the list holds its lock.
 */
package com.daldaro.trim.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks off the main thread under an id, so a screen can cancel the ones it started.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final List<Task> TASKS = new ArrayList<>();

    public static void execute(String id, Runnable runnable) {
        Task task = new Task(id, runnable);
        synchronized (TASKS) {
            TASKS.add(task);
        }
        EXECUTOR.execute(task);
    }

    public static void cancelAll(String id, boolean mayInterruptIfRunning) {
        synchronized (TASKS) {
            // Iterates over a copy because cancelling runs done(), which removes from TASKS during
            // the loop.
            for (Task task : new ArrayList<>(TASKS)) {
                // Ids are compared with equals, so every unfinished task with that id is
                // cancelled.
                if (task.id.equals(id)) {
                    task.cancel(mayInterruptIfRunning);
                }
            }
        }
    }

    private static class Task extends FutureTask<Void> {
        final String id;

        Task(String id, Runnable runnable) {
            super(runnable, null);
            this.id = id;
        }

        @Override
        protected void done() {
            synchronized (TASKS) {
                TASKS.remove(this);
            }
        }
    }
}
