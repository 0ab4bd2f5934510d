/*
 * Handles only click tracking and its authority gate; browse, slide and touch are empty. A click
 * reads refId, refType and msgId from the target's fields and its other values from the arguments.
 * It records the track when actionId is non-empty, then runs the original method directly or
 * through invokeAuthority. jump and destroy only reset the shared source location in AspectLibApp,
 * from a classpath field or the class location.
 */
package com.daldaro.aspectlibrary.acquire;

import android.text.TextUtils;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.annotation.BrowseTrack;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.SlideTrack;
import com.daldaro.aspectlibrary.authority.entity.PermissionConfig;
import com.daldaro.aspectlibrary.authority.interact.InteractInterface;
import com.daldaro.aspectlibrary.sync.aspect.BrowseRecordTrackManager;
import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.commlibrary.StringUtils;

import java.lang.reflect.Field;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class TaldaNorPatientAcquire extends AbstractAcquire {

    private static final String TAG = "HealixAcquire";

    /**
     * Browse events are ignored by this handler.
     */
    @Override
    public void browse(JoinPoint joinPoint, BrowseTrack browseTrack) {

    }

    @Override
    public void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {

        Map<String, Object> track = Util.buildTrackBody();

        Util.i(TAG, "----Healix aspect checkClick:");

        // The cast happens before the target check, so static methods are cast too.
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String methodName = methodSignature.getName();

        Integer triggerType = clickTrack.triggerType().getCode();
        String tag = clickTrack.tag();
        String actionId = (StringUtils.isNotEmpty(clickTrack.allinActionId()) ? clickTrack.allinActionId() : clickTrack.actionId());

        Object targetObj = joinPoint.getTarget();
        if (targetObj != null) {
            try {
                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Map<String, Object> mapParam = Util.paramTrackValue(methodSignature, joinPoint.getArgs());

                // refId and refType come only from the annotation and fields here; arguments never
                // override them.
                Field objRefId = mapField.get("refId");
                Object fieldValue = "";
                if(objRefId != null){
                    objRefId.setAccessible(true);
                    fieldValue = objRefId.get(targetObj);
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
                track.put("refType", refTypeValue);

                Field objMsgId = mapField.get("msgId");
                Object msgIdValue = "";
                if(objMsgId != null){
                    objMsgId.setAccessible(true);
                    msgIdValue = objMsgId.get(targetObj);
                }
                track.put("scenarioPush", (msgIdValue != null && msgIdValue != "" ? msgIdValue : "0"));

                //判断埋点参数中是否存在rule，存在则替换actionId
                if (tag.contains("actionIdRule")){
                    actionId = Util.actionIdByRule(clickTrack.actionIdRule(), mapParam.get("actionIdRule").toString());
                    Util.i(TAG, "----aspect rule:" + actionId);
                }

                track.put("itemIndex", mapParam.get("itemIndex"));
                track.put("keyword", mapParam.get("keyword"));
                track.put("param", mapParam.get("params"));
                // This overwrites the msgId-based scenarioPush put above with the actionRefId
                // argument, only when that argument is present (non-null).
                if (mapParam.get("actionRefId") != null) {
                    track.put("scenarioPush", mapParam.get("actionRefId"));
                }

                // toLocation is not stored in the track, and it keeps any "$" suffix. It only
                // selects browseType and is written to the log.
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
                        AspectLibApp.setSourceLocation(sourceClasspathValue.toString());
                    }
                }

                track.put("browseType", (AspectLibApp.getPageIndex(toLocation) > 0 ? AspectLibApp.getPageIndex(toLocation) : AspectLibApp.getBrowseType()));//页面标识

                track.put("actionId", actionId);
                track.put("opDesc", clickTrack.desc());
                track.put("triggerName", clickTrack.desc());
                track.put("triggerType", triggerType);

                Util.i(TAG, "aspect param :------" + toLocation + "--" + AspectLibApp.getPageIndex(toLocation) + "\r\n" + track);

                //添加自定义埋点
                if (!TextUtils.isEmpty(actionId)) {
                    BrowseRecordTrackManager.createLogTrack(track);
                }

                //权限控制大类
                int authOption = clickTrack.minValue();
                String mask = clickTrack.mask();

                // A permissionConfig argument replaces both values before the single
                // Integer.MIN_VALUE check below.
                if(mapParam.containsKey("permissionConfig")){
                    Object object = mapParam.get("permissionConfig");
                    PermissionConfig.requireInstanceOfThis(object);
                    final PermissionConfig pConfig = (PermissionConfig) object;
                    authOption = pConfig.ao();
                    mask = pConfig.as();
                }
                if(authOption == Integer.MIN_VALUE){
                    joinPoint.proceed();
                }else{
                    // An InteractInterface target receives the controller's hooks; any other
                    // target passes null, so no hook fires.
                    if (targetObj instanceof InteractInterface) {
                        final InteractInterface interactInterface = (InteractInterface) targetObj;
                        invokeAuthority(joinPoint, mask, authOption, methodName, interactInterface);
                    }else{
                        invokeAuthority(joinPoint, mask, authOption, methodName, null);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Static handlers go through proceedAuthorized with no callback target.
            proceedAuthorized(joinPoint, clickTrack.minValue(), clickTrack.mask(), null);
        }


    }

    @Override
    public void jump(JoinPoint joinPoint) {

        //重置当前来源
        Object targetObj = joinPoint.getTarget();
        // Jump only updates the source location; no track map is built. A class location qualifies
        // if it ends in Activity or Fragment.
        if (targetObj != null) {
            try {

                Map<String, Field> mapField = Util.getField(targetObj.getClass());
                Field classpath = mapField.get("classpath");
                String classpathValue = "";
                if(classpath != null){
                    classpath.setAccessible(true);
                    Object obj = classpath.get(targetObj);
                    if(!Util.isEmpty(obj)){
                        classpathValue = obj.toString();
                        AspectLibApp.setSourceLocation(classpathValue);
                    }
                }
                if(Util.isEmpty(classpathValue)){
                    String currClassPath = com.daldaro.aspectlibrary.util.Util.location(targetObj.getClass().getName());
                    if(currClassPath.endsWith("Activity") || currClassPath.endsWith("Fragment")){
                        AspectLibApp.setSourceLocation(currClassPath);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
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
                    if(!Util.isEmpty(valueObj)){
                        classpathValue = valueObj.toString();
                        AspectLibApp.setSourceLocation(classpathValue);
                    }
                }
                if(Util.isEmpty(classpathValue)){
                    String currClassPath = Util.location(targetObj.getClass().getName());
                    // On destroy only an Activity location replaces the source.
                    if(currClassPath.endsWith("Activity")){
                        AspectLibApp.setSourceLocation(currClassPath);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Slide and touch events are ignored by this handler.
     */
    @Override
    public void slide(JoinPoint joinPoint, SlideTrack slideTrack) {

    }

    @Override
    public void touch(JoinPoint joinPoint) throws Throwable {

    }
}
