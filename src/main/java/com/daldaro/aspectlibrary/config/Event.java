/*
 * Lists the user interaction event types. Each has a fixed integer code from 1 to 15 and a label,
 * and getCode exposes the code.
 */
package com.daldaro.aspectlibrary.config;

//事件类型
public enum Event {
    CLICK(1, "点击"),//遵循原代码逻辑（或思路）开始定义枚举事件,新添加枚举请在末尾添加，除非确定逻辑后方可修改定义；
    CLICK_RIGHT(2, "长按或右键"),
    TOUCH_UP(3, "向上滑动"),
    TOUCH_DOWN(4, "向下滑动"),
    TOUCH_LEFT(5, "向左滑动"),
    TOUCH_RIGHT(6, "向右滑动"),
    LIST_UP(7, "列表上拉"),
    LIST_DOWN(8, "列表下拉"),
    BROWSE(9, "页面打开或浏览"),
    BROWSE_END(10, "页面关闭"),
    DOUBLE_CLICK(11,"双击"),
    TOUCH_OUT(12,"双指外滑"),
    TOUCH_IN(13,"双指内滑"),
    DRAG(14,"拖动"),
    JUMP(15,"跳转页面");


    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    /**
     * Changes the code on the shared enum constant, so every later getCode call anywhere in the
     * process sees the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    Event(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
