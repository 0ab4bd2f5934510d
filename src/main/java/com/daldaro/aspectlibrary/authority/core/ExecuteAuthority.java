/*
 * Carries one permission request across the activities it passes through, and travels between them
 * as a Parcelable. It holds a permission id, an optional tag and a stack of the activity classes
 * visited. Each activity gets its own unparcelled copy, so addActivity, removeActivity and setTag
 * also apply the change to the copies held by other open activities. Those copies are found
 * through ActivityStackManager and ExecuteAuthoritySupplier. On success or failure it finishes the
 * recorded activities and reports to the single callback in PermissionExecCallbackManager, which
 * of() installs.
 */
package com.daldaro.aspectlibrary.authority.core;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.entity.AuthorityGuidanceMode;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.util.ObjectsCompat;
import com.daldaro.commlibrary.CollectionUtils;

import java.util.Stack;

public class ExecuteAuthority implements Parcelable {

    /**
     * Identifies the permission being requested; set once by the constructor and carried through
     * the parcel.
     */
    private int permissionId;
    private String tag;
    //存放相同权限的Activity类名的堆栈
    private Stack<Class<? extends Activity>> activityStack;

    /**
     * 指定权限ID
     * @deprecated
     * @param permission
     * @param executeResultCallback
     * @return
     */
    @Deprecated
    public static ExecuteAuthority create(Operate permission, @NonNull ExecuteResultCallback executeResultCallback) {
       // Always throws; of(int, ExecuteResultCallback) is the factory to use.
       throw new IllegalStateException("you should invoke of(permissionId, ExecuteResultCallback)");
    }

    /**
     * 指定权限ID
     * @param permissionId
     * @param executeResultCallback
     * @return
     */
    public static ExecuteAuthority of(int permissionId, @NonNull ExecuteResultCallback executeResultCallback) {

        // Replaces any callback registered by an earlier request, so only the callback from the
        // latest of() call receives results.
        PermissionExecCallbackManager.getInstance().setExecuteResultCallback(executeResultCallback);
        return new ExecuteAuthority(permissionId);
    }


    /**
     * 指定权限ID
     * @param permission
     */
    private ExecuteAuthority (int permission) {
        this.permissionId = permission;
        // Starts empty; classes are added as activities restore the request from their intent.
        activityStack = new Stack<>();
    }

    /**
     * 添加Activity类名，并同步到其他缓存对象
     * @param activityClazz
     */
    public void addActivity(Class<? extends Activity> activityClazz) {

        if (activityClazz == null) {
            return;
        }

        // The class is added to this copy first, so the later walk also visits activities of the
        // new class; the same class can be added more than once.
        activityStack.add(activityClazz);
        //更新所有的对象缓存
        tryToUpdateOthers(oldExecuteAuthority -> oldExecuteAuthority.activityStack.add(activityClazz));
    }

    /**
     * 删除Activity类名
     * @param activityClazz
     */
    public void removeActivity(Class<? extends Activity> activityClazz) {

        if (activityClazz == null) {
            return;
        }

        // Stack.remove(Object) drops only the first equal entry counted from the bottom of the
        // stack.
        activityStack.remove(activityClazz);
        // Runs after the local removal, so activities of the removed class are no longer visited
        // to update their copies.
        tryToUpdateOthers(oldExecuteAuthority -> oldExecuteAuthority.activityStack.remove(activityClazz));
    }

    public void closeAllActivities() {

        if (ObjectsCompat.isEmptyOrNull(activityStack)) {
            return;
        }

        // Pops the newest class first and finishes every live activity of that class. This empties
        // this copy's stack, so a second call does nothing, and other copies' stacks are left as
        // they are.
        while (!activityStack.empty()) {
            Class<? extends Activity> topOfActivity = activityStack.pop();
            ActivityStackManager.getInstance().removeAllOf(topOfActivity);
        }

    }

    /**
     * 请求成功时回调
     */
    public void onSuccess() {

        //① 关闭所有Activity
        closeAllActivities();
        //② 执行执行成功后的动作
        onAuthorizationSuccess();
    }

    /**
     * 请求失败时回调
     */
    public void onFailure(boolean closeActivities) {

        // With false the recorded activities stay open and the stack is kept.
        if (closeActivities) {
            closeAllActivities();
        }

        onAuthorizationFailure();
    }

    /**
     * 鉴权失败回调
     */
    public void onAuthorizationFailure() {

        // The failure is reported with a null exception.
        PermissionExecCallbackManager.getInstance().onFailure(null);
    }

    /**
     * 鉴权成功回调
     */
    public void onAuthorizationSuccess() {

        // Passes true only when the configured guidance mode is MODE_ORDER.
        PermissionExecCallbackManager.getInstance().onSuccess(Settings.Current.getGuidanceMode() == AuthorityGuidanceMode.MODE_ORDER);
    }

    /**
     * 同步更新堆栈中其他Activity持有的ExecuteAuthority
     */
    private void tryToUpdateOthers(ExecuteAuthorityUpdater executeAuthorityUpdater) {

        if (CollectionUtils.isEmpty(activityStack)) {
            return;
        }

        // For each recorded class, every live activity of that class is visited, because the
        // finder returns false. Any activity that supplies a different copy is updated, and this
        // copy is skipped by identity. For example, with stack [A, B], setTag on A's copy also
        // sets the tag in B's copy.
        for (int i=0; i<activityStack.size(); i++) {

            Class<? extends Activity> activityClazz = activityStack.get(i);

            ActivityStackManager.getInstance()
                    .find(activityClazz, (findedActivity, currentElement, c) -> {

                        // Activities that do not expose a copy through ExecuteAuthoritySupplier
                        // are left unchanged.
                        if (!(findedActivity instanceof ExecuteAuthoritySupplier)) {
                            return false;
                        }

                        ExecuteAuthority oldExecuteAuthority = ((ExecuteAuthoritySupplier) findedActivity).get();

                        //更新栈
                        if (executeAuthorityUpdater != null && oldExecuteAuthority != null && oldExecuteAuthority != this) {
                            executeAuthorityUpdater.update(oldExecuteAuthority);
                        }

                        return false;
                    });
        }
    }

    /**
     * Returns the live stack, so changes made through it skip the syncing that addActivity and
     * removeActivity do.
     */
    public Stack<Class<? extends Activity>> getActivityStack() {
        return activityStack;
    }

    /**
     * 执行权限ID
     * @return
     */
    public int getPermissionId() {
        return permissionId;
    }

    /**
     * 设置Tag，并同步到堆栈中的其他对象
     * @param tag
     */
    public void setTag(@Nullable String tag) {
        this.tag = tag;
        //更新所有的堆栈中的对象Tag
        tryToUpdateOthers(oldExecuteAuthority -> oldExecuteAuthority.tag = tag);
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: id, then tag, then the
        // stack as a Serializable.
        dest.writeInt(this.permissionId);
        dest.writeString(this.tag);
        dest.writeSerializable(this.activityStack);
    }

    protected ExecuteAuthority(Parcel in) {
        this.permissionId = in.readInt();
        this.tag = in.readString();
        // Unchecked cast; the stack and its Class entries round-trip through Java serialization.
        this.activityStack = (Stack<Class<? extends Activity>>) in.readSerializable();
    }

    /**
     * Required by Parcelable so that getParcelableExtra can rebuild the object through the Parcel
     * constructor.
     */
    public static final Creator<ExecuteAuthority> CREATOR = new Creator<ExecuteAuthority>() {
        @Override
        public ExecuteAuthority createFromParcel(Parcel source) {
            return new ExecuteAuthority(source);
        }

        @Override
        public ExecuteAuthority[] newArray(int size) {
            return new ExecuteAuthority[size];
        }
    };

    /**
     * Describes the change applied to another activity's copy; being nested, it can write that
     * copy's private fields directly.
     */
    private interface ExecuteAuthorityUpdater {

        void update(@NonNull ExecuteAuthority oldExecuteAuthority);
    }
}
