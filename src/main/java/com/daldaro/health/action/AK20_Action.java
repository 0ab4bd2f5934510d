/*
 * Fills a table that ties each integer key from 0 to 90 to one k20 drawable, and changes how two
 * inherited angle values are reported. The constructor does all the setup: it sets circleType,
 * adds 91 entries to the inherited resourceIds in ascending key order, and resets angle. After
 * that, getAngle returns the inherited V1 value and getV3Angle returns the inherited V3 angle with
 * its sign flipped. Neither override reads anything declared in this class; both rely on state
 * held by ActionInterface2.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK20_Action extends ActionInterface2 {


    /**
     * Key n maps to the drawable named with n padded to six digits, e.g. key 5 to k20_000005 and
     * key 64 to k20_000064; every key from 0 through 90 is present once.
     */
    public AK20_Action() {

        // circleType is inherited and only assigned here; its value 2 matches AK19_Action,
        // AK24_Action and AK21_Action.
        circleType =2;

        // Adding or removing images means keeping keys contiguous and equal to each drawable's
        // numeric suffix, so key n keeps pointing at the n-th k20 image.
        resourceIds.put(0, R.drawable.k20_000000);

        resourceIds.put(1, R.drawable.k20_000001);

        resourceIds.put(2, R.drawable.k20_000002);

        resourceIds.put(3, R.drawable.k20_000003);

        resourceIds.put(4, R.drawable.k20_000004);

        resourceIds.put(5, R.drawable.k20_000005);

        resourceIds.put(6, R.drawable.k20_000006);

        resourceIds.put(7, R.drawable.k20_000007);

        resourceIds.put(8, R.drawable.k20_000008);

        resourceIds.put(9, R.drawable.k20_000009);

        resourceIds.put(10, R.drawable.k20_000010);

        resourceIds.put(11, R.drawable.k20_000011);

        resourceIds.put(12, R.drawable.k20_000012);

        resourceIds.put(13, R.drawable.k20_000013);

        resourceIds.put(14, R.drawable.k20_000014);

        resourceIds.put(15, R.drawable.k20_000015);

        resourceIds.put(16, R.drawable.k20_000016);

        resourceIds.put(17, R.drawable.k20_000017);

        resourceIds.put(18, R.drawable.k20_000018);

        resourceIds.put(19, R.drawable.k20_000019);

        resourceIds.put(20, R.drawable.k20_000020);

        resourceIds.put(21, R.drawable.k20_000021);

        resourceIds.put(22, R.drawable.k20_000022);

        resourceIds.put(23, R.drawable.k20_000023);

        resourceIds.put(24, R.drawable.k20_000024);

        resourceIds.put(25, R.drawable.k20_000025);

        resourceIds.put(26, R.drawable.k20_000026);

        resourceIds.put(27, R.drawable.k20_000027);

        resourceIds.put(28, R.drawable.k20_000028);

        resourceIds.put(29, R.drawable.k20_000029);

        resourceIds.put(30, R.drawable.k20_000030);

        resourceIds.put(31, R.drawable.k20_000031);

        resourceIds.put(32, R.drawable.k20_000032);

        resourceIds.put(33, R.drawable.k20_000033);

        resourceIds.put(34, R.drawable.k20_000034);

        resourceIds.put(35, R.drawable.k20_000035);

        resourceIds.put(36, R.drawable.k20_000036);

        resourceIds.put(37, R.drawable.k20_000037);

        resourceIds.put(38, R.drawable.k20_000038);

        resourceIds.put(39, R.drawable.k20_000039);

        resourceIds.put(40, R.drawable.k20_000040);

        resourceIds.put(41, R.drawable.k20_000041);

        resourceIds.put(42, R.drawable.k20_000042);

        resourceIds.put(43, R.drawable.k20_000043);

        resourceIds.put(44, R.drawable.k20_000044);

        resourceIds.put(45, R.drawable.k20_000045);

        resourceIds.put(46, R.drawable.k20_000046);

        resourceIds.put(47, R.drawable.k20_000047);

        resourceIds.put(48, R.drawable.k20_000048);

        resourceIds.put(49, R.drawable.k20_000049);

        resourceIds.put(50, R.drawable.k20_000050);

        resourceIds.put(51, R.drawable.k20_000051);

        resourceIds.put(52, R.drawable.k20_000052);

        resourceIds.put(53, R.drawable.k20_000053);

        resourceIds.put(54, R.drawable.k20_000054);

        resourceIds.put(55, R.drawable.k20_000055);

        resourceIds.put(56, R.drawable.k20_000056);

        resourceIds.put(57, R.drawable.k20_000057);

        resourceIds.put(58, R.drawable.k20_000058);

        resourceIds.put(59, R.drawable.k20_000059);

        resourceIds.put(60, R.drawable.k20_000060);

        resourceIds.put(61, R.drawable.k20_000061);

        resourceIds.put(62, R.drawable.k20_000062);

        resourceIds.put(63, R.drawable.k20_000063);

        resourceIds.put(64, R.drawable.k20_000064);

        resourceIds.put(65, R.drawable.k20_000065);

        resourceIds.put(66, R.drawable.k20_000066);

        resourceIds.put(67, R.drawable.k20_000067);

        resourceIds.put(68, R.drawable.k20_000068);

        resourceIds.put(69, R.drawable.k20_000069);

        resourceIds.put(70, R.drawable.k20_000070);

        resourceIds.put(71, R.drawable.k20_000071);

        resourceIds.put(72, R.drawable.k20_000072);

        resourceIds.put(73, R.drawable.k20_000073);

        resourceIds.put(74, R.drawable.k20_000074);

        resourceIds.put(75, R.drawable.k20_000075);

        resourceIds.put(76, R.drawable.k20_000076);

        resourceIds.put(77, R.drawable.k20_000077);

        resourceIds.put(78, R.drawable.k20_000078);

        resourceIds.put(79, R.drawable.k20_000079);

        resourceIds.put(80, R.drawable.k20_000080);

        resourceIds.put(81, R.drawable.k20_000081);

        resourceIds.put(82, R.drawable.k20_000082);

        resourceIds.put(83, R.drawable.k20_000083);

        resourceIds.put(84, R.drawable.k20_000084);

        resourceIds.put(85, R.drawable.k20_000085);

        resourceIds.put(86, R.drawable.k20_000086);

        resourceIds.put(87, R.drawable.k20_000087);

        resourceIds.put(88, R.drawable.k20_000088);

        resourceIds.put(89, R.drawable.k20_000089);

        // This is the highest key, so the table covers exactly 0 to 90; values outside that span
        // have no entry.
        resourceIds.put(90, R.drawable.k20_000090);


        // The 0 stored here is not what getAngle returns, because the override below reports V1
        // instead of this field.
        angle = 0;

    }


    /**
     * Returns the base class's V1 in place of angle: with super.getV1() at 60, getAngle() is 60
     * while angle remains 0.
     */
    @Override
    public int getAngle() {
        return super.getV1();
    }

    /**
     * Flips the sign of the base class's V3 angle, e.g. 45 becomes -45; only 0 and
     * Integer.MIN_VALUE come back unchanged, since negating the latter overflows.
     */
    @Override
    public int getV3Angle() {
        return -super.getV3Angle();
    }
}
