// Stand-in for luojilab DDComponent componentlib, which no registry here serves: the members this app calls.
package com.luojilab.component.componentlib.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the services that components offer each other, looked up by name (the service
 * interface's class name). A name no component has registered gives null.
 */
public class Router {
    private static final Router INSTANCE = new Router();

    private final Map<String, Object> services = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            services.put(serviceName, serviceImpl);
        }
    }

    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }
}
