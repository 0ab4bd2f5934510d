/*
 * Entry points that turn a template into a click or page-view report and queue it on a shared
 * background pool, so each call returns before the report is built or sent.
 */
package com.daldaro.modulationsdk.protocol;

import android.content.Context;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.report.NetworkModulationReport;
import com.daldaro.modulationsdk.protocol.report.impl.ReportModulationClick;
import com.daldaro.modulationsdk.protocol.report.impl.ReportModulationPv;

public class ReportManager {
    /**
     * Uses the default click type of 0; the overload below lets the caller choose the type.
     */
    public static void reportClick(TemplateBase base) {
        ReportModulationClick report = new ReportModulationClick(base, ReportModulationClick.DEFAULT_CLICK_TYPE);
        NetworkModulationReport modulationReportFetcher = new NetworkModulationReport(report);
        modulationReportFetcher.fetch();
    }

    /**
     * Builds a page-view report; its map is read from the template later, on the worker thread.
     */
    public static void reportPv(Context context, TemplateBase base) {
        ReportModulationPv report = new ReportModulationPv(base);
        NetworkModulationReport modulationReportFetcher = new NetworkModulationReport(report);
        modulationReportFetcher.fetch();
    }

    public static void reportClick(TemplateBase base,int clickType) {
        ReportModulationClick report = new ReportModulationClick(base, clickType);
        NetworkModulationReport modulationReportFetcher = new NetworkModulationReport(report);
        modulationReportFetcher.fetch();
    }
}
