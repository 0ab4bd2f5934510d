/*
 * Sets layout flags, in place, on a flat list of templates; a null list does nothing. The first
 * pass marks each item as first, last or middle and decides its bottom divider. The second pass
 * finds TemplateVerticalLimitelessGroup items that follow an item from the same group, either the
 * same template id or an earlier item whose father has that id. It then removes the divider
 * between the two and hides the later item's title, so they show as one block.
 */
package com.daldaro.modulationsdk.model.support;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.templates.support.TemplateVerticalLimitelessGroup;

import java.util.List;

public class TemplateAdjust {

    /**
     * 调整模板展示形式
     * @param templateList
     */
    public static void adjustTemplate(List<TemplateBase> templateList){

        if(templateList == null){
            return;
        }

        int i = -1;
        int size = templateList.size();

        // A single item counts as both first and last and gets no divider.
        if(size == 1){//如果只有一个
            TemplateBase t = templateList.get(0);
            t.setLocal_runtime_first_index(true);
            t.setLocal_runtime_last_index(true);

            t.setBottondivider(false);
        }//如果有两个以上
        else if(size > 1){
            // The first item's divider is left unchanged, the last item gets none, and middle
            // items get one unless getOptional_convert is true. Null entries are skipped.
            for (i = 0; i < size; i++) {
                TemplateBase _t = templateList.get(i);

                if (_t != null) {
                    if (i == 0) {//首item
                        _t.setLocal_runtime_first_index(true);
                        _t.setLocal_runtime_last_index(false);

                    } else if (i == (size - 1)) {//尾部item

                        _t.setLocal_runtime_first_index(false);
                        _t.setLocal_runtime_last_index(true);

                        _t.setBottondivider(false);

                    } else {//中间item
                        _t.setLocal_runtime_first_index(false);
                        _t.setLocal_runtime_last_index(false);

                        if(_t.getOptional_convert()){
                            _t.setBottondivider(false);
                        }else {
                            _t.setBottondivider(true);
                        }

                    }
                }
            }
        }

        //分组无间隙容器特殊处理
        TemplateBase _t;
        TemplateBase precontent = null;
        // precontent tracks the last non-null item, so a null entry does not break up a run of the
        // same group.
        for (i = 0; i < size; i++) {
            _t = templateList.get(i);

            if(_t != null){
                if(_t instanceof TemplateVerticalLimitelessGroup){
                    _t.setBottondivider(false);

                    // Example: groups with ids 5, 5, 7. The first 5 loses its divider and the
                    // second 5 hides its title; 7 keeps its title.
                    if(precontent != null && precontent instanceof TemplateVerticalLimitelessGroup){

                        if(_t.getTemplateid() == precontent.getTemplateid()){//同一个组

                            precontent.setBottondivider(false);
                            _t.setShowTitle(false);
                        }

                    }else if(precontent != null && precontent.getFather() != null && precontent.getFather() instanceof TemplateVerticalLimitelessGroup){
                        if(_t.getTemplateid() == precontent.getFather().getTemplateid()){//同一个组

                            precontent.setBottondivider(false);
                            _t.setShowTitle(false);
                        }
                    }

                }

                precontent = _t;
            }

        }

    }
}
