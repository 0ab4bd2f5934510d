/*
 * Builds the full GET address for the news endpoint by appending query parameters to the news
 * host. The first group comes from the request's SceneCommData (scene, action, page, channel,
 * query, total count). The second comes from device and app values supplied by TemplateSDK. Every
 * value is read on each call, so the address reflects the values at call time.
 */
package com.daldaro.modulationsdk.protocol.request.impl;

import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.protocol.request.RequestBase;
import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.support.urlhook.RequestUrlHost;

/**
 * 新闻接口
 */
public class RequestNews extends RequestBase {

    public RequestNews(SceneCommData sceneCommData) {
        super(sceneCommData);
    }

    /**
     * 拼接新闻接口的完整请求地址
     */
    @Override
    public String getURI() {
        String host = RequestUrlHost.getNewsUrl();
        String iProduct = "?product=" + TemplateSDK.getProduct();
        String iScene = "&scene=" + sceneCommData.scene;
        String iAction = "&action=" + sceneCommData.action;
        String iPage = "&page=" + sceneCommData.pageAction;
        String iChannel = "&channel=" + sceneCommData.channel;
        String iQuery = "&query=" + sceneCommData.query;
        String iTotalCount = "&totalcount=" + sceneCommData.totalcount;

        String mid = "&mid=" + TemplateSDK.getMid();
        String version = "&v=" + TemplateSDK.getVersionName();
        String version_code = "&vc=" + TemplateSDK.getVersionCode();
        String market = "&ch=" + TemplateSDK.getMarket();
        String md = "&md=" + TemplateSDK.getMd();
        String os = "&os=" + TemplateSDK.getOsPlatform();
        String osv = "&osv=" + TemplateSDK.getOsVersion();
        String osv_sdk = "&osv_sdk=" + TemplateSDK.getOsSdkVersion();
        // Only the product parameter starts with "?", so it must stay first after the host; every
        // later piece begins with "&", giving host?product=...&scene=...&action=... and so on.
        String url = host + iProduct + iScene + iAction + iPage + iChannel + iQuery + iTotalCount;
        url += mid + version + version_code + market + md + os + osv + osv_sdk;
        return url;
    }
}
