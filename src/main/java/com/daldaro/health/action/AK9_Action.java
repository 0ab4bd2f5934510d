/*
 * Frame-sequence action with 31 frames keyed 0 to 30, chosen by v2 rather than v1; apart from
 * circleType and angle, the fan settings keep the base defaults.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK9_Action extends ActionInterface2 {
    public AK9_Action() {
        circleType = 2;
        // Keys run 0 to 30 with no gaps, so any v2 in that range finds its own frame.
        resourceIds.put(0, R.drawable.k9_000000);
        resourceIds.put(1, R.drawable.k9_000001);
        resourceIds.put(2, R.drawable.k9_000002);
        resourceIds.put(3, R.drawable.k9_000003);
        resourceIds.put(4, R.drawable.k9_000004);
        resourceIds.put(5, R.drawable.k9_000005);
        resourceIds.put(6, R.drawable.k9_000006);
        resourceIds.put(7, R.drawable.k9_000007);
        resourceIds.put(8, R.drawable.k9_000008);
        resourceIds.put(9, R.drawable.k9_000009);
        resourceIds.put(10, R.drawable.k9_000010);
        resourceIds.put(11, R.drawable.k9_000011);
        resourceIds.put(12, R.drawable.k9_000012);
        resourceIds.put(13, R.drawable.k9_000013);
        resourceIds.put(14, R.drawable.k9_000014);
        resourceIds.put(15, R.drawable.k9_000015);
        resourceIds.put(16, R.drawable.k9_000016);
        resourceIds.put(17, R.drawable.k9_000017);
        resourceIds.put(18, R.drawable.k9_000018);
        resourceIds.put(19, R.drawable.k9_000019);
        resourceIds.put(20, R.drawable.k9_000020);
        resourceIds.put(21, R.drawable.k9_000021);
        resourceIds.put(22, R.drawable.k9_000022);
        resourceIds.put(23, R.drawable.k9_000023);
        resourceIds.put(24, R.drawable.k9_000024);
        resourceIds.put(25, R.drawable.k9_000025);
        resourceIds.put(26, R.drawable.k9_000026);
        resourceIds.put(27, R.drawable.k9_000027);
        resourceIds.put(28, R.drawable.k9_000028);
        resourceIds.put(29, R.drawable.k9_000029);
        resourceIds.put(30, R.drawable.k9_000030);

        // Only angle is reset; startAngle1 stays -90, so the inherited getV3Angle returns -90 - 0
        // = -90.
        angle = 0;

    }

    @Override
    public int getAngle() {
        // Picks the frame from v2: v2 = 12 gives key 12, a negative v2 gives key 0, and v2 = 31 or
        // more gives the last entry, key 30.
        return super.getV2();
    }
}
