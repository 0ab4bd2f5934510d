/*
 * Page-view report; setting ac to REPORT_PV makes fetch track it under the page-view event.
 */
package com.daldaro.modulationsdk.protocol.report.impl;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.report.ReportBase;

public class ReportModulationPv extends ReportBase {
    public ReportModulationPv(TemplateBase template) {
        super(template);
        ac = REPORT_PV;
    }

    /**
     * A null template skips reporting entirely.
     */
    private void reportImpl(TemplateBase base, String publicMethod) {
        if (base != null) {
            fetch();
        }
    }

    @Override
    public void doReport() {
        reportImpl(template, "reportTemplatePv");
    }
}
