/*
 * Builds tracking-event maps from intercepted calls. It reads fields named refId, refType, msgId,
 * classpath and sourceClasspath from the target object by reflection, and reads method arguments
 * through Util.paramTrackValue. A click is recorded with BrowseRecordTrackManager only when its
 * actionId is non-empty; in debug or test builds its JSON is also posted to the test URL. The
 * original method then runs through checkPermission or proceed. browse, click, jump and destroy
 * update the shared source location in AspectLibApp, which browse and click later read. touch
 * keeps the down coordinates in instance fields between calls, so it can classify a swipe on the
 * up event.
 */
package com.daldaro.aspectlibrary.acquire;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.annotation.BrowseTrack;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.SlideTrack;
import com.daldaro.aspectlibrary.authority.entity.PermissionConfig;
import com.daldaro.aspectlibrary.config.Event;
import com.daldaro.aspectlibrary.http.okHttp.OkHttpModel;
import com.daldaro.aspectlibrary.sync.aspect.BrowseRecordTrackManager;
import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.commlibrary.StringUtils;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class AllinAcquire extends AbstractAcquire{

    private static final String TAG = "AllinAcquire";
    /**
     * Coordinates of the last ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2). They are instance
     * state, so a down seen by one touch call pairs with the next up seen by this same instance.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    @Override
    public void browse(JoinPoint joinPoint, BrowseTrack browseTrack) {
        Map<String, Object> track = Util.buildTrackBody();
        try {
            track.put("triggerType", browseTrack.triggerType().getCode());
            String methodName = joinPoint.getSignature().getName();
            track.put("triggerName", methodName);
            Object targetObj = joinPoint.getTarget();
            // With no target (a static method) only triggerType and triggerName are filled.
            if(targetObj != null){

                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Field objRefId = mapField.get("refId");
                // refId defaults to "" when the class has no refId field. If the field exists but
                // holds null, the value stored is null.
                Object fieldValue = "";
                if(objRefId != null){
                    objRefId.setAccessible(true);
                    fieldValue = objRefId.get(targetObj);
                }
                track.put("refId",fieldValue);

                int refType = browseTrack.refType();
                Field objRefType = mapField.get("refType");
                Object refTypeValue = "";
                // A positive annotation refType wins. Zero or below falls back to the field, and
                // "" is used when the class has no such field.
                if(refType > 0){
                    refTypeValue = refType;
                }
                else if(objRefType != null){
                    objRefType.setAccessible(true);
                    refTypeValue = objRefType.get(targetObj);
                }
                track.put("refType", refTypeValue);

                // The default location comes from the class name. A classpath field with a
                // non-empty string form replaces it.
                String toLocation = Util.location(targetObj.getClass().getName());//默认值
                Field classpath = mapField.get("classpath");
                Object classpathValue;
                if(classpath != null){
                    classpath.setAccessible(true);
                    classpathValue = classpath.get(targetObj);
                    if(classpathValue != null && !"".equals(classpathValue.toString())){
                        toLocation = classpathValue.toString();
                    }
                }
                track.put("toLocation", toLocation);//目标地址

                Field sourceClasspath = mapField.get("sourceClasspath");
                if(sourceClasspath != null){
                    sourceClasspath.setAccessible(true);
                    Object sourceClasspathValue = sourceClasspath.get(targetObj);
                    //设置点击来源
                    if(!com.daldaro.aspectlibrary.util.Util.isEmpty(sourceClasspathValue)){
                        AspectLibApp.setSourceLocation(sourceClasspathValue.toString(), false);
                    }
                }

                String srcLocation = AspectLibApp.getSourceLocation();
                track.put("srcLocation", srcLocation);//来源地址
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {

        Map<String, Object> track = Util.buildTrackBody();

        Util.i(TAG, "---- orbit aspect start checkClick");

        String methodName = joinPoint.getSignature().getName();

        // allinActionId is preferred whenever it is non-empty; otherwise actionId from the
        // annotation is used.
        Integer triggerType = clickTrack.triggerType().getCode();
        String tag = clickTrack.tag();
        String actionId = (StringUtils.isNotEmpty(clickTrack.allinActionId()) ? clickTrack.allinActionId() : clickTrack.actionId());

        Object targetObj = joinPoint.getTarget();
        // With no target the else branch records nothing and runs checkPermission with a null
        // target, which means a null context.
        if (targetObj != null) {
            try {
                MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Map<String, Object> mapParam = Util.paramTrackValue(methodSignature, joinPoint.getArgs());

                Field objRefId = mapField.get("refId");
                Object fieldValue = "";
                if(objRefId != null){
                    objRefId.setAccessible(true);
                    fieldValue = objRefId.get(targetObj);
                }
                // A non-empty refId argument overrides the field. For example, field 12 with
                // argument "34" gives "34", while field 12 with argument "" keeps 12.
                Object paramValue = mapParam.get("refId");
                if(paramValue != null && paramValue != "" && !"".equals(paramValue.toString())) {
                    fieldValue = paramValue;
                }
                track.put("refId", fieldValue);


                int refType = clickTrack.refType();
                Field objRefType = mapField.get("refType");
                Object refTypeValue = "";
                if(refType > 0){
                    refTypeValue = refType;
                }
                else if(objRefType != null){
                    objRefType.setAccessible(true);
                    refTypeValue = objRefType.get(targetObj);
                }
                // Any non-null refType argument overrides both the annotation and the field, and
                // is stored as a String. For example, annotation 5 with argument 7 stores "7".
                Object refTypeValue2 = mapParam.get("refType");
                if(refTypeValue2 != null){
                    refTypeValue = refTypeValue2.toString();
                }
                track.put("refType", refTypeValue);

                Field objMsgId = mapField.get("msgId");
                Object msgIdValue = "";
                if(objMsgId != null){
                    objMsgId.setAccessible(true);
                    msgIdValue = objMsgId.get(targetObj);
                }
                // scenarioPush falls back to "0" when the class has no msgId field or the field
                // holds null.
                track.put("scenarioPush", (msgIdValue != null && msgIdValue != "" ? msgIdValue : "0"));

                //判断埋点参数中是否存在rule，存在则替换actionId
                if (tag.contains("actionIdRule")){
                    actionId = Util.actionIdByRule(clickTrack.actionIdRule(), mapParam.get("actionIdRule").toString());
                    Util.i(TAG, "----aspect rule:" + actionId);
                }

                // Arguments that were not found are stored as null values under these keys.
                track.put("itemIndex", mapParam.get("itemIndex"));
                track.put("keyword", mapParam.get("keyword"));
                track.put("param", mapParam.get("params"));
                track.put("refActionId", mapParam.get("actionRefId"));
                track.put("subKeyword", mapParam.get("subKeyword"));
                track.put("resultType", mapParam.get("resultType"));
                track.put("sortType", mapParam.get("sortType"));

                String toLocation = Util.location(targetObj.getClass().getName());//默认值
                Field classpath = mapField.get("classpath");
                Object classpathValue;
                if(classpath != null){
                    classpath.setAccessible(true);
                    classpathValue = classpath.get(targetObj);
                    if(classpathValue != null && !"".equals(classpathValue.toString())){
                        toLocation = classpathValue.toString();
                    }
                }
                Field sourceClasspath = mapField.get("sourceClasspath");
                if(sourceClasspath != null){
                    sourceClasspath.setAccessible(true);
                    Object sourceClasspathValue = sourceClasspath.get(targetObj);
                    //设置点击来源
                    if(!com.daldaro.aspectlibrary.util.Util.isEmpty(sourceClasspathValue)){
                        // Here srcLocation enters the track only when sourceClasspath is
                        // non-empty, and the source location is set through the one-argument
                        // overload.
                        AspectLibApp.setSourceLocation(sourceClasspathValue.toString());
                        track.put("srcLocation", sourceClasspathValue.toString());
                    }
                }

                if(toLocation != null){
                    // This strips an inner-class suffix: "MainActivity$2" becomes "MainActivity".
                    // If there is no "$" (index -1), or the "$" sits at index 0 or 1, the string
                    // is kept whole.
                    int splitIndex = toLocation.indexOf("$");   //去除 例：$2
                    if (splitIndex > 1){
                        toLocation = toLocation.substring(0, splitIndex);
                    }
                }

                track.put("toLocation", toLocation);//目标地址
                // A positive page index for the trimmed location wins; otherwise the app-wide
                // browse type is used.
                track.put("browseType", (AspectLibApp.getPageIndex(toLocation) > 0 ? AspectLibApp.getPageIndex(toLocation) : AspectLibApp.getBrowseType()));//页面标识

                track.put("actionId", actionId);
                track.put("opDesc", clickTrack.desc());

                track.put("triggerName", clickTrack.desc());
                track.put("triggerType", triggerType);

                Util.i(TAG, "aspect param :------" + toLocation + "--" + AspectLibApp.getPageIndex(toLocation) + "\r\n" + track);

                //添加自定义埋点
                if (!TextUtils.isEmpty(actionId)) {
                    //测试流程
                    if(AspectLibApp.isDebug() || AspectLibApp.isTest()){
                        if(StringUtils.isNotEmpty(AspectLibApp.getTestTrackUrl())){
                            OkHttpModel<Object> okHttpService = new OkHttpModel<Object>();
                            okHttpService.post("check aspect:", AspectLibApp.getTestTrackUrl(), new GsonBuilder().create().toJson(track), null);
                        }
                    }

                    BrowseRecordTrackManager.createLogTrack(track);
                }

                //权限控制大类
                final int authOption = clickTrack.minValue();
                final String mask = clickTrack.mask();

                // A permissionConfig argument replaces both the annotation's minValue and its
                // mask. Its ao() of Integer.MIN_VALUE runs the method directly.
                if(mapParam.containsKey("permissionConfig")){
                    Object object = mapParam.get("permissionConfig");
                    PermissionConfig.requireInstanceOfThis(object);
                    final PermissionConfig pConfig = (PermissionConfig) object;
                    final int authOption2 = pConfig.ao();
                    final String mask2 = pConfig.as();

                    if(authOption2 == Integer.MIN_VALUE){
                        joinPoint.proceed();
                    }else{
                        checkPermission(joinPoint, mask2, authOption2, targetObj);
                    }
                }else{
                    if(authOption == Integer.MIN_VALUE){
                        joinPoint.proceed();
                    }else{
                        checkPermission(joinPoint, mask, authOption, targetObj);
                    }
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
                e.getMessage();
            }

        } else {
            checkPermission(joinPoint, clickTrack.mask(), clickTrack.minValue(), null);
        }

    }

    @Override
    public void jump(JoinPoint joinPoint) {

        try {

            Map<String, Object> track = Util.buildTrackBody();
            // The trigger name is the intercepted method's name, not an annotation description.
            track.put("triggerType", Event.JUMP.getCode());

            String methodName = joinPoint.getSignature().getName();
            track.put("triggerName", methodName);

            Object targetObj = joinPoint.getTarget();
            if (targetObj != null) {

                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Field classpath = mapField.get("classpath");
                // A non-empty classpath field becomes the source location. Otherwise the class
                // location is used, and it updates the source only when it ends in Activity or
                // Fragment.
                String classpathValue = "";
                if(classpath != null){
                    classpath.setAccessible(true);
                    Object obj = classpath.get(targetObj);
                    if(!com.daldaro.aspectlibrary.util.Util.isEmpty(obj)){
                        classpathValue = obj.toString();
                        AspectLibApp.setSourceLocation(classpathValue);
                    }
                }
                //页面对象
                if(com.daldaro.aspectlibrary.util.Util.isEmpty(classpathValue)){
                    classpathValue = com.daldaro.aspectlibrary.util.Util.location(targetObj.getClass().getName());
                    if(classpathValue.endsWith("Activity") || classpathValue.endsWith("Fragment")){
                        AspectLibApp.setSourceLocation(classpathValue);
                    }
                }
                track.put("srcLocation", classpathValue);//来源地址

                // The first argument picks the target. An Intent gives its component class through
                // location2, along with extras (one argument) or the second argument's string (two
                // arguments). Any other value is treated as a class name, with the second argument
                // used only when it is a Bundle.
                Object[] args = joinPoint.getArgs();
                if(args != null && args.length > 0){
                    Util.i("GlobalTouchAspect", "页面跳转===" + joinPoint.getArgs()[0]);
                    Object targetValue = joinPoint.getArgs()[0];
                    if(targetValue instanceof Intent){
                        Intent intent = (Intent) targetValue;
                        if(intent.getComponent() != null){
                            String pClass = intent.getComponent().getClassName();
                            track.put("toLocation", com.daldaro.aspectlibrary.util.Util.location2(pClass));
                        }
                        if(args.length == 1){
                            String parameterValue = "";
                            if(intent.getExtras() != null){
                                parameterValue = intent.getExtras().toString();
                            }
                            track.put("param", parameterValue);
                        }else if(args.length == 2){
                            Object targetValue1 = joinPoint.getArgs()[1];
                            String parameterValue = "";
                            if(targetValue1 != null){
                                parameterValue = targetValue1.toString();
                            }
                            track.put("param", parameterValue);
                        }
                    }else{
                        // A null first argument fails at toString; the catch below prints it and
                        // leaves the map partly filled.
                        String interClass = targetValue.toString();
                        track.put("toLocation", com.daldaro.aspectlibrary.util.Util.location(interClass));
                        if(args.length == 2){
                            String parameterValue = "";
                            targetValue = joinPoint.getArgs()[1];
                            if(targetValue != null && targetValue instanceof Bundle){
                                parameterValue = targetValue.toString();
                            }
                            track.put("param", parameterValue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void destroy(JoinPoint joinPoint) {

        //重置当前来源
        Object targetObj = joinPoint.getTarget();
        if (targetObj != null) {
            try {

                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Field classpath = mapField.get("classpath");
                String classpathValue = "";
                if(classpath != null){
                    classpath.setAccessible(true);
                    Object valueObj = classpath.get(targetObj);
                    if(!com.daldaro.aspectlibrary.util.Util.isEmpty(valueObj)){
                        classpathValue = valueObj.toString();
                        AspectLibApp.setSourceLocation(classpathValue);
                    }
                }
                //页面对象
                if(com.daldaro.aspectlibrary.util.Util.isEmpty(classpathValue)){

                    String currClassPath = com.daldaro.aspectlibrary.util.Util.location(targetObj.getClass().getName());

                    if(currClassPath.endsWith("Activity")){
                        AspectLibApp.setSourceLocation(currClassPath);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void slide(JoinPoint joinPoint, SlideTrack slideTrack) {

        Map<String, Object> track = Util.buildTrackBody();
        track.put("triggerType", slideTrack.triggerType().getCode());

        Object targetObj = joinPoint.getTarget();
        if (targetObj != null) {
            // A slide stays on one page, so the source and target locations are both the target
            // class's location.
            String currClassPath = com.daldaro.aspectlibrary.util.Util.location(targetObj.getClass().getName());
            track.put("srcLocation", currClassPath);
            track.put("toLocation", currClassPath);
            track.put("triggerName", joinPoint.getSignature().getName());

            String parameter = Util.getParams(joinPoint.getArgs());
            track.put("param", parameter);
        }

    }

    @Override
    public void touch(JoinPoint joinPoint) throws Throwable{

        Map<String, Object> track = Util.buildTrackBody();
        // Touch events carry fixed "0" refId and refType because they have no referenced object.
        track.put("refId", "0");
        track.put("refType", "0");

        String methodName = joinPoint.getSignature().getName();
        track.put("triggerName", methodName);

        Object targetObj = joinPoint.getTarget();
        if(targetObj != null && targetObj.getClass() != null){
            String classpathValue = com.daldaro.aspectlibrary.util.Util.location(targetObj.getClass().getName());

            track.put("srcLocation", classpathValue);//来源地址
            track.put("toLocation", classpathValue);//目标地址

            Object[] args = joinPoint.getArgs();
            // The MotionEvent must be the second argument; calls with fewer than two arguments are
            // ignored.
            if(args != null && args.length > 1){
                Object targetValue = joinPoint.getArgs()[1];
                if(targetValue instanceof MotionEvent){
                    MotionEvent event = (MotionEvent) targetValue;
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        x2 = event.getX();
                        y2 = event.getY();
                        Util.i("GlobalTouchAspect", "上下左右滑动 ACTION_UP===" + x2 + ":" + x1 + "_" + y2 + ":" + y1);
                        int triggerType = 0;
                        // Each threshold is 50, and vertical movement is checked first. For
                        // example, down (100,300) then up (180,200) gives y1-y2=100, so TOUCH_UP,
                        // even though x moved 80 to the right.
                        if (y1 - y2 > 50) {
                            Util.i("GlobalTouchAspect", "onTouchEvent 向上滑");
                            triggerType = Event.TOUCH_UP.getCode();
                        } else if (y2 - y1 > 50) {
                            Util.i("GlobalTouchAspect", "onTouchEvent 向下滑");
                            triggerType = Event.TOUCH_DOWN.getCode();
                        } else if (x1 - x2 > 50) {
                            Util.i("GlobalTouchAspect", "onTouchEvent 向左滑");
                            triggerType = Event.TOUCH_LEFT.getCode();
                        } else if (x2 - x1 > 50) {
                            Util.i("GlobalTouchAspect", "onTouchEvent 向右滑");
                            triggerType = Event.TOUCH_RIGHT.getCode();
                        }

                        // If no axis moved more than 50, triggerType stays 0 and no triggerType
                        // key is written.
                        if(triggerType > 0){
                            track.put("triggerType", triggerType);
                        }

                        //重置当前方向
                        x1 = 0;
                        x2 = 0;
                        y1 = 0;
                        y2 = 0;
                    }
                }
            }
        }

    }


}
