/*
 * Holds one fixed JSON document as a string constant and no behaviour. The document is a success
 * envelope: errcode 0, errmsg "ok", and a data object whose templates array lists blocks in
 * display order. Each block carries index, prefix, style, rid, item_id, rule_id, host_name, an
 * attr object whose keys change with the style value, and a templates array of child blocks. Child
 * blocks carry the same scalar keys and attr, but have no templates key, so nesting stops at two
 * levels.
 */
package com.daldaro.modulationsdk.support.buildin.scenedata;

/**
 * Has no constructor, fields or methods beyond the single constant, so callers use it only through
 * the static field and never need an instance.
 */
public class BuildIn_Scene_1001_2 {
	public static final String DEFAULT = "{\n" +
			"  \"errcode\": 0,\n" +
			"  \"errmsg\": \"ok\",\n" +
			"  \"data\": {\n" +
			"    \"templates\": [\n" +
			"      {\n" +
			"        \"index\": 0,\n" +
			"        \"prefix\": 0,\n" +
			"        \"style\": 1016,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1642,\n" +
			"        \"templates\": [],\n" +
			"        \"attr\": {\n" +
			"          \"membership_describe\": \"金卡会员体验版\",\n" +
			"          \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3479a2f9.png\",\n" +
			"          \"theme_color\": \"#816A47\",\n" +
			"          \"pay_text\": \"开通正式版\",\n" +
			"          \"title\": \"会员特权\",\n" +
			"          \"pay_action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=xxx\"\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 1,\n" +
			"        \"prefix\": 1,\n" +
			"        \"style\": 1017,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1645,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1018,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1646,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"超值体检\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3484ba1a.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3a%2f%2fhealth.example%2fphysical%2findex%3fis_App%3dtrue%26mp%3dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 1,\n" +
			"            \"style\": 1018,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1647,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"轻松e保\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a348b415c.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Finsure.example%2FinsurProduct%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 2,\n" +
			"            \"prefix\": 2,\n" +
			"            \"style\": 1018,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1648,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"轻松互助\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34a44bc9.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmutual.example%2Fhtml%2Fuser%2Findex.html%3Fis_App%3Dtrue%26mp%3Djk_hy\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 3,\n" +
			"            \"prefix\": 3,\n" +
			"            \"style\": 1018,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1649,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"健康商城\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34a85cd2.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 2,\n" +
			"        \"prefix\": 2,\n" +
			"        \"style\": 1027,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1650,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1028,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1651,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"重疾绿通\",\n" +
			"              \"subTitle\": \"名院名医 雪中送炭\",\n" +
			"              \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a63e9fe49.png\",\n" +
			"              \"actionTitle\": \"立即激活\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fwatson%2Flvyipay%3Fsource%3Dvip%26is_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 1,\n" +
			"            \"style\": 1028,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1652,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"沃森防癌\",\n" +
			"              \"subTitle\": \"美国名医 权威方案\",\n" +
			"              \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a63e7334d.png\",\n" +
			"              \"actionTitle\": \"立即激活\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fwatson%2F%3Fsource%3Dvip%26is_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 2,\n" +
			"            \"prefix\": 2,\n" +
			"            \"style\": 1028,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1653,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"轻疾绿通\",\n" +
			"              \"subTitle\": \"病无小事 就选专家\",\n" +
			"              \"bg_image\": \"https://images.example/toolbox/test/picture/2019/03/e1ed2a9ce62.png\",\n" +
			"              \"actionTitle\": \"立即激活\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fwatson%2Fthematic%3Fsource%3Dvip%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": \"保障特权\",\n" +
			"          \"action\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 4,\n" +
			"        \"prefix\": 4,\n" +
			"        \"style\": 1019,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1658,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1020,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1659,\n" +
			"            \"attr\": {\n" +
			"              \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c51d05b.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fselfdiagnose%2Fself-diagnosis-index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 1,\n" +
			"            \"style\": 1020,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1660,\n" +
			"            \"attr\": {\n" +
			"              \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c4b77d7.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fwenzhen%2Fhtml%2Fdoctor%2Fapply.html%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": \"家庭医生\",\n" +
			"          \"action\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 5,\n" +
			"        \"prefix\": 5,\n" +
			"        \"style\": 1019,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1661,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1020,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1662,\n" +
			"            \"attr\": {\n" +
			"              \"bgImg\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5a9da3a8.jpg\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 1,\n" +
			"            \"style\": 1020,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1663,\n" +
			"            \"attr\": {\n" +
			"              \"bgImg\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5aa0082f.jpg\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": \"健康档案\",\n" +
			"          \"action\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 6,\n" +
			"        \"prefix\": 6,\n" +
			"        \"style\": 1021,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1664,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1022,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1666,\n" +
			"            \"attr\": {\n" +
			"              \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c2c5459.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fhealth.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": \"专享价\",\n" +
			"          \"action\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 7,\n" +
			"        \"prefix\": 7,\n" +
			"        \"style\": 1031,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1667,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1032,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1668,\n" +
			"            \"attr\": {\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/03/e1f0a1b0ae6.jpg\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Factivity%2Findex3%3Ftype%3D2%26mp%3Dapp.qsb.banner\"\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"nop\": null\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 8,\n" +
			"        \"prefix\": 8,\n" +
			"        \"style\": 1024,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1673,\n" +
			"        \"templates\": [\n" +
			"          {\n" +
			"            \"index\": 0,\n" +
			"            \"prefix\": 0,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1674,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"优惠券\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a6d2a3fcc.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D3%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": true,\n" +
			"              \"tag_text\": \"无门槛\",\n" +
			"              \"tag_bg_color\": \"#C3A477\",\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 1,\n" +
			"            \"prefix\": 1,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1675,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"快速问诊\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a341c9d53.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D6%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": true,\n" +
			"              \"tag_text\": \"无限次\",\n" +
			"              \"tag_bg_color\": \"#C3A477\",\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 2,\n" +
			"            \"prefix\": 2,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1676,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"轻松智诊\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a342029b3.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D7%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 3,\n" +
			"            \"prefix\": 3,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1677,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"健康评估\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34252ab3.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D8%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 4,\n" +
			"            \"prefix\": 4,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1678,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"商城专享价\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34285df3.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D10%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 5,\n" +
			"            \"prefix\": 5,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1679,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"健康管理方案\",\n" +
			"              \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5b169009.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D9%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 6,\n" +
			"            \"prefix\": 6,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1680,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"防癌守护\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3437be20.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D2%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 7,\n" +
			"            \"prefix\": 7,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1681,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"重疾绿通\",\n" +
			"              \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a343d956c.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D1%26mp%3Dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 8,\n" +
			"            \"prefix\": 8,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1682,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"轻疾绿通\",\n" +
			"              \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e21031dd7d8.png\",\n" +
			"              \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3a%2f%2fmember.example%2fmember%2fprivilege%3fis_App%3dtrue%26_privilege%3d11%26mp%3dapp.qsb.tab1\",\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 9,\n" +
			"            \"prefix\": 9,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1683,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"保险优惠券\",\n" +
			"              \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b2560ac42.png\",\n" +
			"              \"action\": null,\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          },\n" +
			"          {\n" +
			"            \"index\": 10,\n" +
			"            \"prefix\": 10,\n" +
			"            \"style\": 1008,\n" +
			"            \"rid\": 10,\n" +
			"            \"item_id\": 1684,\n" +
			"            \"attr\": {\n" +
			"              \"title\": \"体检专享价\",\n" +
			"              \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b25629ebe.png\",\n" +
			"              \"action\": null,\n" +
			"              \"show_tag\": false,\n" +
			"              \"tag_text\": null,\n" +
			"              \"tag_bg_color\": null,\n" +
			"              \"membership_type\": 1\n" +
			"            },\n" +
			"            \"rule_id\": 231,\n" +
			"            \"host_name\": \"10.8.14.10\"\n" +
			"          }\n" +
			"        ],\n" +
			"        \"attr\": {\n" +
			"          \"title\": \"会员特权\",\n" +
			"          \"silverex_to_silver_info\": {\n" +
			"            \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e210b69d90b.jpg\",\n" +
			"            \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=silver&status=0&channel=qsb_app\"\n" +
			"          },\n" +
			"          \"silverex_to_gold_info\": {\n" +
			"            \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e1fd69fbed1.jpg\",\n" +
			"            \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
			"          },\n" +
			"          \"silver_to_silver_info\": {\n" +
			"            \"image\": null,\n" +
			"            \"action\": null\n" +
			"          },\n" +
			"          \"silver_to_gold_info\": {\n" +
			"            \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e1fd69fbed1.jpg\",\n" +
			"            \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
			"          },\n" +
			"          \"goldex_to_silver_info\": {\n" +
			"            \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3575a17f.png\",\n" +
			"            \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
			"          },\n" +
			"          \"goldex_to_gold_info\": {\n" +
			"            \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3575a17f.png\",\n" +
			"            \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"\n" +
			"          },\n" +
			"          \"gold_to_silver_info\": {\n" +
			"            \"image\": null,\n" +
			"            \"action\": null\n" +
			"          },\n" +
			"          \"gold_to_gold_info\": {\n" +
			"            \"image\": null,\n" +
			"            \"action\": null\n" +
			"          }\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      },\n" +
			"      {\n" +
			"        \"index\": 9,\n" +
			"        \"prefix\": 9,\n" +
			"        \"style\": 1057,\n" +
			"        \"rid\": 10,\n" +
			"        \"item_id\": 1698,\n" +
			"        \"templates\": [],\n" +
			"        \"attr\": {\n" +
			"          \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3575a17f.png\",\n" +
			"          \"action\": \"https://member.example/member/payment?buy_type=3&member_symbol=gold&channel=qsb_app\"\n" +
			"        },\n" +
			"        \"rule_id\": 231,\n" +
			"        \"host_name\": \"10.8.14.10\"\n" +
			"      }\n" +
			"    ]\n" +
			"  }\n" +
			"}\n";
}
