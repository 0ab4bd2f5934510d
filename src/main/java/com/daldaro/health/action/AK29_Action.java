/*
 * Sets up an ActionInterface2 action from a single table, resourceIds, holding 91 drawable
 * resource ids keyed 0 to 90, and then assigns fixed values to the inherited angle, startAngle,
 * angle1, angle2, angle3, startAngle1 and circleType fields. Unlike a two-table setup,
 * resourceLIds is not filled here. The class overrides only getV3Angle, returning the superclass
 * value with its sign reversed.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

/**
 * Adds no fields or helpers; every value it sets belongs to ActionInterface2.
 */
public class AK29_Action extends ActionInterface2 {
    /**
     * Runs the whole configuration in one pass with no arguments, so all instances end up with the
     * same table and field values.
     */
    public AK29_Action() {
        // Each key equals the numeric suffix of its drawable, e.g. key 42 maps to k29_000042, and
        // keys rise by one with no gaps.
        resourceIds.put(0, R.drawable.k29_000000);
        resourceIds.put(1, R.drawable.k29_000001);
        resourceIds.put(2, R.drawable.k29_000002);
        resourceIds.put(3, R.drawable.k29_000003);
        resourceIds.put(4, R.drawable.k29_000004);
        resourceIds.put(5, R.drawable.k29_000005);
        resourceIds.put(6, R.drawable.k29_000006);
        resourceIds.put(7, R.drawable.k29_000007);
        resourceIds.put(8, R.drawable.k29_000008);
        resourceIds.put(9, R.drawable.k29_000009);
        resourceIds.put(10, R.drawable.k29_000010);
        resourceIds.put(11, R.drawable.k29_000011);
        resourceIds.put(12, R.drawable.k29_000012);
        resourceIds.put(13, R.drawable.k29_000013);
        resourceIds.put(14, R.drawable.k29_000014);
        resourceIds.put(15, R.drawable.k29_000015);
        resourceIds.put(16, R.drawable.k29_000016);
        resourceIds.put(17, R.drawable.k29_000017);
        resourceIds.put(18, R.drawable.k29_000018);
        resourceIds.put(19, R.drawable.k29_000019);
        resourceIds.put(20, R.drawable.k29_000020);
        resourceIds.put(21, R.drawable.k29_000021);
        resourceIds.put(22, R.drawable.k29_000022);
        resourceIds.put(23, R.drawable.k29_000023);
        resourceIds.put(24, R.drawable.k29_000024);
        resourceIds.put(25, R.drawable.k29_000025);
        resourceIds.put(26, R.drawable.k29_000026);
        resourceIds.put(27, R.drawable.k29_000027);
        resourceIds.put(28, R.drawable.k29_000028);
        resourceIds.put(29, R.drawable.k29_000029);
        resourceIds.put(30, R.drawable.k29_000030);
        resourceIds.put(31, R.drawable.k29_000031);
        resourceIds.put(32, R.drawable.k29_000032);
        resourceIds.put(33, R.drawable.k29_000033);
        resourceIds.put(34, R.drawable.k29_000034);
        resourceIds.put(35, R.drawable.k29_000035);
        resourceIds.put(36, R.drawable.k29_000036);
        resourceIds.put(37, R.drawable.k29_000037);
        resourceIds.put(38, R.drawable.k29_000038);
        resourceIds.put(39, R.drawable.k29_000039);
        resourceIds.put(40, R.drawable.k29_000040);
        resourceIds.put(41, R.drawable.k29_000041);
        resourceIds.put(42, R.drawable.k29_000042);
        resourceIds.put(43, R.drawable.k29_000043);
        resourceIds.put(44, R.drawable.k29_000044);
        resourceIds.put(45, R.drawable.k29_000045);
        resourceIds.put(46, R.drawable.k29_000046);
        resourceIds.put(47, R.drawable.k29_000047);
        resourceIds.put(48, R.drawable.k29_000048);
        resourceIds.put(49, R.drawable.k29_000049);
        resourceIds.put(50, R.drawable.k29_000050);
        resourceIds.put(51, R.drawable.k29_000051);
        resourceIds.put(52, R.drawable.k29_000052);
        resourceIds.put(53, R.drawable.k29_000053);
        resourceIds.put(54, R.drawable.k29_000054);
        resourceIds.put(55, R.drawable.k29_000055);
        resourceIds.put(56, R.drawable.k29_000056);
        resourceIds.put(57, R.drawable.k29_000057);
        resourceIds.put(58, R.drawable.k29_000058);
        resourceIds.put(59, R.drawable.k29_000059);
        resourceIds.put(60, R.drawable.k29_000060);
        resourceIds.put(61, R.drawable.k29_000061);
        resourceIds.put(62, R.drawable.k29_000062);
        resourceIds.put(63, R.drawable.k29_000063);
        resourceIds.put(64, R.drawable.k29_000064);
        resourceIds.put(65, R.drawable.k29_000065);
        resourceIds.put(66, R.drawable.k29_000066);
        resourceIds.put(67, R.drawable.k29_000067);
        resourceIds.put(68, R.drawable.k29_000068);
        resourceIds.put(69, R.drawable.k29_000069);
        resourceIds.put(70, R.drawable.k29_000070);
        resourceIds.put(71, R.drawable.k29_000071);
        resourceIds.put(72, R.drawable.k29_000072);
        resourceIds.put(73, R.drawable.k29_000073);
        resourceIds.put(74, R.drawable.k29_000074);
        resourceIds.put(75, R.drawable.k29_000075);
        resourceIds.put(76, R.drawable.k29_000076);
        resourceIds.put(77, R.drawable.k29_000077);
        resourceIds.put(78, R.drawable.k29_000078);
        resourceIds.put(79, R.drawable.k29_000079);
        resourceIds.put(80, R.drawable.k29_000080);
        resourceIds.put(81, R.drawable.k29_000081);
        resourceIds.put(82, R.drawable.k29_000082);
        resourceIds.put(83, R.drawable.k29_000083);
        resourceIds.put(84, R.drawable.k29_000084);
        resourceIds.put(85, R.drawable.k29_000085);
        resourceIds.put(86, R.drawable.k29_000086);
        resourceIds.put(87, R.drawable.k29_000087);
        resourceIds.put(88, R.drawable.k29_000088);
        // Key 90 is the last entry, giving 91 ids in total; no key above 90 is added.
        resourceIds.put(89, R.drawable.k29_000089);
        resourceIds.put(90, R.drawable.k29_000090);
        // Each of these is a plain assignment of a constant, so their order among themselves does
        // not matter; angle, startAngle and startAngle1 all start at 0.
        angle = 0;
        startAngle = 0;
        // angle1, angle2 and angle3 are given increasing values: 20, then 30, then 35.
        angle1 = 20;
        angle2 = 30;
        angle3 = 35;
        startAngle1 = 0;
        // circleType gets 2, the same value the AK27_Action constructor uses.
        circleType = 2;
    }

    /**
     * This is the only override; all other behaviour comes unchanged from ActionInterface2.
     */
    @Override
    public int getV3Angle() {
        // Reverses the sign of the superclass result, e.g. 35 becomes -35 and -20 becomes 20,
        // while 0 stays 0; the magnitude is never changed.
        return -super.getV3Angle();
    }
}
