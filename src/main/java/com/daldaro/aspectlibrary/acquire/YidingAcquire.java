/*
 * Collects click-tracking data for annotated methods, including page paths and source-page
 * indexes, and keeps the shared source location in AspectLibApp current on navigation and
 * teardown; browse, touch and slide do nothing. click reads the annotation, fields on the target
 * looked up by name and the method's arguments. It logs the body through BrowseRecordTrackManager
 * when an actionId is set, then runs the original method directly or through the inherited
 * authority check. A handed flag decides whether a failure falls back to running the method or is
 * rethrown. jump and destroy only update the source location.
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

public class YidingAcquire extends AbstractAcquire {

    private static final String TAG ="YidingAcquire";

    @Override
    public void browse(JoinPoint joinPoint, BrowseTrack browseTrack) {

    }

    @Override
    public void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {
        // The body is filled in step by step below and is logged only if the final actionId is
        // non-empty.
        Map<String, Object> trackBody = Util.buildTrackBody();
        Util.i(TAG,"----Yiding aspect checkClick:");
        String tag = clickTrack.tag();
        String actionId = clickTrack.actionId();

        // A non-empty ydActionId replaces the default actionId, and an actionIdRule further down
        // can replace both.
        if (StringUtils.isNotEmpty(clickTrack.ydActionId())) {
            actionId = clickTrack.ydActionId();
        }
        Object object = joinPoint.getTarget();
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String methodName = methodSignature.getName();
        // With no target, for example for a static method, tracking is skipped and the call
        // proceeds with the annotation's minValue and mask.
        if (object == null) {
            proceedAuthorized(joinPoint, clickTrack.minValue(), clickTrack.mask(), null);
            return;
        }
        // Stays false until tracking has been logged; the catch block uses it to choose between
        // falling back to proceed and rethrowing.
        boolean handed = false;
        try {
            Map<String, Field> fieldMap = Util.getField(object.getClass());
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Map<String, Object> record = Util.paramTrackValue(signature, joinPoint.getArgs());


            Field refId = fieldMap.get("refId");
            Field refType;
            // If present, this field later replaces the path derived from refId and refType.
            Field classPathField = fieldMap.get("classpathURL");//当前页面URL
            Object refIdObject = "";
            Object refTypeObject = "";
            Object classpathObject = "";
            if (refId != null) {
                refId.setAccessible(true);
                refIdObject = refId.get(object);
            }

            trackBody.put("refId", refIdObject);
            int refTypeCode = clickTrack.refType();
            refType = fieldMap.get("refType");
            // An annotation refType above 0 wins, else the target's refType field, else "".
            if (refTypeCode > 0) {
                refTypeObject = refTypeCode;
            } else if (refType != null) {
                refType.setAccessible(true);
                refTypeObject = refType.get(object);
            }
            // The default page path is built from refId and refType. For example, refId 12 with
            // refType 3 gives "/12/3", refId 12 with refType "" gives "/12/", and both empty give
            // "".
            if (Util.isEmpty(refIdObject) && Util.isEmpty(refTypeObject)) {
                classpathObject = "";
            } else {
                classpathObject = "/" + refIdObject + "/" + refTypeObject;
            }
            trackBody.put("refType", refTypeObject);


            // actionId解析，可以传入默认的actionId，也可以通过规则去拼接actionId
            // 参数 actionIdRule 不是必填字段，可以通过设置该参数拼接actionId
            String actionIdRule = "";
            // Only when the tag contains "actionIdRule" is the actionId rebuilt from the
            // annotation's rule and the actionIdRule argument, which is expected in record.
            if (tag.contains("actionIdRule")) {
                actionIdRule = clickTrack.actionIdRule();
                String ruleValue = record.get("actionIdRule").toString();
                actionId = Util.actionIdByRule(actionIdRule, ruleValue);
                Util.i(TAG,"----aspect rule:" + actionId);
            }


            // itemIndex   行数
            Object position = record.get("itemIndex");
            // keyWord
            Object keyWord = record.get("keyword");
            // param  参数
            trackBody.put("param", record.get("params"));
            Object actionRefId = record.get("actionRefId");
            if (actionRefId == null || actionRefId == "") {
                actionRefId = "0";
            }
            trackBody.put("pushMessageId", actionRefId);//消息推送id，若未传递该id，默认传 0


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

            // A classpathURL field replaces the derived path even when its value is null or empty.
            if (classPathField != null) {
                classPathField.setAccessible(true);
                classpathObject = classPathField.get(object);//当前页面URL
            }

            // This uses the two-argument setSourceLocation with false, while jump and destroy use
            // the one-argument form.
            Field clearPageField = fieldMap.get("sourceClasspath");
            if (clearPageField != null) {
                clearPageField.setAccessible(true);
                Object sourceLocation = clearPageField.get(object);
                if (!Util.isEmpty(sourceLocation)) {
                    AspectLibApp.setSourceLocation(sourceLocation.toString(), false);
                }
            }

            // A non-empty sourceClasspathURL field sets the shared source URL that
            // browseTypeSourceUrl reads below.
            Field clearPageUrlField = fieldMap.get("sourceClasspathURL");

            if (clearPageUrlField != null) {
                clearPageUrlField.setAccessible(true);
                Object sourceLocationUrl = clearPageUrlField.get(object);
                if (!Util.isEmpty(sourceLocationUrl)) {
                    AspectLibApp.setSourceLocationURL(sourceLocationUrl.toString());
                }
            }

            // A positive page index is stored; otherwise browseType is "" rather than a global
            // browse type.
            trackBody.put("browseType", AspectLibApp.getPageIndex(className) > 0 ? AspectLibApp.getPageIndex(className) : "");
            trackBody.put("browseTypeUrl", classpathObject);

            // This is read after the sourceClasspath update above, so it reflects a source page
            // set by this same click. A non-positive index gives "".
            trackBody.put("browseTypeSource", AspectLibApp.getPageIndex(AspectLibApp.getSourceLocation()) > 0 ? AspectLibApp.getPageIndex(AspectLibApp.getSourceLocation()) : "");
            trackBody.put("browseTypeSourceUrl", AspectLibApp.getSourceLocationURL());

            trackBody.put("actionId", actionId);
            trackBody.put("keyWord", keyWord);//搜索关键词
            trackBody.put("opDesc", clickTrack.desc());//行为描述
            trackBody.put("locationId", position);//行号

            Util.i(TAG,"aspect param :------" + className + "--" + AspectLibApp.getPageIndex(className) + "\r\n" + trackBody.toString());


            // A blank actionId skips only the log; permission handling and the method call still
            // follow.
            if (!TextUtils.isEmpty(actionId)) {
                BrowseRecordTrackManager.createLogTrack(trackBody);
            }



            //权限部分代码
            handed = true;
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
                if (object instanceof InteractInterface) {
                    invokeAuthority(joinPoint, mask, minValue, methodName, (InteractInterface) object);
                } else {
                    invokeAuthority(joinPoint, mask, minValue, methodName, null);
                }
            }

        } catch (Exception e) {
            if (handed) {
                throw e;
            }
            e.printStackTrace();
            // A failure while gathering data still lets the click go through, using only the
            // annotation's minValue and mask because a permissionConfig argument may not have been
            // read yet.
            proceedAuthorized(joinPoint, clickTrack.minValue(), clickTrack.mask(),
                    object instanceof InteractInterface ? (InteractInterface) object : null);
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
