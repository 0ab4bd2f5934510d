/*
 * Removes, in place, each template whose container is not defined in ContainerFactory, and each
 * parent that has any child without a defined container; a null list does nothing. Only direct
 * children are checked, not deeper levels.
 */
package com.daldaro.modulationsdk.model.support;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.view.base.ContainerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * 模块化过滤器
 */

public class TemplateFilter {

    /**
     * 过滤无效模板节点
     * @param templateBeans
     */
    public static void filterInvalidTemplate(List<TemplateBase> templateBeans){

        if(templateBeans == null){
            return;
        }

        // Removing through the iterator allows deletion while the list is being traversed.
        Iterator<TemplateBase> iterator = templateBeans.iterator();
        TemplateBase item;
        while (iterator.hasNext()){
            item = iterator.next();

            ContainerFactory factory = ContainerFactory.INSTANCE;
            if(factory.isContainerDefined(item)){//当前节点容器存在

                // A defined item with no children is always kept.
                if(item.getItems() != null && item.getItems().size() > 0){//如果存在子节点,则对子节点进行过滤

                    boolean needRemove = false;
                    // One undefined child is enough to remove the whole parent; the loop stops at
                    // the first one.
                    for(TemplateBase subitem : item.getItems()){//遍历子节点,有一个无效,整个节点移除

                        if(!factory.isContainerDefined(subitem)){

                            needRemove = true;
                            break;
                        }
                    }

                    if(needRemove){
                        iterator.remove();
                    }
                }

            }else {
                iterator.remove();
            }
        }

    }
}
