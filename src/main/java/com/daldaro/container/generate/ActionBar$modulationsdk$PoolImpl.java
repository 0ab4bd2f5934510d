/*
 * Fills the shared map it is given with this module's action bar classes, keyed by path; put
 * replaces any class already stored under the same key.
 */
package com.daldaro.container.generate;

import com.daldaro.container.api.IActionBarPool;
import com.daldaro.modulationsdk.export.actionbar.actionbars.ActionBarForDefault;

import java.util.HashMap;

/**
 * Written as the container annotation processor writes it for module "modulationsdk": every class
 * annotated with @AActionBar, keyed by its actionBarPath.
 */
public class ActionBar$modulationsdk$PoolImpl implements IActionBarPool {
    @Override
    public void loadActionBar(HashMap<String, Class<?>> actionBars) {
        actionBars.put("001", ActionBarForDefault.class);
    }
}
