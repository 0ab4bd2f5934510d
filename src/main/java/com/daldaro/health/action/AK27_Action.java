/*
 * Describes one action for the ActionInterface2 base by filling two inherited tables, resourceLIds
 * and resourceIds, each with 46 drawable resource ids keyed 0 to 45, and then setting the
 * inherited angle, AType and circleType fields. The two tables share the same key range, so a key
 * valid in one is valid in the other. Beyond this setup, the class changes only getV3Angle, which
 * returns the superclass value negated.
 */
package com.daldaro.health.action;

import com.taldanor.health.R;

/**
 * All state lives in fields inherited from ActionInterface2; the class adds none of its own.
 */
public class AK27_Action extends ActionInterface2 {
    /**
     * Everything is fixed at construction time: the constructor takes no arguments and reads no
     * outside state, so every instance is configured identically.
     */
    public AK27_Action() {
        // Left-side frames
        resourceLIds.put(0, R.drawable.k27_l_000000);
        // Keys rise in steps of one with no gaps, and each key's number matches the numeric suffix
        // of its drawable, e.g. key 10 maps to k27_l_000010.
        resourceLIds.put(1, R.drawable.k27_l_000001);
        resourceLIds.put(2, R.drawable.k27_l_000002);
        resourceLIds.put(3, R.drawable.k27_l_000003);
        resourceLIds.put(4, R.drawable.k27_l_000004);
        resourceLIds.put(5, R.drawable.k27_l_000005);
        resourceLIds.put(6, R.drawable.k27_l_000006);
        resourceLIds.put(7, R.drawable.k27_l_000007);
        resourceLIds.put(8, R.drawable.k27_l_000008);
        resourceLIds.put(9, R.drawable.k27_l_000009);
        resourceLIds.put(10, R.drawable.k27_l_000010);
        resourceLIds.put(11, R.drawable.k27_l_000011);
        resourceLIds.put(12, R.drawable.k27_l_000012);
        resourceLIds.put(13, R.drawable.k27_l_000013);
        resourceLIds.put(14, R.drawable.k27_l_000014);
        resourceLIds.put(15, R.drawable.k27_l_000015);
        resourceLIds.put(16, R.drawable.k27_l_000016);
        resourceLIds.put(17, R.drawable.k27_l_000017);
        resourceLIds.put(18, R.drawable.k27_l_000018);
        resourceLIds.put(19, R.drawable.k27_l_000019);
        resourceLIds.put(20, R.drawable.k27_l_000020);
        resourceLIds.put(21, R.drawable.k27_l_000021);
        resourceLIds.put(22, R.drawable.k27_l_000022);
        resourceLIds.put(23, R.drawable.k27_l_000023);
        resourceLIds.put(24, R.drawable.k27_l_000024);
        resourceLIds.put(25, R.drawable.k27_l_000025);
        resourceLIds.put(26, R.drawable.k27_l_000026);
        resourceLIds.put(27, R.drawable.k27_l_000027);
        resourceLIds.put(28, R.drawable.k27_l_000028);
        resourceLIds.put(29, R.drawable.k27_l_000029);
        resourceLIds.put(30, R.drawable.k27_l_000030);
        resourceLIds.put(31, R.drawable.k27_l_000031);
        resourceLIds.put(32, R.drawable.k27_l_000032);
        resourceLIds.put(33, R.drawable.k27_l_000033);
        resourceLIds.put(34, R.drawable.k27_l_000034);
        resourceLIds.put(35, R.drawable.k27_l_000035);
        resourceLIds.put(36, R.drawable.k27_l_000036);
        resourceLIds.put(37, R.drawable.k27_l_000037);
        resourceLIds.put(38, R.drawable.k27_l_000038);
        resourceLIds.put(39, R.drawable.k27_l_000039);
        resourceLIds.put(40, R.drawable.k27_l_000040);
        resourceLIds.put(41, R.drawable.k27_l_000041);
        resourceLIds.put(42, R.drawable.k27_l_000042);
        resourceLIds.put(43, R.drawable.k27_l_000043);
        resourceLIds.put(44, R.drawable.k27_l_000044);
        // Key 45 is the last entry, so this table holds 46 ids and no key above 45 is added.
        resourceLIds.put(45, R.drawable.k27_l_000045);
        // Right-side frames
        resourceIds.put(0, R.drawable.k27_r_000000);
        // Same 0 to 45 keys as the table above, but stored in resourceIds and pointing at the
        // k27_r drawables, so key 0 here pairs with key 0 in resourceLIds.
        resourceIds.put(1, R.drawable.k27_r_000001);
        resourceIds.put(2, R.drawable.k27_r_000002);
        resourceIds.put(3, R.drawable.k27_r_000003);
        resourceIds.put(4, R.drawable.k27_r_000004);
        resourceIds.put(5, R.drawable.k27_r_000005);
        resourceIds.put(6, R.drawable.k27_r_000006);
        resourceIds.put(7, R.drawable.k27_r_000007);
        resourceIds.put(8, R.drawable.k27_r_000008);
        resourceIds.put(9, R.drawable.k27_r_000009);
        resourceIds.put(10, R.drawable.k27_r_000010);
        resourceIds.put(11, R.drawable.k27_r_000011);
        resourceIds.put(12, R.drawable.k27_r_000012);
        resourceIds.put(13, R.drawable.k27_r_000013);
        resourceIds.put(14, R.drawable.k27_r_000014);
        resourceIds.put(15, R.drawable.k27_r_000015);
        resourceIds.put(16, R.drawable.k27_r_000016);
        resourceIds.put(17, R.drawable.k27_r_000017);
        resourceIds.put(18, R.drawable.k27_r_000018);
        resourceIds.put(19, R.drawable.k27_r_000019);
        resourceIds.put(20, R.drawable.k27_r_000020);
        resourceIds.put(21, R.drawable.k27_r_000021);
        resourceIds.put(22, R.drawable.k27_r_000022);
        resourceIds.put(23, R.drawable.k27_r_000023);
        resourceIds.put(24, R.drawable.k27_r_000024);
        resourceIds.put(25, R.drawable.k27_r_000025);
        resourceIds.put(26, R.drawable.k27_r_000026);
        resourceIds.put(27, R.drawable.k27_r_000027);
        resourceIds.put(28, R.drawable.k27_r_000028);
        resourceIds.put(29, R.drawable.k27_r_000029);
        resourceIds.put(30, R.drawable.k27_r_000030);
        resourceIds.put(31, R.drawable.k27_r_000031);
        resourceIds.put(32, R.drawable.k27_r_000032);
        resourceIds.put(33, R.drawable.k27_r_000033);
        resourceIds.put(34, R.drawable.k27_r_000034);
        resourceIds.put(35, R.drawable.k27_r_000035);
        resourceIds.put(36, R.drawable.k27_r_000036);
        resourceIds.put(37, R.drawable.k27_r_000037);
        resourceIds.put(38, R.drawable.k27_r_000038);
        resourceIds.put(39, R.drawable.k27_r_000039);
        resourceIds.put(40, R.drawable.k27_r_000040);
        resourceIds.put(41, R.drawable.k27_r_000041);
        resourceIds.put(42, R.drawable.k27_r_000042);
        resourceIds.put(43, R.drawable.k27_r_000043);
        resourceIds.put(44, R.drawable.k27_r_000044);
        resourceIds.put(45, R.drawable.k27_r_000045);
        // These three inherited fields are assigned after both tables are filled; their values are
        // constants for this action and nothing in this class changes them later.
        angle = 0;
        AType = 2;
        circleType = 2;
    }

    @Override
    public int getV3Angle() {
        // Flips the sign of the base value without changing its magnitude, e.g. a superclass
        // result of 25 becomes -25 and -10 becomes 10, while 0 stays 0.
        return -super.getV3Angle();
    }
}
