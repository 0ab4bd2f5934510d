/*
 * Defines start, stop and destroy callbacks; the nested wrapper has empty bodies, so a subclass
 * overrides only the callbacks it needs.
 */
package com.daldaro.ptbasicres.avoid;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();

    class LifecycleListenerWrapper implements LifecycleListener {

        @Override
        public void onStart() { }

        @Override
        public void onStop() { }

        @Override
        public void onDestroy() { }
    }
}
