/*
 * Keeps a process-wide registry of activities as weak references on a stack in push order, so
 * callers can find and finish them by exact class. find walks from the newest entry to the oldest,
 * skipping references that have been collected. It hands each match to an ActivityFinder, which
 * may remove the entry through the iterator and end the walk by returning true. removeAllOf and
 * removeLastOf are the two finders built on find. The stack is created on the first push, so until
 * then find does nothing.
 */
package com.daldaro.aspectlibrary.authority.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.daldaro.commlibrary.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.Stack;

/**
 * 如果有需要可将mActivityStack改造成双向链表
 */
public class ActivityStackManager {

    //使用弱引用存放Activity，避免内存泄露
    private Stack<WeakReference<Activity>> mActivityStack;

    /**
     * The single instance is created when INSTANCE_HOLDER is first loaded, which happens on the
     * first getInstance call.
     */
    public static ActivityStackManager getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public void find(Class<? extends Activity> findedActClazz, ActivityFinder finder) {

        if (findedActClazz == null) {
            return;
        }

        // Before any push the stack is still null, and find returns here.
        if (CollectionUtils.isEmpty(mActivityStack)) {
            return;
        }
        //从栈顶向栈底遍历
        ListIterator<WeakReference<Activity>> li = mActivityStack.listIterator(mActivityStack.size());

        while (li.hasPrevious()) {

            WeakReference<Activity> element = li.previous();
            // References whose activity was collected are skipped but stay in the stack; only
            // finders remove entries.
            Activity activityObj = element.get();

            if (activityObj == null) {
                continue;
            }
            //判断一致的类型
            if (findedActClazz.equals(activityObj.getClass())) {
                // The class must be exactly equal, so a subclass of findedActClazz does not match;
                // without a finder the walk has no effect.
                if (finder == null) {
                    continue;
                } else {
                    // Returning true stops at this match; returning false continues toward older
                    // entries.
                    if (finder.find(activityObj, element, li)) {
                        break;
                    }
                }
            }
        }

    }

    //添加Activity，并缓存
    public void push(Activity activity) {
        if (activity == null) {
            return;
        }

        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.push(activityWeakReference);
    }

    public void removeAllOf(Class<? extends Activity> findedActClazz) {

        // The finder always returns false, so every live instance of the class is finished and
        // removed, newest first.
        find(findedActClazz, (activityObj, element, li) -> {
            activityObj.finish();
            element.clear();
            // Removing through the iterator keeps the backward walk valid, where removing from the
            // stack directly would make the iterator fail with a concurrent modification error.
            li.remove();
            return false;
        });
    }

    public void removeLastOf(Activity lastActivity) {

        if (lastActivity == null) {
            return;
        }

        // Only the newest live instance of the class is finished, which is a different object from
        // lastActivity if a newer instance of that class was pushed later.
        find(lastActivity.getClass(), (activityObj, element, li) -> {
            activityObj.finish();
            element.clear();
            li.remove();
            return true;
        });
    }

    public interface ActivityFinder {

        boolean find(@NonNull Activity activityObj, @NonNull WeakReference<Activity> element, @NonNull ListIterator<WeakReference<Activity>> li);
    }

    /**
     * ActivityStackManager实例持有者
     */
    private static final class INSTANCE_HOLDER {
        private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }

    private ActivityStackManager() {
    }
}
