/*
 * Describes a frame-sequence action on a fan dial. Keys 0 to 40 map to 41 drawable frames, and the
 * frame shown follows v1 because getAngle returns it. The fan angles are fixed in the constructor,
 * and the v3 angle is mirrored by negating the base result.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK7_Action extends ActionInterface2 {
    public AK7_Action() {
        circleType = 2;
        // Keys must match the integer values getAngle can return; getResourceId looks frames up by
        // exact key, so a gap in the keys would fall back to the map's last entry.
        resourceIds.put(0, R.drawable.k7_000000);
        resourceIds.put(1, R.drawable.k7_000001);
        resourceIds.put(2, R.drawable.k7_000002);
        resourceIds.put(3, R.drawable.k7_000003);
        resourceIds.put(4, R.drawable.k7_000004);
        resourceIds.put(5, R.drawable.k7_000005);
        resourceIds.put(6, R.drawable.k7_000006);
        resourceIds.put(7, R.drawable.k7_000007);
        resourceIds.put(8, R.drawable.k7_000008);
        resourceIds.put(9, R.drawable.k7_000009);
        resourceIds.put(10, R.drawable.k7_000010);
        resourceIds.put(11, R.drawable.k7_000011);
        resourceIds.put(12, R.drawable.k7_000012);
        resourceIds.put(13, R.drawable.k7_000013);
        resourceIds.put(14, R.drawable.k7_000014);
        resourceIds.put(15, R.drawable.k7_000015);
        resourceIds.put(16, R.drawable.k7_000016);
        resourceIds.put(17, R.drawable.k7_000017);
        resourceIds.put(18, R.drawable.k7_000018);
        resourceIds.put(19, R.drawable.k7_000019);
        resourceIds.put(20, R.drawable.k7_000020);
        resourceIds.put(21, R.drawable.k7_000021);
        resourceIds.put(22, R.drawable.k7_000022);
        resourceIds.put(23, R.drawable.k7_000023);
        resourceIds.put(24, R.drawable.k7_000024);
        resourceIds.put(25, R.drawable.k7_000025);
        resourceIds.put(26, R.drawable.k7_000026);
        resourceIds.put(27, R.drawable.k7_000027);
        resourceIds.put(28, R.drawable.k7_000028);
        resourceIds.put(29, R.drawable.k7_000029);
        resourceIds.put(30, R.drawable.k7_000030);
        resourceIds.put(31, R.drawable.k7_000031);
        resourceIds.put(32, R.drawable.k7_000032);
        resourceIds.put(33, R.drawable.k7_000033);
        resourceIds.put(34, R.drawable.k7_000034);
        resourceIds.put(35, R.drawable.k7_000035);
        resourceIds.put(36, R.drawable.k7_000036);
        resourceIds.put(37, R.drawable.k7_000037);
        resourceIds.put(38, R.drawable.k7_000038);
        resourceIds.put(39, R.drawable.k7_000039);
        resourceIds.put(40, R.drawable.k7_000040);

        // The angle field stays 0 here; it feeds the base getV3Angle, not getAngle, which this
        // class overrides.
        angle = 0;
        startAngle = 180;
        angle1 = 0;
        angle2=20;
        angle3 = 40;
        startAngle1 = 180;
    }

    @Override
    public int getAngle() {
        return super.getV1();
    }

    @Override
    public int getV3Angle() {
        // The base value is startAngle1 - angle = 180 - 0 = 180, so this returns -180 unless
        // setAngle changes the field.
        return -super.getV3Angle();
    }

}
