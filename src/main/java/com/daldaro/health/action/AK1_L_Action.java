/*
 * Mirrors AK1_Action with the same sizes and angle limits, the _r drawables, and each x offset
 * replaced by the image width minus AK1's value, e.g. 750 - 363.8 = 386.2 and 251.6 - 47.4 =
 * 204.2.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK1_L_Action extends ActionInterface {
    public AK1_L_Action() {
        //  配置资源id,以及 显示区域的宽 高 ，资源偏移 ，以及在圆弧上的偏移
        setAid(R.drawable.ic_002_a_r);   //  大背景图
        setBid(R.drawable.ic_002_b_r);
        setCid(R.drawable.ic_002_c_r);
        setAWH(750,154.9f);     // 大背景图 宽、高 在圆弧上的偏移
        setBWH(251.6f,94.9f);
        setCWH(202.2f,104.6f);
        setA_p(386.2f,71.4f);     // 大背景图 宽、高 在圆弧上的偏移
        setB_p1(204.2f, 47.4f);
        setB_p2(16.6f, 40.5f);
        setC_p(176.2f, 27.5f);




        setV1(0);
        setV2(0);
        startAngle = -90;
        angle1 = 160;
        angle2 =  170;
        angle3 =  180;
        v1maxAngle = 160;
        v1minAngle = 0;
        v3maxAngle = 180;
        v3minAngle = 0;
        startAngle1 = -90;
}

    /**
     * V1 and V2 are reported with the sign flipped, so a stored 45 reads as -45 through either
     * getter.
     */
    @Override
    public int getV1() {
        return  - super.getV1();
    }

    @Override
    public int getV2() {
        return - super.getV2();
    }

    /**
     * The same formula as AK1_Action: a base value of 30 gives -210.
     */
    @Override
    public int getV3Angle() {
        return  - super.getV3Angle()-180;
    }
}
