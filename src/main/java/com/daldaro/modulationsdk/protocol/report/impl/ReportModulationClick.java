/*
 * Click report that sets ac to REPORT_CLICK, so fetch tracks the template as a click event.
 */
package com.daldaro.modulationsdk.protocol.report.impl;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.report.ReportBase;

public class ReportModulationClick extends ReportBase {
    public static final int DEFAULT_CLICK_TYPE = 0;

    int mClickType;

    public ReportModulationClick(TemplateBase template, int clickType) {
        super(template);
        mClickType = clickType;
        ac = REPORT_CLICK;
    }

    /**
     * Sends nothing when the template is null; otherwise fetch builds and tracks the map.
     */
    private void reportImpl(TemplateBase base, String publicMethod) {
        if (base != null) {
            fetch();
        }
    }

    @Override
    public void doReport() {
        reportImpl(template, "reportTemplateClick");
    }

}
