/*
 * Frame-sequence action: resourceIds maps integer angle values to drawable frames, and
 * getResourceId picks the frame whose key equals getAngle().
 */
package com.daldaro.health.action;

import android.content.Context;
import android.util.ArrayMap;

public abstract class ActionInterface2 extends ActionBaseInterface {
    protected String TAG = "ActionInterface2";
    protected Context mContext;
    protected int AType = 1;
    protected ArrayMap<Integer, Integer> resourceIds = new ArrayMap<>();
    protected ArrayMap<Integer, Integer> resourceLIds = new ArrayMap<>();


    public ActionInterface2() {
        type = 2;
    }

    /**
     * 获取图片资源id
     */
    public int getResourceId() {
        String message = "getResourceId getAngle = " + getAngle();
        // Negative angles use key 0; an angle with no key uses the entry at the map's last index.
        if (getAngle() < 0) {
            return resourceIds.get(0);
        }
        if (resourceIds.containsKey(getAngle())) {

            return resourceIds.get(getAngle());
        } else {
            return resourceIds.get(resourceIds.keySet().toArray()[resourceIds.size() - 1]);
        }
    }

    public int getResourceLId() {
        if (resourceLIds.containsKey(getAngle())) {
            return resourceLIds.get(getAngle());
        } else {
            // Negative angles are looked up like any other key here; an empty resourceLIds makes
            // index size - 1 = -1 throw ArrayIndexOutOfBoundsException.
            return resourceLIds.get(resourceLIds.keySet().toArray()[resourceLIds.size() - 1]);
        }
    }

    public int getResourceLSize() {
        return resourceLIds.size();
    }
}
