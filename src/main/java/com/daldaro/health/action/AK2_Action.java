/*
 * Configures a four-joint action: it sets four drawables with their sizes and points, plus a
 * circle size and point, then constrains V1 and V2 through overrides. setV1 must run before setV2,
 * since setV2 reads the current V1.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK2_Action extends ActionInterfaceFourJoints {
    public AK2_Action() {
        setAid(R.drawable.ic_k2_a);
        setBid(R.drawable.ic_k2_b);
        setCid(R.drawable.ic_k2_c);
        setDid(R.drawable.ic_k2_d);

        setAWH(912, 189);
        setBWH(279, 108);
        setCWH(255, 123);
        setDWH(219, 69);

        setCircleWH(912, 189);


        setA_p(444, 84.3f);
        setA_p1(330f, 100f);
        setB_p1(53.7f, 54.3f);
        setB_p2(247.2f, 54.3f);
        setC_p(29.4f, 32f);
        setD_p(22.5f, 28.5f);

        setCircle_p(444f, 84.3f);
        setV1(0);
        setV2(0);
        circleType = 3;

        angle = 90;

        startAngle = -110;

        angle1 = 0;

        angle2 = 0;

        angle3 = 30;

        theFanRadius = com.daldaro.extlib.R.dimen.dp110;

        dottedLine = com.daldaro.extlib.R.dimen.dp150;


        v1maxAngle = 0;
        v1minAngle = 0;


        //V2范围
        v2maxAngle = 90;
        v2minAngle = -30;

        startAngle1 = 90;
    }

    @Override
    public int getCircleAngle() {
        return super.getV1();
    }

    @Override
    public int getV3Angle() {
        // E.g. with startAngle1 at 90 and getAngle() returning 30, this gives 60.
        return startAngle1 - getAngle();
    }

    @Override
    public void setV1(int v1) {

        // Negative input is clamped to 0, e.g. -15 becomes 0 and 40 stays 40.
        v1 = v1 <= 0 ? 0 : v1;
        super.setV1(v1);
    }

    @Override
    public void setV2(int v2) {
        // V2 stays at 0 while V1 is 0
        v2 = getV1() == 0 ? 0 : v2;
        super.setV2(v2 );
    }

    @Override
    public int getV4Angle() {
        return 180;
    }
}
