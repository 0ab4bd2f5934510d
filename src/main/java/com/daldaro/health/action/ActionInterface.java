/*
 * Models an action drawn from three stacked images A, B and C, each given by a drawable id, a size
 * and anchor points in design units. Every size and point getter divides by a_wh[0] / viewWidth,
 * so A is stretched to the full view width. B's centre is A's centre shifted by H_x and H_y, with
 * y measured from the view bottom. C's centre is the B_p1-to-B_p2 vector rotated by v1 degrees
 * about B's centre. setAWH and setWidthAndHeight must run before any getter.
 */
package com.daldaro.health.action;

import android.content.Context;

public abstract class ActionInterface extends ActionBaseInterface{
    /**
     * These hide the base class fields of the same name; code in ActionBaseInterface keeps using
     * its own TAG and mContext.
     */
    protected String TAG = "ActionInterface";
    protected Context mContext;
    /**
     * 第一张图
     */
    private int aid = 0;

    /**
     * 第二张图
     */
    private int bid = 0;

    /**
     * 第三张图
     */
    private int cid = 0;


    /**
     * A大图的长宽
     */
    private float[] a_wh = new float[2];

    /**
     * A中心点在ps中的位置
     */
    private float[] a_p = new float[2];

    /**
     * B的长宽
     */
    private float[] b_wh = new float[2];

    /**
     * B在左侧中点在ps中的位置
     */
    private float[] b_p1 = new float[2];


    /**
     * B在右侧中点在ps中的位置
     */
    private float[] b_p2 = new float[2];

    /**
     * C的长宽
     */
    private float[] c_wh = new float[2];

    /**
     * C中点在ps中的位置
     */
    private float[] c_p = new float[2];


    /**
     *B距离A  的长度
     */
    private float l_b = 0;


    /**
     * A与H的水平距离
     */
    private float H_x = 0;


    /**
     * A与H的垂直距离
     */
    private float H_y = 0;

    private int[] A_c = new int[2];
    private int[] B_c = new int[2];
    private int[] b_l = new int[2];
    private int[] c_l = new int[2];


    /**
     * type 1 marks the three-image model for code that checks getType.
     */
    public ActionInterface() {
        type = 1;
    }

    /**
     * A所对应图片的比例
     */
    public float[] getAWH() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Py = a_wh[1] / cx;
        // The width is the view width exactly, and the height keeps A's aspect ratio: design 1125
        // x 637 on a 562.5 wide view gives 562.5 x 318.5.
        ft[0] = viewWidth;
        ft[1] = Py;

        return ft;
    }

    /**
     * A中点相对于原图的位置
     */
    public float[] getA_c() {
        return getA_p();
    }

    /**
     * A中点
     */
    public float[] getA_p() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = a_p[0] / cx;
        float Py = a_p[1] / cx;
        ft[0] = Px;
        ft[1] = Py;

        return ft;
    }

    public int getAid() {
        return aid;
    }

    /**
     * B所对应图片的比例
     */
    public float[] getBWH() {
        // B and C sizes use A's width ratio, not their own, so all three images share one scale.
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = b_wh[0] / cx;
        float Py = b_wh[1] / cx;
        ft[0] = Px;
        ft[1] = Py;
        return ft;
    }

    /**
     * B的中心相对于原图所在的位置
     */
    public float[] getB_c() {
        // With H_x and H_y both 0, B's centre is A's scaled centre, with its y taken as viewHeight
        // minus A's y.
        float[] ft = new float[2];

        float[] a_p = getA_p();

        ft[0] = a_p[0] + getH_x();
        ft[1] = viewHeight - getH_y() - a_p[1];

        return ft;
    }

    /**
     * B左上角的位置
     */
    public float[] getB_l() {
        // B_p1 is the point of B placed on B's centre: x steps back by p1.x, and y by B's height
        // minus p1.y. For AK6 at scale 1, 431.6 - 79.3 gives a y offset of 352.3.
        float[] ft = new float[2];
        float[] b_c = getB_c();
        float[] bwd = getBWH();
        ft[0] = b_c[0] - getB_p1()[0];
        ft[1] = b_c[1] - (bwd[1] - getB_p1()[1]);
        return ft;
    }

    /**
     * B在左侧中点在ps中的位置
     */
    public float[] getB_p1() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = b_p1[0] / cx;
        float Py = b_p1[1] / cx;
        ft[0] = Px;
        ft[1] = Py;
        return ft;
    }

    /**
     * B在右侧中点在ps中的位置
     */
    public float[] getB_p2() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = b_p2[0] / cx;
        float Py = b_p2[1] / cx;
        ft[0] = Px;
        ft[1] = Py;
        return ft;
    }

    //拿到中间那张图
    public int getBid() {
        return bid;
    }

    /**
     * C所对应图片的比例
     */
    public float[] getCWH() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = c_wh[0] / cx;
        float Py = c_wh[1] / cx;
        ft[0] = Px;
        ft[1] = Py;

        return ft;
    }

    /**
     * C绘制的中心点
     */
    public float[] getC_c() {
        float[] ft = new float[2];

        float[] b_c = getB_c();

        float[] b_p1 = getB_p1();
        float[] b_p2 = getB_p2();
        //两个点的角度
        float y = b_p2[1] - b_p1[1];
        float x = b_p2[0] - b_p1[0];
        double angle = Math.atan2(y, x) *180/Math.PI;

        float l = (float) Math.sqrt(x*x + y*y);

        // Example: B_p2 lying 100 to the right of B_p1 gives angle 0 and l 100. v1 = 90 puts C at
        // B's x with y lowered by 100, and v1 = 0 puts it 100 to the right.
        double d = l * Math.sin(Math.toRadians(getV1() + angle));
        double d1 = l * Math.cos(Math.toRadians(getV1() + angle));

        ft[0] = (float) (b_c[0] + d1);
        ft[1] = (float) (b_c[1] - d);

        return ft;
    }

    /**
     * C的左上角点
     */
    public float[] getC_l() {
        // c_p is the point of C placed on the computed centre, so the corner is found the same way
        // as in getB_l.
        float[] ft = new float[2];
        float[] c_c = getC_c();
        float[] c_p = getC_p();

        ft[0] = c_c[0] - c_p[0];
        ft[1] = c_c[1] - (getCWH()[1] - c_p[1]);
        return ft;
    }

    /**
     * C中点在ps中的位置
     */
    public float[] getC_p() {
        float[] ft = new float[2];
        //得到针对原图像的比例
        float cx = a_wh[0] / viewWidth;
        //获得针对ps设计图的位置信息
        float Px = c_p[0] / cx;
        float Py = c_p[1] / cx;
        ft[0] = Px;
        ft[1] = Py;

        return ft;
    }

    public int getCid() {
        return cid;
    }

    /**
     * A与H的水平距离
     */
    public float getH_x() {
        return H_x;
    }


    /**
     * A与H的垂直距离
     */
    public float getH_y() {
        return H_y;
    }

    /**
     * 获取B到A的长度
     */
    public float getL_b() {
        // Only the horizontal gap between the two B anchors, in view units: AK6 at scale 1 gives
        // 410.6 - 66 = 344.6; any vertical offset is ignored.
        float l_b = 0;
        l_b = getB_p2()[0] - getB_p1()[0];
        return l_b;
    }


    public void setAWH(int w, float h) {
        a_wh[0] = w;
        a_wh[1] = h;
    }

    /**
     * 中心点位置于ps里面设计的位置
     */
    public void setA_p(float a_px, float a_py) {
        a_p[0] = a_px;
        a_p[1] = a_py;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setBWH(float w, float h) {
        b_wh[0] = w;
        b_wh[1] = h;
    }

    /*
    左侧中点位置于ps里面设计的位置
     */
    public void setB_p1(float b_px1, float b_py1) {
        b_p1[0] = b_px1;
        b_p1[1] = b_py1;
    }


    /**
     * 右侧中点位置于ps里面设计的位置
     */
    public void setB_p2(float b_px2, float b_py2) {
        b_p2[0] = b_px2;
        b_p2[1] = b_py2;
    }

    /**
     * 第二张图
     */
    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCWH(float w, float h) {
        c_wh[0] = w;
        c_wh[1] = h;
    }

    /**
     * 中心点位置于ps里面设计的位置
     */
    public void setC_p(float c_px, float c_py) {
        c_p[0] = c_px;
        c_p[1] = c_py;
    }


    public void setCid(int cid) {
        this.cid = cid;
    }
}
