/*
 * Collects click-tracking data for annotated methods and records which page counts as the source
 * page on navigation and teardown; the browse, touch and slide hooks have empty bodies. click
 * reads tracking values from the target object's fields by name and from the method's arguments,
 * with non-blank arguments overriding field values. It passes the body to BrowseRecordTrackManager
 * when an actionId is set, then runs the original method either directly or through the inherited
 * authority check. jump and destroy only update the source location held statically in
 * AspectLibApp, which click also writes to and reads page indexes from.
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

public class RalradorAcquire extends AbstractAcquire {

    private static final String TAG = "RalradorAcquire";

    @Override
    public void browse(JoinPoint joinPoint, BrowseTrack browseTrack) {
    }

    @Override
    public void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {
        // The body is filled in step by step below and is logged only if the final actionId is
        // non-empty.
        Map<String, Object> trackBody = Util.buildTrackBody();
        Util.i("RalradorAcquire", "---- ralrador aspect checkClick:");

        String methodName = joinPoint.getSignature().getName();
        Integer triggerType = clickTrack.triggerType().getCode();
        String tag = clickTrack.tag();
        String actionId = clickTrack.actionId();
        // A non-empty medActionId replaces the default actionId, and an actionIdRule further down
        // can replace both.
        if (StringUtils.isNotEmpty(clickTrack.medActionId())) {
            actionId = clickTrack.medActionId();
        }
        Object object = joinPoint.getTarget();
        // With no target, for example when the advised method is static, there are no fields to
        // read. Nothing is tracked and the call goes straight to the permission-aware proceed with
        // the annotation's minValue and mask.
        if (object == null) {
            proceedAuthorized(joinPoint, clickTrack.minValue(), clickTrack.mask(), null);
            return;
        }
        try {

            Map<String, Field> fieldMap = Util.getField(object.getClass());
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            // record holds argument values keyed by strings; each key read below may be absent and
            // then yields null.
            Map<String, Object> record = Util.paramTrackValue(signature, joinPoint.getArgs());


            Field refId = fieldMap.get("refId");
            Object refIdObject = "";
            if (refId != null) {
                refId.setAccessible(true);
                refIdObject = refId.get(object);
            }
            // A non-blank refId argument wins over the field. A field value "12" with an argument
            // "34" gives "34", while an argument of "" keeps "12".
            Object refIdObj = record.get("refId");
            if (refIdObj != null && !"".equals(refIdObj.toString())) {
                refIdObject = refIdObj;
            }
            trackBody.put("refId", refIdObject);

            Object refTypeObject = "";
            // refType precedence is: an annotation value above 0, else the target's refType field,
            // else "". A non-null refType argument then overrides all of these and is stored as
            // its string form.
            int refType = clickTrack.refType();
            Field refTypeField = fieldMap.get("refType");
            if (refType > 0) {
                refTypeObject = refType;
            } else if (refTypeField != null) {
                refTypeField.setAccessible(true);
                refTypeObject = refTypeField.get(object);
            }

            Object action_object = record.get("refType");
            if (action_object != null) {
                refTypeObject = action_object.toString();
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
            // This msgId-based value can be replaced further down by a non-blank actionRefId
            // argument.
            trackBody.put("scenarioPush", msgIdObject);

            // actionId解析，可以传入默认的actionId，也可以通过规则去拼接actionId
            // 参数 actionIdRule 不是必填字段，可以通过设置该参数拼接actionId
            String actionIdRule = "";
            // Only when the tag contains "actionIdRule" is the actionId rebuilt from the
            // annotation's rule and the actionIdRule argument. That argument is expected in
            // record, and the result replaces any medActionId or default.
            if (tag.contains("actionIdRule")) {
                actionIdRule = clickTrack.actionIdRule();
                String ruleValue = record.get("actionIdRule").toString();
                actionId = Util.actionIdByRule(actionIdRule, ruleValue);
            }


            // itemIndex   行数
            trackBody.put("itemIndex", record.get("itemIndex"));
            // keyword  关键词
            trackBody.put("keyword", record.get("keyword"));
            // param  参数
            trackBody.put("param", record.get("params"));
            Object actionRefIdObj = record.get("actionRefId");
            if (actionRefIdObj != null && !"".equals(actionRefIdObj.toString())) {
                trackBody.put("scenarioPush", actionRefIdObj);
            }


            // The page name defaults to the location of the target's class name and is replaced by
            // a non-blank classpath field, so one class can report itself as different pages.
            String className = Util.location(object.getClass().getName());
            Field sourceLocationField = fieldMap.get("classpath");
            if (sourceLocationField != null) {
                sourceLocationField.setAccessible(true);
                Object sourceLocation = sourceLocationField.get(object);
                if (sourceLocation != null && !"".equals(sourceLocation.toString()))
                    className = sourceLocation.toString();
            }

            // A non-empty sourceClasspath field updates the shared source location before the body
            // is built; it does not change className.
            Field clearPageField = fieldMap.get("sourceClasspath");
            if (clearPageField != null) {
                clearPageField.setAccessible(true);
                Object sourceLocation = clearPageField.get(object);
                if (!Util.isEmpty(sourceLocation)) {
                    AspectLibApp.setSourceLocation(sourceLocation.toString());
                }
            }

            // A positive configured page index is used, otherwise the global browse type: index 5
            // gives 5, and index 0 gives getBrowseType().
            trackBody.put("browseType", AspectLibApp.getPageIndex(className) > 0 ? AspectLibApp.getPageIndex(className) : AspectLibApp.getBrowseType());
            trackBody.put("triggerName", clickTrack.desc());
            trackBody.put("triggerType", triggerType);
            trackBody.put("actionId", actionId);
            trackBody.put("opDesc", clickTrack.desc());//行为描述

            Util.i("RalradorAcquire", "aspect param :------" + className + "--" + AspectLibApp.getPageIndex(className) + "\r\n" + trackBody.toString());

            // A blank actionId skips only the log; the permission handling and the method call
            // below still run.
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
            //--权限----minValue为Integer.MIN_VALUE时取消权限效验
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
        } catch (IllegalAccessException e) {
            // Only IllegalAccessException is caught and printed. If it arises before the proceed
            // step, the original method does not run; other exceptions, including ones from the
            // original method, reach the caller.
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
            // A non-empty classpath field is recorded as the source location and also skips the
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
                // A class name ending in anything else, such as Adapter, leaves the previous
                // source location unchanged.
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
                // Unlike jump, a name ending in Fragment is not recorded here, so tearing down a
                // Fragment leaves the source location as it was.
                if (className.endsWith("Activity")) {
                    AspectLibApp.setSourceLocation(className);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
