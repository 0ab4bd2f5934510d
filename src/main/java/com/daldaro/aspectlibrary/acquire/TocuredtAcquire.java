/*
 * Collects click-tracking data for annotated methods and keeps the shared source-page location in
 * AspectLibApp up to date on navigation and teardown; browse, touch and slide do nothing. click
 * builds a body from the annotation, from fields read reflectively off the target object and from
 * the method's arguments. It logs that body through BrowseRecordTrackManager when an actionId
 * results, then runs the original method either directly or via the inherited authority check.
 * jump and destroy only set the source location, which click reads back through page indexes.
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

public class TocuredtAcquire extends AbstractAcquire {

    private static final String TAG =  "TocuredtAcquire";

    @Override
    public void browse(JoinPoint joinPoint, BrowseTrack browseTrack) {
    }

    @Override
    public void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {
        // The body is filled in step by step below and is logged only if the final actionId is
        // non-empty.
        Map<String, Object> trackBody = Util.buildTrackBody();
        Util.i(TAG,"----Tocuredt aspect checkClick:");

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String methodName = methodSignature.getName();
        Integer triggerType = clickTrack.triggerType().getCode();
        String tag = clickTrack.tag();
        String actionId = clickTrack.actionId();

        // A non-empty allinActionId replaces the default actionId, and an actionIdRule further
        // down can replace both.
        if (StringUtils.isNotEmpty(clickTrack.allinActionId())) {
            actionId = clickTrack.allinActionId();
        }

        Object object = joinPoint.getTarget();
        // With no target, for example for a static method, there are no fields to read. Tracking
        // is skipped and the call proceeds through the permission-aware path with the annotation's
        // minValue and mask.
        if (object == null) {
            proceedAuthorized(joinPoint, clickTrack.minValue(), clickTrack.mask(), null);
            return;
        }

        try {
            Map<String, Field> fieldMap = Util.getField(object.getClass());
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            // record holds argument values keyed by strings; a key that is not there yields null
            // below.
            Map<String, Object> record = Util.paramTrackValue(signature, joinPoint.getArgs());


            // refId comes only from the target's field here, with "" when the class has no such
            // field; arguments are not consulted.
            Field refId = fieldMap.get("refId");
            Object refIdObject = "";
            if (refId != null) {
                refId.setAccessible(true);
                refIdObject = refId.get(object);

            }
            trackBody.put("refId", refIdObject);

            Object refTypeObject = "";
            int refType = clickTrack.refType();
            Field refTypeField = fieldMap.get("refType");
            // An annotation refType above 0 wins, else the target's refType field, else "". For
            // example, annotation 0 with field 7 gives 7.
            if (refType > 0) {
                refTypeObject = refType;
            } else if (refTypeField != null) {
                refTypeField.setAccessible(true);
                refTypeObject = refTypeField.get(object);
            }
            trackBody.put("refType", refTypeObject);

            Field msgId = fieldMap.get("msgId"); //推送消息id
            Object msgIdObject = "";
            if (msgId != null) {
                msgId.setAccessible(true);
                msgIdObject = msgId.get(object);
            }

            if (msgIdObject == null || msgIdObject == "") {
                msgIdObject = "0";//消息推送id，若未传递该id，默认传 0
            }
            // A non-null actionRefId argument further down replaces this msgId-based value.
            trackBody.put("scenarioPush", msgIdObject);

            // actionId解析，可以传入默认的actionId，也可以通过规则去拼接actionId
            // 参数 actionIdRule 不是必填字段，可以通过设置该参数拼接actionId
            String actionIdRule;
            // Only when the tag contains "actionIdRule" is the actionId rebuilt from the
            // annotation's rule and the actionIdRule argument. That argument is expected in
            // record, and the result replaces allinActionId or the default.
            if (tag.contains("actionIdRule")) {
                actionIdRule = clickTrack.actionIdRule();
                String ruleValue = record.get("actionIdRule").toString();
                actionId = Util.actionIdByRule(actionIdRule, ruleValue);
                Util.i(TAG,"----aspect rule:" + actionId);
            }


            // itemIndex   行数
            trackBody.put("itemIndex", record.get("itemIndex"));
            // keyword  关键词
            trackBody.put("keyword", record.get("keyword"));
            // param  参数
            trackBody.put("param", record.get("params"));
            // Any non-null actionRefId, even an empty string, overrides scenarioPush.
            if (record.get("actionRefId") != null) {
                trackBody.put("scenarioPush", record.get("actionRefId"));
            }

            // The page name defaults to the location of the target's class name and is replaced by
            // a non-blank classpath field.
            String className = Util.location(object.getClass().getName());
            Field sourceLocationField = fieldMap.get("classpath");
            if (sourceLocationField != null) {
                sourceLocationField.setAccessible(true);
                Object sourceLocation = sourceLocationField.get(object);
                if (sourceLocation != null && !"".equals(sourceLocation.toString()))
                    className = sourceLocation.toString();
            }

            // A non-empty sourceClasspath field updates the shared source location before the body
            // is built; className stays as computed above.
            Field clearPageField = fieldMap.get("sourceClasspath");
            if (clearPageField != null) {
                clearPageField.setAccessible(true);
                Object sourceLocation = clearPageField.get(object);
                if (!Util.isEmpty(sourceLocation)) {
                    AspectLibApp.setSourceLocation(sourceLocation.toString());
                }
            }

            // A positive configured page index is used, otherwise the global browse type: index 4
            // gives 4, and index 0 gives getBrowseType().
            trackBody.put("browseType", AspectLibApp.getPageIndex(className) > 0 ? AspectLibApp.getPageIndex(className) : AspectLibApp.getBrowseType());
            trackBody.put("actionId", actionId);
            trackBody.put("opDesc", clickTrack.desc());//行为描述
            trackBody.put("triggerName", clickTrack.desc());
            trackBody.put("triggerType", triggerType);

            Util.i(TAG,"aspect param :------" + className + "--" + AspectLibApp.getPageIndex(className) + "\r\n" + trackBody.toString());

            // A blank actionId skips only the log; permission handling and the method call still
            // follow.
            if (!TextUtils.isEmpty(actionId)) {
                BrowseRecordTrackManager.createLogTrack(trackBody);

            }

            //权限部分代码
            int minValue = clickTrack.minValue();
            String mask = clickTrack.mask();
            // A permissionConfig argument goes through requireInstanceOfThis before the cast, and
            // its ao() and as() values replace the annotation's minValue and mask.
            if (record.containsKey("permissionConfig")) {
                Object permissionConfigObj = record.get("permissionConfig");
                PermissionConfig.requireInstanceOfThis(permissionConfigObj);
                PermissionConfig permissionConfig = (PermissionConfig) permissionConfigObj;
                minValue = permissionConfig.ao();
                mask = permissionConfig.as();
            }
            //--权限---- minValue为Integer.MIN_VALUE时取消权限效验
            if (minValue == Integer.MIN_VALUE) {
                joinPoint.proceed();
            } else {
                // The target is passed to invokeAuthority only when it implements
                // InteractInterface, otherwise null is passed.
                if (object instanceof InteractInterface) {
                    invokeAuthority(joinPoint, mask, minValue, methodName, (InteractInterface) object);
                } else {
                    invokeAuthority(joinPoint, mask, minValue, methodName, null);
                }
            }


        } catch (Exception e) {
            // Every exception raised in the try block, including one from joinPoint.proceed(), is
            // printed here and not passed on to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void touch(JoinPoint joinPoint) throws Throwable {
    }

    @Override
    public void slide(JoinPoint joinPoint, SlideTrack slideTrack) {
    }

    @Override
    public void jump(JoinPoint joinPoint) {
        Object object = joinPoint.getTarget();
        if (object == null) {
            return;
        }
        try {
            String className = "";
            Map<String, Field> fieldMap = Util.getField(object.getClass());
            // A non-empty classpath field is recorded as the source location and skips the
            // class-name fallback below.
            Field sourceLocationField = fieldMap.get("classpath");
            if (sourceLocationField != null) {
                sourceLocationField.setAccessible(true);
                Object sourceLocation = sourceLocationField.get(object);
                if (!Util.isEmpty(sourceLocation)) {
                    className = sourceLocation.toString();
                    AspectLibApp.setSourceLocation(className);
                }
            }
            // 没有classpath字段时，只有Activity或Fragment才记录为来源页面
            if (Util.isEmpty(className)) {
                className = Util.location(object.getClass().getName());
                // A class name ending in anything else leaves the previous source location
                // unchanged.
                if (className.endsWith("Activity") || className.endsWith("Fragment")) {
                    AspectLibApp.setSourceLocation(className);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy(JoinPoint joinPoint) {
        Object object = joinPoint.getTarget();
        if (object == null) {
            return;
        }
        try {
            String className = "";
            Map<String, Field> fieldMap = Util.getField(object.getClass());
            Field sourceLocationField = fieldMap.get("classpath");
            if (sourceLocationField != null) {
                sourceLocationField.setAccessible(true);
                Object sourceLocation = sourceLocationField.get(object);
                if (!Util.isEmpty(sourceLocation)) {
                    className = sourceLocation.toString();
                    AspectLibApp.setSourceLocation(className);
                }
            }
            // 没有classpath字段时，只有Activity才记录为来源页面
            if (Util.isEmpty(className)) {
                className = Util.location(object.getClass().getName());
                // Unlike jump, only an Activity name is recorded here, so destroying a Fragment
                // keeps the current source location.
                if (className.endsWith("Activity")) {
                    AspectLibApp.setSourceLocation(className);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
