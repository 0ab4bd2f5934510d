/*
 * Mutable per-scene request state: scene and paging fields plus display settings for pull-down,
 * pull-up, background color and divider. The display settings start from defaults and can be
 * loaded from a response's parameters or from the first template of a list. The static overload
 * instead pushes response parameters onto a template.
 */
package com.daldaro.modulationsdk.protocol.request;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.response.SceneResponseParams;

import java.util.List;

public class SceneCommData {
    public static final int REFRESH_FORM_PARENT_DEFAULT = -1;

    /**
     * 60 * 60 * 1000 ms = 3,600,000 ms; the product is computed in int, fits easily, and is then
     * widened to long.
     */
    public static final long EXPIRED_SCENE_CACHE_TIME_DEFAULT = 60 * 60 * 1000; //1小时

    public static final int PULL_DOWN_MAX_CACHE_DEFAULT = 1;

    /**
     * Values for refreshFormParent: 0 refreshes from the current view, 1 from the parent view, and
     * -1 is the unset default.
     */
    public static final int REFRESH_FORM_CURRENT_VIEW = 0;

    public static final int REFRESH_FORM_PARENT_VIEW = 1;

    public static final int PAGE_ACTION_0 = 0;//首次加载
    public static final int PAGE_ACTION_1 = 1;//刷新加载
    public static final int PAGE_ACTION_2 = 2;//加载下一页
    public static final int PAGE_ACTION_3 = 3;//加载上一页
    public static final int PAGE_ACTION_4 = 4;//返回加载

    public int scene;
    public int action;
    public String channel;
    public String url;
    public boolean fromcache;
    public String query;
    public int totalcount;
    public int sceneForTop;

    //下拉刷新 (0 表示当前页;1表示当前页容器的前一页)
    public int refreshFormParent = REFRESH_FORM_PARENT_DEFAULT;
    //---------------------------------------------------------

    public String sceneCacheTime;

    //默认1小时(3600000L)
    public long expiredSceneCacheTime = EXPIRED_SCENE_CACHE_TIME_DEFAULT;

    public int pageAction;

    //默认缓存1第页
    public int pullDownMaxCachePage = PULL_DOWN_MAX_CACHE_DEFAULT;

    //用户可配置的参数---------------------开始------------------------------------

    public boolean pulldownEnable = SceneResponseParams.PULL_DOWN_ENABLE;

    public boolean pullupEnable = SceneResponseParams.PULL_UP_ENABLE;

    public String pulldownType = "refresh";

    public String bgColor = "#00000000";

    //0:和页面背景同色,1:自定义
    public int dividerType = 0;

    /**
     * Copies all five display settings; a null param leaves the current values unchanged.
     */
    public void copySceneParams(SceneResponseParams param) {
        if (param != null) {
            this.pulldownEnable = param.getPulldownEnable();
            this.pullupEnable = param.getPullupEnable();
            this.pulldownType = param.getPulldownType();
            this.bgColor = param.getBgColor();
            this.dividerType = param.getDividerType();
        }

    }

    /**
     * Only the first template is consulted, so for [t0, t1] the settings come solely from t0; a
     * null or empty list, or a null first element, changes nothing.
     */
    public void fillSceneParams(List<? extends TemplateBase> bases) {
        if(bases!=null&&bases.size()>0&&bases.get(0)!=null){
            final TemplateBase templateBase=bases.get(0);
                this.pulldownEnable=templateBase.getPulldownEnable();
                this.pullupEnable=templateBase.getPullupEnable();
            this.pulldownType=templateBase.getPulldownType();
            this.bgColor=templateBase.getBgColor();
            this.dividerType=templateBase.getDividerType();
        }
    }

    /**
     * Works in the opposite direction to the instance methods, writing the response's five display
     * settings onto the template; nothing happens if either argument is null.
     */
    public static void fillSceneParams(TemplateBase base, SceneResponseParams params) {
        if (base != null && params != null) {
            base.setPulldownEnable(params.getPulldownEnable());
            base.setPullupEnable(params.getPullupEnable());
            base.setPulldownType(params.getPulldownType());
            base.setBgColor(params.getBgColor());
            base.setDividerType(params.getDividerType());
        }
    }

    //用户可配置的参数---------------------结束------------------------------------


}
