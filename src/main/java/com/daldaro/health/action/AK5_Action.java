/*
 * Configures an ActionInterface action with three drawables and their numeric settings. The setV1
 * override pins V1 at 0, and the v2 limits let V2 range from -15 to 30, while the v1 limits are
 * both 0.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK5_Action extends ActionInterface {
    public AK5_Action() {
        circleType = 2;
        setAid(R.drawable.ic_003_a);
        setBid(R.drawable.ic_003_b);
        setCid(R.drawable.ic_003_c);
        setAWH(906, 186);
        setBWH(456, 108);
        setCWH(78, 114);
        setA_p(427.2f, 78.6f);
        setB_p1(53.4f, 54.6f);
        setB_p2(436.8f, 54.9f);
        setC_p(18.9f, 23.3f);
        setV1(0);
        setV2(0);
        v1maxAngle = 0;
        v1minAngle = 0;
        v2maxAngle = 30;
        v2minAngle = -15;
    }

    // V1 is fixed at 0 whatever angle is requested
    @Override
    public void setV1(int angle) {
        super.setV1(0);
    }
}
