/*
 * Holds one canned JSON response as a Java string constant, for code that needs a full scene
 * payload without fetching one. The payload has a success envelope (errcode 0, errmsg "ok") whose
 * data.templates array lists the top-level templates, each with index, prefix, style, rid,
 * item_id, a child templates array, an attr object, rule_id and host_name. Children share the same
 * keys except templates, which they lack entirely, so a reader must treat that key as optional
 * rather than only empty. The class keeps no state and runs no logic, so no call order applies.
 */
package com.daldaro.modulationsdk.support.buildin.scenedata;

/**
 * Only a namespace for the DEFAULT constant: it declares no constructor or methods, and the
 * constant is reachable without creating an instance.
 */
public class BuildIn_Scene_1001_3 {


    /**
     * Because it is static final and built only from literals joined with +, Java folds this into
     * one compile-time constant, which callers inline, so they must be recompiled after an edit.
     * Each \\/ in the source becomes \/ in the string, which a JSON parser reads back as a plain
     * slash. The tabs and newlines only indent; JSON ignores them. Top-level index values run 0,
     * 1, 3, 4, 5, 6, 7, and one child has index 1 with prefix 0, so neither value equals array
     * position. Many attr fields are JSON null, and the last template's 22 children switch
     * membership_type from 1 to 0 at index 11.
     */
    public static final String DEFAULT = "" +
            "{\n" +
            "\t\"errcode\": 0,\n" +
            "\t\"errmsg\": \"ok\",\n" +
            "\t\"data\": {\n" +
            "\t\t\"templates\": [{\n" +
            "\t\t\t\"index\": 0,\n" +
            "\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\"style\": 1016,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1643,\n" +
            "\t\t\t\"templates\": [],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"membership_describe\": \"银卡会员\",\n" +
            "\t\t\t\t\"bg_image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a347f2da9.png\",\n" +
            "\t\t\t\t\"theme_color\": \"#575E66\",\n" +
            "\t\t\t\t\"pay_text\": \"立即续费\",\n" +
            "\t\t\t\t\"title\": \"会员特权\",\n" +
            "\t\t\t\t\"pay_action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=3&member_symbol=silver&channel=xxx\",\n" +
            "\t\t\t\t\"pay_dedution_text\": \"立即升级\",\n" +
            "\t\t\t\t\"pay_dedution_action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 1,\n" +
            "\t\t\t\"prefix\": 1,\n" +
            "\t\t\t\"style\": 1017,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1645,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 0,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 1018,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1646,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"超值体检\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a3484ba1a.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3a%2f%2fportal.example%2fphysical%2findex%3fis_App%3dtrue%26mp%3dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 1,\n" +
            "\t\t\t\t\"prefix\": 1,\n" +
            "\t\t\t\t\"style\": 1018,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1647,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻松e保\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a348b415c.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fm.insure.example%2FinsurProduct%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 2,\n" +
            "\t\t\t\t\"prefix\": 2,\n" +
            "\t\t\t\t\"style\": 1018,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1648,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻松互助\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34a44bc9.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmutual.example%2Fhtml%2Fuser%2Findex.html%3Fis_App%3Dtrue%26mp%3Djk_hy\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 3,\n" +
            "\t\t\t\t\"prefix\": 3,\n" +
            "\t\t\t\t\"style\": 1018,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1649,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"健康商城\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34a85cd2.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"title\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 3,\n" +
            "\t\t\t\"prefix\": 3,\n" +
            "\t\t\t\"style\": 1019,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1658,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 0,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 1020,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1659,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"bgImg\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a5c51d05b.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fselfdiagnose%2Fself-diagnosis-index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 1,\n" +
            "\t\t\t\t\"prefix\": 1,\n" +
            "\t\t\t\t\"style\": 1020,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1660,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"bgImg\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a5c4b77d7.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fwenzhen%2Fhtml%2Fdoctor%2Fapply.html%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"title\": \"家庭医生\",\n" +
            "\t\t\t\t\"action\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 4,\n" +
            "\t\t\t\"prefix\": 4,\n" +
            "\t\t\t\"style\": 10191,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1661,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 0,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 10201,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1662,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"bgImg\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b5a9da3a8.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 1,\n" +
            "\t\t\t\t\"prefix\": 1,\n" +
            "\t\t\t\t\"style\": 10201,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1663,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"bgImg\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b5aa0082f.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"title\": \"健康档案\",\n" +
            "\t\t\t\t\"action\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 5,\n" +
            "\t\t\t\"prefix\": 5,\n" +
            "\t\t\t\"style\": 1021,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1664,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 1,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 1022,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1666,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"bgImg\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a5c2c5459.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fportal.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"title\": \"专享价\",\n" +
            "\t\t\t\t\"action\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 6,\n" +
            "\t\t\t\"prefix\": 6,\n" +
            "\t\t\t\"style\": 1031,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1667,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 0,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 1032,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1668,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/03\\/e1f0a1b0ae6.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Factivity%2Findex3%3Ftype%3D2%26mp%3Dapp.qsb.banner\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"nop\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"index\": 7,\n" +
            "\t\t\t\"prefix\": 7,\n" +
            "\t\t\t\"style\": 1024,\n" +
            "\t\t\t\"rid\": 10,\n" +
            "\t\t\t\"item_id\": 1673,\n" +
            "\t\t\t\"templates\": [{\n" +
            "\t\t\t\t\"index\": 0,\n" +
            "\t\t\t\t\"prefix\": 0,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1674,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"优惠券\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a6d2a3fcc.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D3%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": true,\n" +
            "\t\t\t\t\t\"tag_text\": \"无门槛\",\n" +
            "\t\t\t\t\t\"tag_bg_color\": \"#C3A477\",\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 1,\n" +
            "\t\t\t\t\"prefix\": 1,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1675,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"快速问诊\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a341c9d53.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D6%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": true,\n" +
            "\t\t\t\t\t\"tag_text\": \"无限次\",\n" +
            "\t\t\t\t\t\"tag_bg_color\": \"#C3A477\",\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 2,\n" +
            "\t\t\t\t\"prefix\": 2,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1676,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻松智诊\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a342029b3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D7%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 3,\n" +
            "\t\t\t\t\"prefix\": 3,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1677,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"健康评估\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34252ab3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D8%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 4,\n" +
            "\t\t\t\t\"prefix\": 4,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1678,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"商城专享价\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34285df3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D10%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 5,\n" +
            "\t\t\t\t\"prefix\": 5,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1679,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"健康管理方案\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b5b169009.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D9%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 6,\n" +
            "\t\t\t\t\"prefix\": 6,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1680,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"防癌守护\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a3437be20.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D2%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 7,\n" +
            "\t\t\t\t\"prefix\": 7,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1681,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"重疾绿通\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a343d956c.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D1%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 8,\n" +
            "\t\t\t\t\"prefix\": 8,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1682,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻疾绿通\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/03\\/e21031dd7d8.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3a%2f%2fmember.example%2fmember%2fprivilege%3fis_App%3dtrue%26_privilege%3d11%26mp%3dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 9,\n" +
            "\t\t\t\t\"prefix\": 9,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1683,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"保险优惠券\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b2560ac42.png\",\n" +
            "\t\t\t\t\t\"action\": null,\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 10,\n" +
            "\t\t\t\t\"prefix\": 10,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1684,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"体检专享价\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b25629ebe.png\",\n" +
            "\t\t\t\t\t\"action\": null,\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 1\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 11,\n" +
            "\t\t\t\t\"prefix\": 11,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1685,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"优惠券\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a6d2a3fcc.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D3%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": true,\n" +
            "\t\t\t\t\t\"tag_text\": \"无门槛\",\n" +
            "\t\t\t\t\t\"tag_bg_color\": \"#C3A477\",\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 12,\n" +
            "\t\t\t\t\"prefix\": 12,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1686,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"快速问诊\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a341c9d53.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D6%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": true,\n" +
            "\t\t\t\t\t\"tag_text\": \"3次\\/月\",\n" +
            "\t\t\t\t\t\"tag_bg_color\": \"#C3A477\",\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 13,\n" +
            "\t\t\t\t\"prefix\": 13,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1687,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻松智诊\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a342029b3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D7%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 14,\n" +
            "\t\t\t\t\"prefix\": 14,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1688,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"健康评估\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34252ab3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D8%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 15,\n" +
            "\t\t\t\t\"prefix\": 15,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1689,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"商城专享价\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a34285df3.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D10%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 16,\n" +
            "\t\t\t\t\"prefix\": 16,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1690,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"健康管理方案\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b5b169009.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D9%26mp%3Dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 17,\n" +
            "\t\t\t\t\"prefix\": 17,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1691,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"防癌守护\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1afe7458c4.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D2%26mp%3Dapp.qsb.tab0\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 18,\n" +
            "\t\t\t\t\"prefix\": 18,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1692,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"重疾绿通\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1afe762cae.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D1%26mp%3Dapp.qsb.tab0\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 19,\n" +
            "\t\t\t\t\"prefix\": 19,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1693,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"轻疾绿通\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/03\\/e210331439e.png\",\n" +
            "\t\t\t\t\t\"action\": \"qsb:\\/\\/policy.qsb.com\\/main\\/activity\\/webview?url=https%3a%2f%2fmember.example%2fmember%2fprivilege%3fis_App%3dtrue%26_privilege%3d11%26mp%3dapp.qsb.tab1\",\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 20,\n" +
            "\t\t\t\t\"prefix\": 20,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1694,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"保险优惠券\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b2560ac42.png\",\n" +
            "\t\t\t\t\t\"action\": null,\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"index\": 21,\n" +
            "\t\t\t\t\"prefix\": 21,\n" +
            "\t\t\t\t\"style\": 1008,\n" +
            "\t\t\t\t\"rid\": 10,\n" +
            "\t\t\t\t\"item_id\": 1695,\n" +
            "\t\t\t\t\"attr\": {\n" +
            "\t\t\t\t\t\"title\": \"体检专享价\",\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/02\\/e1b25629ebe.png\",\n" +
            "\t\t\t\t\t\"action\": null,\n" +
            "\t\t\t\t\t\"show_tag\": false,\n" +
            "\t\t\t\t\t\"tag_text\": null,\n" +
            "\t\t\t\t\t\"tag_bg_color\": null,\n" +
            "\t\t\t\t\t\"membership_type\": 0\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"attr\": {\n" +
            "\t\t\t\t\"title\": \"会员特权\",\n" +
            "\t\t\t\t\"silverex_to_silver_info\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/03\\/e210b69d90b.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=silver&status=0&channel=qsb_app\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"silverex_to_gold_info\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/03\\/e1fd69fbed1.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"silver_to_silver_info\": {\n" +
            "\t\t\t\t\t\"image\": null,\n" +
            "\t\t\t\t\t\"action\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"silver_to_gold_info\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/template\\/qsb\\/test\\/picture\\/2019\\/03\\/e1fd69fbed1.jpg\",\n" +
            "\t\t\t\t\t\"action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"goldex_to_silver_info\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a3575a17f.png\",\n" +
            "\t\t\t\t\t\"action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"goldex_to_gold_info\": {\n" +
            "\t\t\t\t\t\"image\": \"https:\\/\\/static.example\\/toolbox\\/test\\/picture\\/2019\\/02\\/e1a3575a17f.png\",\n" +
            "\t\t\t\t\t\"action\": \"https:\\/\\/member.example\\/member\\/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"gold_to_silver_info\": {\n" +
            "\t\t\t\t\t\"image\": null,\n" +
            "\t\t\t\t\t\"action\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"gold_to_gold_info\": {\n" +
            "\t\t\t\t\t\"image\": null,\n" +
            "\t\t\t\t\t\"action\": null\n" +
            "\t\t\t\t}\n" +
            "\t\t\t},\n" +
            "\t\t\t\"rule_id\": 232,\n" +
            "\t\t\t\"host_name\": \"10.8.14.10\"\n" +
            "\t\t}]\n" +
            "\t}\n" +
            "}";

}
