/*
 * Checks that RequestNews writes the scene data's action and its page action into the URI's query,
 * with PAGE_ACTION_2 appearing as page=2.
 */
package com.daldaro.modulationsdk.protocol.request.impl;

import static org.junit.Assert.assertTrue;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;

import org.junit.Test;

public class RequestNewsTest {

    @Test
    public void pageParameterCarriesThePageAction() {
        SceneCommData data = new SceneCommData();
        data.action = 7;
        data.pageAction = SceneCommData.PAGE_ACTION_2;

        String uri = new RequestNews(data).getURI();

        assertTrue(uri, uri.contains("&action=7&page=2&"));
    }
}
