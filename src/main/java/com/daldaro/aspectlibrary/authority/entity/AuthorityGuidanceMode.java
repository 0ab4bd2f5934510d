/*
 * Lists the guidance modes for authority checks, each with an integer index and a description, and
 * converts an index back to its mode.
 */
package com.daldaro.aspectlibrary.authority.entity;

/**
 * @describe: 权限校验引导模式
 */
public enum  AuthorityGuidanceMode {

    MODE_ORDER(0, "顺序引导"),
    MODE_STEP(1, "单步引导"),
    MODE_UNDEFINED(-1, "未定义");

    private final int index;
    private final String desc;

    AuthorityGuidanceMode(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    /**
     * Linear search by index; an unmatched index such as 5 yields MODE_STEP, while -1 yields
     * MODE_UNDEFINED.
     */
    public static AuthorityGuidanceMode get(int index){
        for (AuthorityGuidanceMode mode : values()) {
            if (mode.index == index) return mode;
        }
        return MODE_STEP;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public static AuthorityGuidanceMode requireNonUndefined(AuthorityGuidanceMode mode){
        return requireNonUndefined(mode, "AuthorityGuidanceMode not allow Undefine！！！");
    }

    public static AuthorityGuidanceMode requireNonUndefined(AuthorityGuidanceMode mode, String msg){
        // Only MODE_UNDEFINED is rejected; null is returned as is.
        if (mode == MODE_UNDEFINED) throw new IllegalArgumentException(msg);
        return mode;
    }
}
