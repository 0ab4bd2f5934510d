/*
 * Holds raw pixel sizes and pivot points for four jointed images, A, B, C and D, and rescales them
 * so that A's raw width fills the inherited viewWidth. Callers first store raw sizes and pivots
 * through the setters. The getters then return scaled values, each in a fresh array. getB_c and
 * getD_c turn A's pivots into joint centres measured up from viewHeight. getB_l, getC_l and getD_l
 * subtract the scaled pivots to get each image's placement. getC_c swings C around B's centre by
 * the base class's getV1 angle.
 */
package com.daldaro.health.action;

import android.content.Context;

/**
 * 四关节类动作框架
 */
public abstract class ActionInterfaceFourJoints extends ActionBaseInterface {
    protected String TAG = "ActionInterfaceFourJoints";
    protected Context mContext;

    private int aid =0;
    private int bid =0;
    private int cid =0;
    private int did =0;

    /**
     * A点关节的宽高：单位：像素
     */
    private float a_wh[] = new float[2];
    /**
     * A点关节的坐标（中心）：单位：像素
     */
    private float a_p[] = new float[2];

    /**
     * A点关节原始的坐标（中心）：单位：像素
     */
    private float a_p1[] = new float[2];


    /**
     * B点关节的宽高：单位：像素
     */
    private float b_wh[] = new float[2];

    /**
     * B点关节原始的坐标（中心）：单位：像素
     */
    private float b_p1[] = new float[2];

    /**
     * B1点关节修改后的坐标（中心）：单位：像素
     */
    private float b_p2[] = new float[2];



    /**
     * C点关节的宽高：单位：像素
     */
    private float c_wh[] = new float[2];
    /**
     * C1点关节的坐标（中心）：单位：像素
     */
    private float c_p[] = new float[2];


    /**
     * D点关节的宽高：单位：像素
     */
    private float d_wh[] = new float[2];

    /**
     * D点关节的坐标（中心）：单位：像素
     */
    private float d_p[] = new float[2];

    /**
     * BA两关节的长度：单位：像素
     */
    private float l_b =0;
    /**
     * 重心相对骨盆的X轴距离：单位：像素
     */
    private float H_x =0;
    private float H_y =0;

    /**
     * 骨盆关节中心点坐标：单位：像素
     */
    private int A_c[] = new int[2];
    /**
     * 大腿腿部中心点坐标：单位：像素
     */
    private int B_c[] = new int[2];

    /**
     * 腿部中心点坐标：单位：像素
     */
    private int b_l[] = new int[2];

    /**
     * 小腿腿部中心点坐标：单位：像素
     */
    private int c_l[] = new int[2];

    /**
     * Marks this framework as action type 3 in the inherited type field; the base class decides
     * what that code means.
     */
    public ActionInterfaceFourJoints(){
        super();
        this.type = 3;
    }

    /**
     * Width is forced to viewWidth and height is divided by the same ratio, so A keeps its aspect:
     * a_wh = (200, 400) with viewWidth 100 gives ratio 2 and returns (100, 200).
     */
    public float[] getAWH() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_a_swh1 = a_wh[1] / ratio_a;

        f[0] = viewWidth;
        f[1] = ratio_a_swh1;

        return  f;
    }

    /**
     * Same value as getA_p, the scaled current A centre.
     */
    public float[] getA_c() {
        return getA_p();
    }

    public float[] getA_p() {
        float[] f = new float[2];
        // Every scaled getter divides by this ratio, i.e. multiplies by viewWidth / a_wh[0]. With
        // a_wh[0] = 200 and viewWidth 100, a raw point (60, 80) becomes (30, 40). Float division
        // means a zero A width gives infinite or NaN results instead of an exception.
        float ratio_a = a_wh[0] / viewWidth;

        float ratio_a_p0 = a_p[0] / ratio_a;
        float ratio_a_p1 = a_p[1] / ratio_a;

        f[0] = ratio_a_p0;
        f[1] = ratio_a_p1;
        return f;
    }

    public float[] getA_p1() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;

        float ratio_a_p0 = a_p1[0] / ratio_a;
        float ratio_a_p1 = a_p1[1] / ratio_a;

        f[0] = ratio_a_p0;
        f[1] = ratio_a_p1;
        return f;
    }

    public int getAid() {
        return aid;
    }

    public float[] getBWH() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_b_wh0 = b_wh[0] / ratio_a;
        float ratio_b_wh1 = b_wh[1] / ratio_a;
        f[0] = ratio_b_wh0;
        f[1] = ratio_b_wh1;
        return f;
    }

    /**
     * x is A's scaled centre plus H_x. y is taken down from viewHeight by H_y and A's scaled y, so
     * it counts from the bottom edge: viewHeight 800, A y 40, H_y 0 gives 760.
     */
    public float[] getB_c() {
        float[] f = new float[2];
        float[] a_p = getA_p();
        float ratio0 = a_p[0] + getH_x() ;
        float ratio1 = viewHeight - getH_y() - a_p[1];
        f[0] = ratio0;
        f[1] = ratio1;
        return f;
    }

    /**
     * Shifts B's centre by its scaled pivot. x subtracts the pivot x, and y subtracts the height
     * left below the pivot. Example: centre (50, 300), size (40, 100), pivot (10, 20) gives (40,
     * 220).
     */
    public float[] getB_l() {
        float[] f = new float[2];
        float[] b_c = getB_c();
        float[] bwh = getBWH();
        float f0 = b_c[0] - getB_p1()[0];

        float f1_1 = b_c[1] - (bwh[1] - getB_p1()[1]);

        f[0] = f0;
        f[1] = f1_1;
        return f;
    }

    public float[] getB_p1() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;

        float ratio_b_p0 = b_p1[0] / ratio_a;
        float ratio_b_p1 = b_p1[1] / ratio_a;

        f[0] = ratio_b_p0;
        f[1] = ratio_b_p1;
        return f;
    }

    public float[] getB_p2() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_a_b_wh0 = b_p2[0] / ratio_a;
        float ratio_a_b_wh1 = b_p2[1] / ratio_a;

        f[0] = ratio_a_b_wh0;
        f[1] = ratio_a_b_wh1;
        return f;
    }

    public int getBid() {
        return bid;
    }

    public float[] getCWH() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_c_wh0 = c_wh[0] / ratio_a;
        float ratio_c_wh1 = c_wh[1] / ratio_a;

        f[0] = ratio_c_wh0;
        f[1] = ratio_c_wh1;
        return  f;
    }

    /**
     * Places C's centre by rotating the scaled B vector, b_p1 to b_p2, about B's centre. Its
     * length is kept, and getV1 is added to the vector's own angle.
     */
    public float[] getC_c() {
        float[] f = new float[2];

        float[] b_c = getB_c();
        float [] b_p1 = getB_p1();
        float [] b_p2 = getB_p2();

        // The direction of b_p1 to b_p2 is turned to degrees so that it can be added to getV1
        // before toRadians converts the sum back.
        double angle0 = Math.atan2((b_p2[1] - b_p1[1]), ((b_p2[0] - b_p1[0])));

        angle0 = angle0 * 180 / Math.PI;

        float l_b0 = (float) (Math.sqrt((b_p2[0] - b_p1[0]) * (b_p2[0] - b_p1[0]) + (b_p2[1] - b_p1[1]) * (b_p2[1] - b_p1[1])));
        // The x offset is length·cos and y is length·sin subtracted, so positive angles move up
        // the screen. For b_p1 (0,0), b_p2 (0,50) and V1 0, the angle is 90° and C sits 50 px
        // directly above B's centre.
        double a = l_b0 * Math.sin(Math.toRadians(getV1()+angle0));
        double b = l_b0 * Math.cos(Math.toRadians(getV1()+angle0));

        f[0] = (float) (b_c[0] + b);
        f[1] = (float) (b_c[1] - a);

        return f;
    }

    /**
     * Same pivot shift as getB_l, applied to C's rotated centre, C's scaled size and C's pivot.
     */
    public float[] getC_l() {
        float[] f = new float[2];
        float[] c_c = getC_c();
        float[] c_p = getC_p();
        float f0 = c_c[0] - c_p[0];
        float f1 = c_c[1] - (getCWH()[1] -c_p[1]);
        f[0] = f0;
        f[1] = f1;
        return f;
    }

    public float[] getC_p() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_c_p0 = c_p[0] / ratio_a;
        float ratio_c_p1 = c_p[1] / ratio_a;

        f[0] = ratio_c_p0;
        f[1] = ratio_c_p1;
        return f;
    }

    public int getCid() {
        return cid;
    }

    public float[] getDWH() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;

        float ratio_wh0 = d_wh[0] / ratio_a;
        float ratio_wh1 = d_wh[1] / ratio_a;

        f[0] = ratio_wh0;
        f[1] = ratio_wh1;

        return f;
    }

    /**
     * Built like getB_c but from A's original pivot a_p1, not the current a_p. D therefore stays
     * where A first was.
     */
    public float[] getD_c() {
        float[] f = new float[2];

        float[] a_p1 = getA_p1();

        float ratio0 = a_p1[0] + getH_x();
        float ratio1 = viewHeight - getH_y() - a_p1[1];

        f[0] = ratio0;
        f[1] = ratio1;
        return f;
    }

    /**
     * Same pivot shift as getB_l, using D's centre, size and pivot.
     */
    public float[] getD_l() {
        float[] f = new float[2];
        float[] d_c = getD_c();
        float[] wh = getDWH();
        float f0 = d_c[0] - getD_p()[0];

        float f1_1 = d_c[1] - (wh[1] - getD_p()[1]);

        f[0] = f0;
        f[1] = f1_1;
        return f;
    }

    public float[] getD_p() {
        float[] f = new float[2];
        float ratio_a = a_wh[0] / viewWidth;
        float ratio_c_p0 = d_p[0] / ratio_a;
        float ratio_c_p1 = d_p[1] / ratio_a;

        f[0] = ratio_c_p0;
        f[1] = ratio_c_p1;
        return f;
    }

    public int getDid() {
        return did;
    }

    public float getH_x() {
        return H_x;
    }

    public float getH_y() {
        return H_y;
    }

    /**
     * Only the horizontal gap between the scaled B points. It equals the rotation length used in
     * getC_c only when both points share a y value.
     */
    public float getL_b() {
        return getB_p2()[0] - getB_p1()[0];
    }

    /**
     * A's width must be set, nonzero, before any scaled getter is used, since every ratio is
     * divided by it.
     */
    public void setAWH(int width, float height) {
        a_wh[0] = width;
        a_wh[1] = height;
    }

    public void setA_p(float x, float y) {
        a_p[0] = x;
        a_p[1] = y;
    }

    public void setA_p1(float x, float y) {
        a_p1[0] = x;
        a_p1[1] = y;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setBWH(float x, float y) {
        b_wh[0] = x;
        b_wh[1] = y;
    }

    public void setB_p1(float x, float y) {
        b_p1[0] = x;
        b_p1[1] = y;
    }

    public void setB_p2(float x, float y) {
        b_p2[0] = x;
        b_p2[1] = y;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCWH(float x, float y) {
        c_wh[0] = x;
        c_wh[1] = y;
    }

    public void setC_p(float x, float y) {
        c_p[0] = x;
        c_p[1] = y;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDWH(float x, float y) {
        d_wh[0] = x;
        d_wh[1] = y;
    }

    public void setD_p(float x, float y) {
        d_p[0] = x;
        d_p[1] = y;
    }

    public void setDid(int did) {
        this.did = did;
    }
}
