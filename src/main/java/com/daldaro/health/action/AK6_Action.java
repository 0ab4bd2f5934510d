/*
 * Fixes the design sizes and anchor points of three images for a fan-dial action, with v1 held at
 * zero.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK6_Action extends ActionInterface {


    public AK6_Action() {
        circleType = 2;
        setAid(R.drawable.ic_007_a);
        setBid(R.drawable.ic_007_b);
        setCid(R.drawable.ic_007_c);
        setAWH(1125, 637);
        setBWH(606.3f, 431.6f);
        setCWH(74.2f, 140f);
        setA_p(552f,111.5f);
        setB_p1(66.0f,79.3f);
        setB_p2(410.6f,408);
        setC_p(23.6f,27.5f);

        setV1(0);
        setV2(0);
    }

    @Override
    public void setV1(int v1) {
        // Drops the argument, so v1 stays zero whoever calls it.
        super.setV1(0);
    }
}
