/*
 * Collects a template's identifiers and its report data into a key-value map and forwards it to
 * the analytics tracker as a click or a page-view event. Subclasses set ac in their constructor
 * and implement doReport, which calls fetch. Fetch rebuilds the map through getBodyParams, then
 * picks the event name from ac.
 */
package com.daldaro.modulationsdk.protocol.report;

import android.text.TextUtils;

import com.daldaro.commlibrary.SensorsManager;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.AppConfig;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.define.TemplateLogUtil;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateReportData;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class ReportBase {
    private static final String TAG_REQUEST = "TAG_REQUEST";

    public static final int REPORT_PV = 1;
    public static final int REPORT_CLICK = 2;
    /**
     * Replaced with a fresh map on each getBodyParams call, so it reflects only the latest report.
     */
    public Map<String,Object> map ;
    public final TemplateBase template;
    /**
     * Selects the event in fetch, REPORT_CLICK (2) or REPORT_PV (1), and is also sent as the ac
     * field. Because it is an int it is boxed and never null, so it is always added.
     */
    protected int ac;

    public ReportBase(TemplateBase template) {
        this.template = template;
    }

    /**
     * Skips the put when the map is null, the key is empty, or the value is null; empty-string
     * values still go in.
     */
    private void safelyAddMap(Map<String,Object> map, String key, Object object){
        if (map != null &&  !TextUtils.isEmpty(key) && object != null){
            map.put(key,object);
        }
    }

    /**
     * Any ac other than 1 or 2 builds and serializes the map but neither logs nor tracks it; the
     * JSON string is used only for the log line.
     */
    public void fetch() {
        getBodyParams();
        String jsonString = new GsonBuilder().create().toJson(map);
        if (ac == 2) {
            TemplateLogUtil.INSTANCE.iForNetwork("item点击：："+jsonString);
            SensorsManager.Companion.getInstance().trackSensors("TEMPLATE_ITEM_CLICK",map);
        } else if (ac == 1) {
            TemplateLogUtil.INSTANCE.iForNetwork("item曝光：："+jsonString);
            SensorsManager.Companion.getInstance().trackSensors("TEMPLATE_ITEM_PV",map);
        }
    }

    /**
     * When the template or its report data is null the map stays empty, and fetch still tracks
     * that empty map.
     */
    public void getBodyParams(){
        map = new HashMap<>();
        if (template == null || template.getTemplateReportData() == null) {
            return ;
        }
        // The device id is read from preferences under the key supplied by AppConfig; a null
        // result is simply left out by safelyAddMap.
        String DEVICE_ID = SavePreferences.getString(AppConfig.Companion.getDEVICE_ID());
        //设备编码
        safelyAddMap(map, "__QiSd", DEVICE_ID);
        // 产品名
        safelyAddMap(map, "product", TemplateSDK.getProduct());
        // 场景
        safelyAddMap(map, "scene", template.getScene());
        // 所在位置
        safelyAddMap(map, "slot", template.getSlot());
        // 汇报模板风格id
        safelyAddMap(map, "style", template.getTemplateid());
        // 样例id
        safelyAddMap(map, "item_id", template.getItem_id());
        // 模板版本
        safelyAddMap(map, "version", template.getVersion());
        // 签名
        safelyAddMap(map, "sign", template.getSign());
        // 点击还是曝光
        safelyAddMap(map, "ac", ac);
        // 所属客户端
        safelyAddMap(map, "plantform", AppConfig.Companion.getVISIT_SITE_ID_ALLIN_ANDROID());
        // 客户端版本
        safelyAddMap(map,"client_vc", AppConfig.Companion.getAppVersionStr());
        // 用户信息
        safelyAddMap(map, "opUsr", UserMgr.INSTANCE.getUserId());

        TemplateReportData reportData = template.getTemplateReportData();
        if (reportData != null) {
            // 当前页面唯一标识
            safelyAddMap(map, "page_id",reportData.getPageId());
            // Session ids are checked for emptiness here because safelyAddMap rejects only null
            // values, so an empty string would otherwise be sent.
            if (!TextUtils.isEmpty(reportData.getSceneSessionId())) {
                safelyAddMap(map, "scene_session_id",reportData.getSceneSessionId());
            }
            if (!TextUtils.isEmpty(reportData.getRequestSessionId())) {
                safelyAddMap(map, "request_session_id",reportData.getRequestSessionId());
            }
            // Overwrites the scene taken from the template above whenever the report data supplies
            // a non-null scene.
            safelyAddMap(map, "scene",reportData.getScene());
            safelyAddMap(map, "action",reportData.getAction());
            // 页码
            safelyAddMap(map, "page_number",reportData.getPageNumber());
            // 用户来源
            safelyAddMap(map, "channel", reportData.getChannel());
            // 内容类型
            safelyAddMap(map, "content_type", reportData.getContentType());
            // 内容id
            safelyAddMap(map, "content_id",reportData.getContentId());
            // 同类型同页内 样例统计
            safelyAddMap(map, "sample_ids",reportData.getSampleIds());
            safelyAddMap(map, "sub_status",reportData.getSubStatus());
            // 卡片统计
            safelyAddMap(map, "card_style",reportData.getCardStyle());
            // 卡片在x轴的位置
            safelyAddMap(map, "x_position",reportData.getXPosition());
            // 卡片在y轴的位置
            safelyAddMap(map, "y_position",reportData.getYPosition());
            // 点击类型
            safelyAddMap(map, "click_type",reportData.getClickType());
            // 卡片类型
            safelyAddMap(map, "card_type",reportData.getCardType());
            // 卡片归属
            safelyAddMap(map, "resource_relativity",reportData.getResource_relativity());
            safelyAddMap(map, "order_by",reportData.getOrder_by());
        }
    }

    /**
     * Runs on a report pool thread when submitted through NetworkModulationReport.
     */
    public abstract void doReport();

}
