/*
 * Runs a report's doReport on a shared fixed pool, off the calling thread.
 */
package com.daldaro.modulationsdk.protocol.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkModulationReport {
    public static final int TIMEOUT = 15000;
    /**
     * Static, so at most three reports run at once across all instances; further tasks wait in the
     * pool's queue.
     */
    protected static ExecutorService sExecutors = Executors.newFixedThreadPool(3);
    protected Future<?> mTask;

    private final ReportBase mReport;

    public NetworkModulationReport(ReportBase report) {
        mReport = report;
    }

    /**
     * A null report still submits a task, which then does nothing; each call replaces mTask.
     */
    public void fetch() {
        mTask = sExecutors.submit(new Runnable() {

            @Override
            public void run() {
                if (mReport != null) {
                    mReport.doReport();
                }
            }
        });
    }
}
