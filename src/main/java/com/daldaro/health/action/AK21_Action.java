/*
 * Configures an ActionInterface with the ic_006 drawables, sizes, offsets and angle limits, and
 * keeps V1 pinned at -90.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK21_Action extends ActionInterface {


    public AK21_Action() {
        circleType = 2;

        setAid(R.drawable.ic_006_a);
        setBid(R.drawable.ic_006_b);
        setCid(R.drawable.ic_006_c);
        setAWH(750, 773.3f);
        setBWH(227.5f, 88.2f);
        setCWH(231.2f, 101.1f);

        setA_p(291.7f, 409.3f);
        setB_p1(44f, 44f);
        setB_p2(213.3f, 44f);
        setC_p(24.2f, 24.2f);

        setV1(-90);              // 从哪个角度开始
        setV2(-90);              // 从哪个角度开始

        startAngle=90;          // 设置C 圆的角度

        angle1 = 30;             //   设置 大圆内两内大圆所在的角度
        angle2 =  60;
        angle3 =  120;

        startAngle1 = -90;         //  绘制B的起始坐标

        v1maxAngle = 0;      //  设置 B1圆的取值范围
        v1minAngle=0;

        v2maxAngle = 270;   //  设置 B2圆的取值范围
        v2minAngle=150;
    }


    /**
     * The argument is ignored and -90 is stored, so setV1(45) still leaves V1 at -90; the
     * constructor's own setV1(-90) call also runs through this override.
     */
    @Override
    public void setV1(int v1) {
        super.setV1(-90);  //   不允许另行设置
    }
}
