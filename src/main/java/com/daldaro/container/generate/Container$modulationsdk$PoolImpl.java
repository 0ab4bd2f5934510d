/*
 * Adds this module's container classes to the map it is given, keyed by path, and replaces an
 * existing entry under the same key.
 */
package com.daldaro.container.generate;

import com.daldaro.container.api.IContainerPool;
import com.daldaro.modulationsdk.view.containers.ContainerExample;

import java.util.HashMap;

/**
 * Written as the container annotation processor writes it for module "modulationsdk": every class
 * annotated with @AContainer, keyed by its containerPath.
 */
public class Container$modulationsdk$PoolImpl implements IContainerPool {
    @Override
    public void loadContainer(HashMap<String, Class<?>> containers) {
        containers.put("9999", ContainerExample.class);
    }
}
