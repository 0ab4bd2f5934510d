/*
 * Configures an ActionInterface with the ic_002 drawables, their sizes and offsets, and its angle
 * limits, then reports the V3 angle negated and shifted by 180.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK1_Action extends ActionInterface {
    public AK1_Action() {
        //  配置资源id,以及 显示区域的宽 高 ，资源偏移 ，以及在圆弧上的偏移
        setAid(R.drawable.ic_002_a);   //  大背景图
        setBid(R.drawable.ic_002_b);
        setCid(R.drawable.ic_002_c);
        setAWH(750,154.9f);     // 大背景图 宽、高 在圆弧上的偏移
        setBWH(251.6f,94.9f);
        setCWH(202.2f,104.6f);
        setA_p(363.8f,71.4f);     // 大背景图 宽、高 在圆弧上的偏移
        setB_p1(47.4f, 47.4f);
        setB_p2(235.0f, 40.5f);
        setC_p(26.0f, 27.5f);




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
     * With a base V3 angle of 30 this returns -30 - 180 = -210, and a base value of 0 gives -180.
     */
    @Override
    public int getV3Angle() {
        return  - super.getV3Angle()-180;
    }
}
