/*
 * Fills a table that ties each integer key from 0 to 90 to one k24 drawable, and alters how two
 * inherited angle values are reported. The constructor performs all the setup: it sets circleType,
 * adds 91 entries to the inherited resourceIds from key 0 upward, and resets angle. After that,
 * getAngle returns the inherited V1 value and getV3Angle returns the inherited V3 angle negated.
 * Both overrides read only state held by ActionInterface2, not anything declared in this class.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK24_Action extends ActionInterface2 {


    /**
     * Key n maps to the drawable whose name ends in n padded to six digits, e.g. key 9 to
     * k24_000009 and key 52 to k24_000052, with no gap anywhere between 0 and 90.
     */
    public AK24_Action() {


        // circleType is an inherited field that this class only sets; it is 2 here, as in
        // AK19_Action, AK20_Action and AK21_Action.
        circleType =2;

        // When changing the list, keep every key equal to its drawable's numeric suffix so key n
        // still selects the n-th k24 image.
        resourceIds.put(0, R.drawable.k24_000000);

        resourceIds.put(1, R.drawable.k24_000001);

        resourceIds.put(2, R.drawable.k24_000002);

        resourceIds.put(3, R.drawable.k24_000003);

        resourceIds.put(4, R.drawable.k24_000004);

        resourceIds.put(5, R.drawable.k24_000005);

        resourceIds.put(6, R.drawable.k24_000006);

        resourceIds.put(7, R.drawable.k24_000007);

        resourceIds.put(8, R.drawable.k24_000008);

        resourceIds.put(9, R.drawable.k24_000009);

        resourceIds.put(10, R.drawable.k24_000010);

        resourceIds.put(11, R.drawable.k24_000011);

        resourceIds.put(12, R.drawable.k24_000012);

        resourceIds.put(13, R.drawable.k24_000013);

        resourceIds.put(14, R.drawable.k24_000014);

        resourceIds.put(15, R.drawable.k24_000015);

        resourceIds.put(16, R.drawable.k24_000016);

        resourceIds.put(17, R.drawable.k24_000017);

        resourceIds.put(18, R.drawable.k24_000018);

        resourceIds.put(19, R.drawable.k24_000019);

        resourceIds.put(20, R.drawable.k24_000020);

        resourceIds.put(21, R.drawable.k24_000021);

        resourceIds.put(22, R.drawable.k24_000022);

        resourceIds.put(23, R.drawable.k24_000023);

        resourceIds.put(24, R.drawable.k24_000024);

        resourceIds.put(25, R.drawable.k24_000025);

        resourceIds.put(26, R.drawable.k24_000026);

        resourceIds.put(27, R.drawable.k24_000027);

        resourceIds.put(28, R.drawable.k24_000028);

        resourceIds.put(29, R.drawable.k24_000029);

        resourceIds.put(30, R.drawable.k24_000030);

        resourceIds.put(31, R.drawable.k24_000031);

        resourceIds.put(32, R.drawable.k24_000032);

        resourceIds.put(33, R.drawable.k24_000033);

        resourceIds.put(34, R.drawable.k24_000034);

        resourceIds.put(35, R.drawable.k24_000035);

        resourceIds.put(36, R.drawable.k24_000036);

        resourceIds.put(37, R.drawable.k24_000037);

        resourceIds.put(38, R.drawable.k24_000038);

        resourceIds.put(39, R.drawable.k24_000039);

        resourceIds.put(40, R.drawable.k24_000040);

        resourceIds.put(41, R.drawable.k24_000041);

        resourceIds.put(42, R.drawable.k24_000042);

        resourceIds.put(43, R.drawable.k24_000043);

        resourceIds.put(44, R.drawable.k24_000044);

        resourceIds.put(45, R.drawable.k24_000045);

        resourceIds.put(46, R.drawable.k24_000046);

        resourceIds.put(47, R.drawable.k24_000047);

        resourceIds.put(48, R.drawable.k24_000048);

        resourceIds.put(49, R.drawable.k24_000049);

        resourceIds.put(50, R.drawable.k24_000050);

        resourceIds.put(51, R.drawable.k24_000051);

        resourceIds.put(52, R.drawable.k24_000052);

        resourceIds.put(53, R.drawable.k24_000053);

        resourceIds.put(54, R.drawable.k24_000054);

        resourceIds.put(55, R.drawable.k24_000055);

        resourceIds.put(56, R.drawable.k24_000056);

        resourceIds.put(57, R.drawable.k24_000057);

        resourceIds.put(58, R.drawable.k24_000058);

        resourceIds.put(59, R.drawable.k24_000059);

        resourceIds.put(60, R.drawable.k24_000060);

        resourceIds.put(61, R.drawable.k24_000061);

        resourceIds.put(62, R.drawable.k24_000062);

        resourceIds.put(63, R.drawable.k24_000063);

        resourceIds.put(64, R.drawable.k24_000064);

        resourceIds.put(65, R.drawable.k24_000065);

        resourceIds.put(66, R.drawable.k24_000066);

        resourceIds.put(67, R.drawable.k24_000067);

        resourceIds.put(68, R.drawable.k24_000068);

        resourceIds.put(69, R.drawable.k24_000069);

        resourceIds.put(70, R.drawable.k24_000070);

        resourceIds.put(71, R.drawable.k24_000071);

        resourceIds.put(72, R.drawable.k24_000072);

        resourceIds.put(73, R.drawable.k24_000073);

        resourceIds.put(74, R.drawable.k24_000074);

        resourceIds.put(75, R.drawable.k24_000075);

        resourceIds.put(76, R.drawable.k24_000076);

        resourceIds.put(77, R.drawable.k24_000077);

        resourceIds.put(78, R.drawable.k24_000078);

        resourceIds.put(79, R.drawable.k24_000079);

        resourceIds.put(80, R.drawable.k24_000080);

        resourceIds.put(81, R.drawable.k24_000081);

        resourceIds.put(82, R.drawable.k24_000082);

        resourceIds.put(83, R.drawable.k24_000083);

        resourceIds.put(84, R.drawable.k24_000084);

        resourceIds.put(85, R.drawable.k24_000085);

        resourceIds.put(86, R.drawable.k24_000086);

        resourceIds.put(87, R.drawable.k24_000087);

        resourceIds.put(88, R.drawable.k24_000088);

        resourceIds.put(89, R.drawable.k24_000089);

        // Key 90 closes the table; a key under 0 or over 90 has no entry in it.
        resourceIds.put(90, R.drawable.k24_000090);

        // Setting angle to 0 does not affect getAngle, which reports V1 rather than this field.
        angle = 0;
    }

    /**
     * Returns the base class's V1 instead of the angle field: if super.getV1() is 20, getAngle()
     * is 20 while angle stays 0.
     */
    @Override
    public int getAngle() {
        return super.getV1();
    }

    /**
     * Negates the base class's V3 angle, so 90 becomes -90; apart from 0, only Integer.MIN_VALUE
     * is returned unchanged, because its negation overflows.
     */
    @Override
    public int getV3Angle() {
        return -super.getV3Angle();
    }
}
