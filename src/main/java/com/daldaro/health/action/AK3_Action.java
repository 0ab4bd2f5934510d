/*
 * Sets up one ActionInterface2 subclass. The constructor loads 121 drawable ids into resourceIds
 * under keys 0 to 120, assigns the inherited angle fields, and getAngle reflects the inherited
 * angle around 180. Only resourceIds is filled here, and resourceLIds, which AK31_Action also
 * fills, keeps whatever ActionInterface2 gives it. Every assignment follows the implicit super()
 * call, so these values take precedence over the base class defaults.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

public class AK3_Action extends ActionInterface2 {
    public AK3_Action() {
        // circleType is set before the table here, while AK31_Action sets it last. No statement in
        // this constructor reads circleType, so placing it first or last leaves the same fields.
        circleType = 2;
        // Keys form an unbroken run from 0 to 120, and each key matches the six-digit suffix of
        // its k3 drawable. That gives 121 frames, and index 7, for example, selects k3_000007.
        resourceIds.put(0, R.drawable.k3_000000);
        resourceIds.put(1, R.drawable.k3_000001);
        resourceIds.put(2, R.drawable.k3_000002);
        resourceIds.put(3, R.drawable.k3_000003);
        resourceIds.put(4, R.drawable.k3_000004);
        resourceIds.put(5, R.drawable.k3_000005);
        resourceIds.put(6, R.drawable.k3_000006);
        resourceIds.put(7, R.drawable.k3_000007);
        resourceIds.put(8, R.drawable.k3_000008);
        resourceIds.put(9, R.drawable.k3_000009);
        resourceIds.put(10, R.drawable.k3_000010);
        resourceIds.put(11, R.drawable.k3_000011);
        resourceIds.put(12, R.drawable.k3_000012);
        resourceIds.put(13, R.drawable.k3_000013);
        resourceIds.put(14, R.drawable.k3_000014);
        resourceIds.put(15, R.drawable.k3_000015);
        resourceIds.put(16, R.drawable.k3_000016);
        resourceIds.put(17, R.drawable.k3_000017);
        resourceIds.put(18, R.drawable.k3_000018);
        resourceIds.put(19, R.drawable.k3_000019);
        resourceIds.put(20, R.drawable.k3_000020);
        resourceIds.put(21, R.drawable.k3_000021);
        resourceIds.put(22, R.drawable.k3_000022);
        resourceIds.put(23, R.drawable.k3_000023);
        resourceIds.put(24, R.drawable.k3_000024);
        resourceIds.put(25, R.drawable.k3_000025);
        resourceIds.put(26, R.drawable.k3_000026);
        resourceIds.put(27, R.drawable.k3_000027);
        resourceIds.put(28, R.drawable.k3_000028);
        resourceIds.put(29, R.drawable.k3_000029);
        resourceIds.put(30, R.drawable.k3_000030);
        resourceIds.put(31, R.drawable.k3_000031);
        resourceIds.put(32, R.drawable.k3_000032);
        resourceIds.put(33, R.drawable.k3_000033);
        resourceIds.put(34, R.drawable.k3_000034);
        resourceIds.put(35, R.drawable.k3_000035);
        resourceIds.put(36, R.drawable.k3_000036);
        resourceIds.put(37, R.drawable.k3_000037);
        resourceIds.put(38, R.drawable.k3_000038);
        resourceIds.put(39, R.drawable.k3_000039);
        resourceIds.put(40, R.drawable.k3_000040);
        resourceIds.put(41, R.drawable.k3_000041);
        resourceIds.put(42, R.drawable.k3_000042);
        resourceIds.put(43, R.drawable.k3_000043);
        resourceIds.put(44, R.drawable.k3_000044);
        // The table continues past key 45 up to 120. This frame set is longer than the 46-entry
        // tables of AK31_Action, so an index valid there stays valid here, but not the other way
        // round.
        resourceIds.put(45, R.drawable.k3_000045);
        resourceIds.put(46, R.drawable.k3_000046);
        resourceIds.put(47, R.drawable.k3_000047);
        resourceIds.put(48, R.drawable.k3_000048);
        resourceIds.put(49, R.drawable.k3_000049);
        resourceIds.put(50, R.drawable.k3_000050);
        resourceIds.put(51, R.drawable.k3_000051);
        resourceIds.put(52, R.drawable.k3_000052);
        resourceIds.put(53, R.drawable.k3_000053);
        resourceIds.put(54, R.drawable.k3_000054);
        resourceIds.put(55, R.drawable.k3_000055);
        resourceIds.put(56, R.drawable.k3_000056);
        resourceIds.put(57, R.drawable.k3_000057);
        resourceIds.put(58, R.drawable.k3_000058);
        resourceIds.put(59, R.drawable.k3_000059);
        resourceIds.put(60, R.drawable.k3_000060);
        resourceIds.put(61, R.drawable.k3_000061);
        resourceIds.put(62, R.drawable.k3_000062);
        resourceIds.put(63, R.drawable.k3_000063);
        resourceIds.put(64, R.drawable.k3_000064);
        resourceIds.put(65, R.drawable.k3_000065);
        resourceIds.put(66, R.drawable.k3_000066);
        resourceIds.put(67, R.drawable.k3_000067);
        resourceIds.put(68, R.drawable.k3_000068);
        resourceIds.put(69, R.drawable.k3_000069);
        resourceIds.put(70, R.drawable.k3_000070);
        resourceIds.put(71, R.drawable.k3_000071);
        resourceIds.put(72, R.drawable.k3_000072);
        resourceIds.put(73, R.drawable.k3_000073);
        resourceIds.put(74, R.drawable.k3_000074);
        resourceIds.put(75, R.drawable.k3_000075);
        resourceIds.put(76, R.drawable.k3_000076);
        resourceIds.put(77, R.drawable.k3_000077);
        resourceIds.put(78, R.drawable.k3_000078);
        resourceIds.put(79, R.drawable.k3_000079);
        resourceIds.put(80, R.drawable.k3_000080);
        resourceIds.put(81, R.drawable.k3_000081);
        resourceIds.put(82, R.drawable.k3_000082);
        resourceIds.put(83, R.drawable.k3_000083);
        resourceIds.put(84, R.drawable.k3_000084);
        resourceIds.put(85, R.drawable.k3_000085);
        resourceIds.put(86, R.drawable.k3_000086);
        resourceIds.put(87, R.drawable.k3_000087);
        resourceIds.put(88, R.drawable.k3_000088);
        resourceIds.put(89, R.drawable.k3_000089);
        resourceIds.put(90, R.drawable.k3_000090);
        resourceIds.put(91, R.drawable.k3_000091);
        resourceIds.put(92, R.drawable.k3_000092);
        resourceIds.put(93, R.drawable.k3_000093);
        resourceIds.put(94, R.drawable.k3_000094);
        resourceIds.put(95, R.drawable.k3_000095);
        resourceIds.put(96, R.drawable.k3_000096);
        resourceIds.put(97, R.drawable.k3_000097);
        resourceIds.put(98, R.drawable.k3_000098);
        resourceIds.put(99, R.drawable.k3_000099);
        resourceIds.put(100, R.drawable.k3_000100);
        resourceIds.put(101, R.drawable.k3_000101);
        resourceIds.put(102, R.drawable.k3_000102);
        resourceIds.put(103, R.drawable.k3_000103);
        resourceIds.put(104, R.drawable.k3_000104);
        resourceIds.put(105, R.drawable.k3_000105);
        resourceIds.put(106, R.drawable.k3_000106);
        resourceIds.put(107, R.drawable.k3_000107);
        resourceIds.put(108, R.drawable.k3_000108);
        resourceIds.put(109, R.drawable.k3_000109);
        resourceIds.put(110, R.drawable.k3_000110);
        resourceIds.put(111, R.drawable.k3_000111);
        resourceIds.put(112, R.drawable.k3_000112);
        resourceIds.put(113, R.drawable.k3_000113);
        resourceIds.put(114, R.drawable.k3_000114);
        resourceIds.put(115, R.drawable.k3_000115);
        resourceIds.put(116, R.drawable.k3_000116);
        resourceIds.put(117, R.drawable.k3_000117);
        resourceIds.put(118, R.drawable.k3_000118);
        resourceIds.put(119, R.drawable.k3_000119);
        resourceIds.put(120, R.drawable.k3_000120);
        // Every angle field here is a plain assignment. angle, startAngle and startAngle1 are set
        // to 0, and angle1, angle2 and angle3 to 20, 30 and 35, rising in that order. These values
        // replace any the base constructor gave the fields, so ActionInterface2 reads these
        // numbers rather than its own defaults.
        angle = 0;
        startAngle = 0;
        angle1 = 20;
        angle2 = 30;
        angle3 = 35;
        startAngle1 = 0;
    }

    /**
     * Returns the supplement of the inherited angle. A base value of 30 becomes 150, 0 becomes 180
     * and 180 becomes 0. Nothing clamps the result, so a base value above 180, such as 200, comes
     * out negative (-20).
     */
    @Override
    public int getAngle() {
        return 180 - super.getAngle();
    }

}
