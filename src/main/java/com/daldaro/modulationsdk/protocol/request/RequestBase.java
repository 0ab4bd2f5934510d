/*
 * Base for scene requests: it holds the shared scene settings and optional session data, and
 * leaves the endpoint to subclasses.
 */
package com.daldaro.modulationsdk.protocol.request;

import com.daldaro.modulationsdk.protocol.support.SessionData;

import java.util.Map;

public abstract class RequestBase {

    public final SceneCommData sceneCommData;

    /**
     * Static, so one value is shared by every request instance.
     */
    protected static String mProduct;

    public SessionData sessionData;

    public RequestBase(SceneCommData sceneCommData) {
        this.sceneCommData = sceneCommData;
    }

    public RequestBase(SceneCommData sceneCommData,SessionData sessionData) {
        this.sceneCommData = sceneCommData;
        this.sessionData = sessionData;
    }

    public abstract String getURI();

    /**
     * Returns null unless a subclass overrides it; reSetProduct below likewise does nothing by
     * default.
     */
    public Map<String, Object> getBodyParams() {
        return null;
    }

    public void reSetProduct(String product) {
    }

}
