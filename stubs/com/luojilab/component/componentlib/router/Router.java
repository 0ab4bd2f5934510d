// Stand-in for luojilab DDComponent componentlib, which no registry here serves: the members this app calls.
package com.luojilab.component.componentlib.router;

/**
 * Registry of the services that components offer each other, looked up by name (the service
 * interface's class name). No component in this app registers one, so every name gives null,
 * which the callers handle.
 */
public class Router {
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public Object getService(String serviceName) {
        return null;
    }
}
