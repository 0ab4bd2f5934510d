/*
 * Adds this module's template classes to the map it is given, keyed by path, and replaces any
 * class already under that key.
 */
package com.daldaro.container.generate;

import com.daldaro.container.api.ITemplatePool;
import com.daldaro.modulationsdk.model.templates.TemplateExample;

import java.util.HashMap;

/**
 * Written as the container annotation processor writes it for module "modulationsdk": every class
 * annotated with @ATemplate, keyed by its templatePath.
 */
public class Template$modulationsdk$PoolImpl implements ITemplatePool {
    @Override
    public void loadTemplate(HashMap<String, Class<?>> templates) {
        templates.put("9999", TemplateExample.class);
    }
}
