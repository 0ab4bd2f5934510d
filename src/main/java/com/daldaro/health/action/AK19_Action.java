/*
 * Fills a table that ties each integer key from 0 to 90 to one k19 drawable, and changes how two
 * inherited angle values are reported. All setup happens in the constructor: it sets circleType,
 * adds 91 entries to the inherited resourceIds in key order, and resets angle. After that,
 * getAngle returns the inherited V1 value and getV3Angle returns the inherited V3 angle with its
 * sign flipped. Both overrides therefore depend on state kept by ActionInterface2 rather than on
 * anything stored in this class.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK19_Action extends ActionInterface2 {


    /**
     * Key n maps to the drawable whose name ends in n padded to six digits, e.g. key 7 to
     * k19_000007 and key 37 to k19_000037, with no key skipped between 0 and 90.
     */
    public AK19_Action() {
        // circleType is an inherited field that this class only assigns; it gets 2 here, the same
        // value AK20_Action, AK24_Action and AK21_Action use.
        circleType =2;

        // When editing the list, keep each key equal to its drawable's numeric suffix so that key
        // n still names the n-th image in the k19 sequence.
        resourceIds.put(0, R.drawable.k19_000000);

        resourceIds.put(1, R.drawable.k19_000001);

        resourceIds.put(2, R.drawable.k19_000002);

        resourceIds.put(3, R.drawable.k19_000003);

        resourceIds.put(4, R.drawable.k19_000004);

        resourceIds.put(5, R.drawable.k19_000005);

        resourceIds.put(6, R.drawable.k19_000006);

        resourceIds.put(7, R.drawable.k19_000007);

        resourceIds.put(8, R.drawable.k19_000008);

        resourceIds.put(9, R.drawable.k19_000009);

        resourceIds.put(10, R.drawable.k19_000010);

        resourceIds.put(11, R.drawable.k19_000011);

        resourceIds.put(12, R.drawable.k19_000012);

        resourceIds.put(13, R.drawable.k19_000013);

        resourceIds.put(14, R.drawable.k19_000014);

        resourceIds.put(15, R.drawable.k19_000015);

        resourceIds.put(16, R.drawable.k19_000016);

        resourceIds.put(17, R.drawable.k19_000017);

        resourceIds.put(18, R.drawable.k19_000018);

        resourceIds.put(19, R.drawable.k19_000019);

        resourceIds.put(20, R.drawable.k19_000020);

        resourceIds.put(21, R.drawable.k19_000021);

        resourceIds.put(22, R.drawable.k19_000022);

        resourceIds.put(23, R.drawable.k19_000023);

        resourceIds.put(24, R.drawable.k19_000024);

        resourceIds.put(25, R.drawable.k19_000025);

        resourceIds.put(26, R.drawable.k19_000026);

        resourceIds.put(27, R.drawable.k19_000027);

        resourceIds.put(28, R.drawable.k19_000028);

        resourceIds.put(29, R.drawable.k19_000029);

        resourceIds.put(30, R.drawable.k19_000030);

        resourceIds.put(31, R.drawable.k19_000031);

        resourceIds.put(32, R.drawable.k19_000032);

        resourceIds.put(33, R.drawable.k19_000033);

        resourceIds.put(34, R.drawable.k19_000034);

        resourceIds.put(35, R.drawable.k19_000035);

        resourceIds.put(36, R.drawable.k19_000036);

        resourceIds.put(37, R.drawable.k19_000037);

        resourceIds.put(38, R.drawable.k19_000038);

        resourceIds.put(39, R.drawable.k19_000039);

        // Key 90 is the last one; a key above 90 or below 0 has no entry in this table.
        resourceIds.put(40, R.drawable.k19_000040);

        resourceIds.put(41, R.drawable.k19_000041);

        resourceIds.put(42, R.drawable.k19_000042);

        resourceIds.put(43, R.drawable.k19_000043);

        resourceIds.put(44, R.drawable.k19_000044);

        resourceIds.put(45, R.drawable.k19_000045);

        resourceIds.put(46, R.drawable.k19_000046);

        resourceIds.put(47, R.drawable.k19_000047);

        resourceIds.put(48, R.drawable.k19_000048);

        resourceIds.put(49, R.drawable.k19_000049);

        resourceIds.put(50, R.drawable.k19_000050);

        resourceIds.put(51, R.drawable.k19_000051);

        resourceIds.put(52, R.drawable.k19_000052);

        resourceIds.put(53, R.drawable.k19_000053);

        resourceIds.put(54, R.drawable.k19_000054);

        resourceIds.put(55, R.drawable.k19_000055);

        resourceIds.put(56, R.drawable.k19_000056);

        resourceIds.put(57, R.drawable.k19_000057);

        resourceIds.put(58, R.drawable.k19_000058);

        resourceIds.put(59, R.drawable.k19_000059);

        resourceIds.put(60, R.drawable.k19_000060);

        resourceIds.put(61, R.drawable.k19_000061);

        resourceIds.put(62, R.drawable.k19_000062);

        resourceIds.put(63, R.drawable.k19_000063);

        resourceIds.put(64, R.drawable.k19_000064);

        resourceIds.put(65, R.drawable.k19_000065);

        resourceIds.put(66, R.drawable.k19_000066);

        resourceIds.put(67, R.drawable.k19_000067);

        resourceIds.put(68, R.drawable.k19_000068);

        resourceIds.put(69, R.drawable.k19_000069);

        resourceIds.put(70, R.drawable.k19_000070);

        resourceIds.put(71, R.drawable.k19_000071);

        resourceIds.put(72, R.drawable.k19_000072);

        resourceIds.put(73, R.drawable.k19_000073);

        resourceIds.put(74, R.drawable.k19_000074);

        resourceIds.put(75, R.drawable.k19_000075);

        resourceIds.put(76, R.drawable.k19_000076);

        resourceIds.put(77, R.drawable.k19_000077);

        resourceIds.put(78, R.drawable.k19_000078);

        resourceIds.put(79, R.drawable.k19_000079);

        resourceIds.put(80, R.drawable.k19_000080);

        resourceIds.put(81, R.drawable.k19_000081);

        resourceIds.put(82, R.drawable.k19_000082);

        resourceIds.put(83, R.drawable.k19_000083);

        resourceIds.put(84, R.drawable.k19_000084);

        resourceIds.put(85, R.drawable.k19_000085);

        resourceIds.put(86, R.drawable.k19_000086);

        resourceIds.put(87, R.drawable.k19_000087);

        resourceIds.put(88, R.drawable.k19_000088);

        resourceIds.put(89, R.drawable.k19_000089);

        resourceIds.put(90, R.drawable.k19_000090);


        // getAngle below returns V1 instead of this field, so the 0 set here does not change what
        // getAngle reports.
        angle = 0;


    }


    /**
     * Returns the base class's V1 rather than the angle field: if super.getV1() gives 45,
     * getAngle() gives 45 even though angle is 0.
     */
    @Override
    public int getAngle() {
        return super.getV1();
    }

    /**
     * Negates the base class's V3 angle, so 30 becomes -30; apart from 0, only Integer.MIN_VALUE
     * comes back unchanged, because its negation overflows.
     */
    @Override
    public int getV3Angle() {
        return -super.getV3Angle();
    }
}
