/*
 * Supplies fixed relative URL paths for requesting template data and for uploading template logs.
 */
package com.daldaro.modulationsdk.define;

public class TemplateApiService {

    /**
     * 定义要请求的相对接口的url
     */
    public static String getRequestUrl() {
        return "api/template/getTemplatesData";
    }

    /**
     * 定义模块化日志上传接口url
     */
    public static String getReportRequestUrl(){
        return "glog/template/report";
    }
}
