/*
 * Base for background tasks: checkAndExecute runs execute only when isEnabled allows it, and by
 * default isEnabled defers to isVisible, which always returns true.
 */
package com.daldaro.aspectlibrary.sync.common.tasks;

public abstract class AbsTask {
    public final boolean checkAndExecute(Object... args) {
        if (isEnabled()) {
            execute(args);
            return true;
        }
        return false;
    }

    public abstract void execute(Object... args);

    public boolean isEnabled() {
        return isVisible();
    }

    public boolean isVisible() {
        return true;
    }
}
