/*
 * Holds the state every action shares: the two values v1 and v2, the angle fields that shape the
 * fan dial, the view size, and the dial's design-space size and centre. getCircle_p scales design
 * coordinates to the view by the ratio of view width to design width, and getCircle_c flips the y
 * value against the view height. These getters divide by viewWidth, so setWidthAndHeight and
 * setCircleWH must run before them; with viewWidth 0 the float division gives Infinity or NaN
 * instead of throwing.
 */
package com.daldaro.health.action;

import android.content.Context;

public abstract class ActionBaseInterface {
    protected String TAG = "ActionBaseInterface";
    protected Context mContext;
    /**
     * 上数第几个按钮 从0开始
     */
    protected int side = 0;
    protected float viewWidth = 0;
    protected float viewHeight = 0;
    /**
     * Set to 1 by the ActionInterface constructor and to 2 by ActionInterface2, separating the
     * three-image model from the frame-sequence one.
     */
    protected int type = 1;
    /**
     * 角度
     */
    private int v1 = 0;
    private int v2 = 0;
    protected int angle = 0;
    protected int circleAngle = 0;

    /**
     * 环形圆盘类型  1：矩形  2：扇形
     */
    protected int circleType = 1;

    /**
     * 扇形需要的角度(开始角度)
     */
    protected int startAngle = -90;

    /**
     * 扇形需要的角度（要显示多少度）
     */
    protected int angle1 = 90;
    protected int angle2 = 120;
    protected int angle3 = 160;

    /**
     * 第三个图从哪个角度开始
     */
    protected int startAngle1 = -90;

    protected int v1maxAngle = 90;
    protected int v1minAngle = -90;
    protected int v2maxAngle = 90;
    protected int v2minAngle = -90;
    protected int v3maxAngle = 90;
    protected int v3minAngle = -90;


    /**
     * Defaults until setCx or setCy replace them; no method here derives these values from other
     * fields.
     */
    private float cx = 850f;
    private float cy = 460f;

    /**
     * 扇形圆形的宽高
     */
    private float[] circle_wh = new float[2];

    /**
     * 扇形圆形的位置
     */
    private float[] circle_p = new float[2];

    /**
     * 扇形的半径
     */
    protected int theFanRadius = 0;

    /**
     * 虚线的长度
     */
    protected int dottedLine = 0;


    /**
     * 角度
     */
    public int getAngle() {
        return angle;
    }

    public int getAngle1() {
        return angle1;
    }

    public int getAngle2() {
        return angle2;
    }

    public int getAngle3() {
        return angle3;
    }

    public int getCircleAngle() {
        return circleAngle;
    }

    /**
     * 环形圆盘类型  1：矩形  2：扇形
     */
    public int getCircleType() {
        return circleType;
    }

    /**
     * 一帧率相对于原图的点
     */
    public float[] getCircle_c() {
        float[] ft = new float[2];
        // Example: with view height 600 and a scaled y of 55.75, the returned y is 544.25.
        float[] p = getCircle_p();
        ft[0] = p[0];
        ft[1] = viewHeight - p[1];

        return ft;
    }

    /**
     * 一帧率相对于原图的点
     */
    public float[] getCircle_p() {
        // Both axes are divided by the same width ratio, so the design's aspect ratio is kept.
        // Example: design width 1125 on a 562.5 wide view gives 2, and a design point (552, 111.5)
        // becomes (276, 55.75). The local cx hides the cx field only inside this method.
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = circle_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = circle_p[0] / cx;
        float Py = circle_p[1] / cx;
        ft[0] = Px;
        ft[1] = Py;

        return ft;

    }

    public float getCx() {
        return cx;
    }

    public float getCy() {
        return cy;
    }

    public int getDottedLine() {
        return dottedLine;
    }

    public int getSide() {
        return side;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getStartAngle1() {
        return startAngle1;
    }


    public int getTheFanRadius() {
        return theFanRadius;
    }

    public int getType() {
        return type;
    }


    public int getV1() {
        return v1;
    }

    public int getV2() {
        String message = "setV2 v2 = " + v2;

        return v2;
    }

    /**
     * Reads the angle field directly, not getAngle(), so subclasses that override getAngle do not
     * change this result; with the defaults it is -90 - 0 = -90.
     */
    public int getV3Angle() {
        return startAngle1 - angle;
    }

    /**
     * Returns the same value as getV3Angle; overriding one does not change the other.
     */
    public int getV4Angle() {
        return startAngle1 - angle;
    }

    /**
     * 判断轴数据是否可以参与公式计算
     */
    public boolean isSave(int x, int y, int z) {
        // Returns true for every x, y and z here; subclasses can override it to reject readings.
        return true;
    }


    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setAngle1(int angle1) {
        this.angle1 = angle1;
    }

    public void setAngle2(int angle2) {
        this.angle2 = angle2;
    }

    public void setAngle3(int angle3) {
        this.angle3 = angle3;
    }

    public void setCircleAngle(int circleAngle) {
        this.circleAngle = circleAngle;
    }

    public void setCircleWH(int Width, float Height) {
        // The width parameter is an int, so a fractional design width cannot be passed in.
        circle_wh[0] = Width;
        circle_wh[1] = Height;
    }

    /**
     * 圆心的位置在ps中的位置
     */
    public void setCircle_p(float circle_px, float circle_py) {
        circle_p[0] = circle_px;
        circle_p[1] = circle_py;
    }

    public void setCx(float cx) {
        this.cx = cx;
    }

    public void setCy(float cy) {
        this.cy = cy;
    }

    public void setDottedLine(int dottedLine) {
        this.dottedLine = dottedLine;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setStartAngle1(int angle) {
        this.startAngle1 = angle;
    }

    /**
     * 环形半径
     */
    public void setTheFanRadius(int theFanRadius) {
        this.theFanRadius = theFanRadius;
    }

    public void setV1(int v1) {
        this.v1 = v1;
    }

    public void setV2(int v2) {
        this.v2 = v2;
    }

    public void setWidthAndHeight(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }
}
