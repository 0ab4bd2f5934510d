/*
 * Holds a built-in scene description as one JSON text in a single string constant, with no parsing
 * or logic of its own. The JSON has a status part (errcode 0, errmsg "ok") and a data.templates
 * array of eight top-level entries. Each entry carries index, prefix, style, rid, item_id,
 * rule_id, host_name, an attr object and a nested templates array of child entries. The child
 * entries use the same keys but have no templates array of their own. Which keys appear inside
 * attr depends on the entry: title, image, bg_image, bgImg, action, subTitle, tag fields, or the
 * nested *_info objects in the last entry.
 */
package com.daldaro.modulationsdk.support.buildin.scenedata;

/**
 * Exists only to hold the DEFAULT constant; it declares no constructor or methods, so callers use
 * the field statically and never need an instance.
 */
public class BuildIn_Scene_1001_1 {
    /**
     * Every operand is a string literal, so Java folds the whole concatenation into one
     * compile-time constant that is interned. The fragments are joined with nothing between them,
     * so each fragment must carry its own commas and braces, and a missing comma at a fragment end
     * only shows up when the JSON is parsed. The escaped \" becomes a plain quote in the JSON, and
     * the leading spaces are insignificant JSON whitespace. The top-level entries have index
     * values 0, 1, 2, 4, 5, 6, 7 and 8. Several attr values are JSON null, including action,
     * tag_text, and image/action pairs inside the *_info objects, so readers must handle null
     * fields. The action strings nest a percent-encoded URL inside a url query parameter; for
     * example %3A%2F%2F decodes to "://".
     */
    public static final String DEFAULT = "{" +
            "\"errcode\": 0," +
            "\"errmsg\": \"ok\"," +
            "\"data\": {" +
            "    \"templates\": [" +
            "        {" +
            "            \"index\": 0," +
            "            \"prefix\": 0," +
            "            \"style\": 1016," +
            "            \"rid\": 10," +
            "            \"item_id\": 1641," +
            "            \"templates\": []," +
            "            \"attr\": {" +
            "                \"membership_describe\": \"金卡会员\"," +
            "                \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3479a2f9.png\"," +
            "                \"theme_color\": \"#816A47\"," +
            "                \"pay_text\": \"立即续费\"," +
            "                \"title\": \"会员特权\"," +
            "                \"pay_action\": \"https://member.example/member/payment?buy_type=3&member_symbol=gold&channel=xxx\"" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 1," +
            "            \"prefix\": 1," +
            "            \"style\": 1017," +
            "            \"rid\": 10," +
            "            \"item_id\": 1645," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1018," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1646," +
            "                    \"attr\": {" +
            "                        \"title\": \"超值体检\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3484ba1a.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3a%2f%2fportal.example%2fphysical%2findex%3fis_App%3dtrue%26mp%3dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 1," +
            "                    \"style\": 1018," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1647," +
            "                    \"attr\": {" +
            "                        \"title\": \"轻松e保\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a348b415c.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Finsure.example%2FinsurProduct%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 2," +
            "                    \"prefix\": 2," +
            "                    \"style\": 1018," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1648," +
            "                    \"attr\": {" +
            "                        \"title\": \"轻松互助\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34a44bc9.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmutual.example%2Fhtml%2Fuser%2Findex.html%3Fis_App%3Dtrue%26mp%3Djk_hy\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 3," +
            "                    \"prefix\": 3," +
            "                    \"style\": 1018," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1649," +
            "                    \"attr\": {" +
            "                        \"title\": \"健康商城\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34a85cd2.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 2," +
            "            \"prefix\": 2," +
            "            \"style\": 1027," +
            "            \"rid\": 10," +
            "            \"item_id\": 1650," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1028," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1651," +
            "                    \"attr\": {" +
            "                        \"title\": \"重疾绿通\"," +
            "                        \"subTitle\": \"名院名医 雪中送炭\"," +
            "                        \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a63e9fe49.png\"," +
            "                        \"actionTitle\": \"立即激活\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fwatson%2Flvyipay%3Fsource%3Dvip%26is_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 1," +
            "                    \"style\": 1028," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1652," +
            "                    \"attr\": {" +
            "                        \"title\": \"沃森防癌\"," +
            "                        \"subTitle\": \"美国名医 权威方案\"," +
            "                        \"bg_image\": \"https://images.example/toolbox/test/picture/2019/02/e1a63e7334d.png\"," +
            "                        \"actionTitle\": \"立即激活\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fwatson%2F%3Fsource%3Dvip%26is_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 2," +
            "                    \"prefix\": 2," +
            "                    \"style\": 1028," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1653," +
            "                    \"attr\": {" +
            "                        \"title\": \"轻疾绿通\"," +
            "                        \"subTitle\": \"病无小事 就选专家\"," +
            "                        \"bg_image\": \"https://images.example/toolbox/test/picture/2019/03/e1ed2a9ce62.png\"," +
            "                        \"actionTitle\": \"立即激活\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fwatson%2Fthematic%3Fsource%3Dvip%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": \"保障特权\"," +
            "                \"action\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 4," +
            "            \"prefix\": 4," +
            "            \"style\": 1019," +
            "            \"rid\": 10," +
            "            \"item_id\": 1658," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1020," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1659," +
            "                    \"attr\": {" +
            "                        \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c51d05b.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fselfdiagnose%2Fself-diagnosis-index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 1," +
            "                    \"style\": 1020," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1660," +
            "                    \"attr\": {" +
            "                        \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c4b77d7.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fwenzhen%2Fhtml%2Fdoctor%2Fapply.html%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": \"家庭医生\"," +
            "                \"action\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 5," +
            "            \"prefix\": 5," +
            "            \"style\": 10191," +
            "            \"rid\": 10," +
            "            \"item_id\": 1661," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 10201," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1662," +
            "                    \"attr\": {" +
            "                        \"bgImg\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5a9da3a8.jpg\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 1," +
            "                    \"style\": 10201," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1663," +
            "                    \"attr\": {" +
            "                        \"bgImg\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5aa0082f.jpg\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": \"健康档案\"," +
            "                \"action\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 6," +
            "            \"prefix\": 6," +
            "            \"style\": 1021," +
            "            \"rid\": 10," +
            "            \"item_id\": 1664," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1022," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1666," +
            "                    \"attr\": {" +
            "                        \"bgImg\": \"https://images.example/toolbox/test/picture/2019/02/e1a5c2c5459.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fportal.example%2Fqsmall%2Findex%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab1\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": \"专享价\"," +
            "                \"action\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 7," +
            "            \"prefix\": 7," +
            "            \"style\": 1031," +
            "            \"rid\": 10," +
            "            \"item_id\": 1667," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1032," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1668," +
            "                    \"attr\": {" +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/03/e1f0a1b0ae6.jpg\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Factivity%2Findex3%3Ftype%3D2%26mp%3Dapp.qsb.banner\"" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"nop\": null" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }," +
            "        {" +
            "            \"index\": 8," +
            "            \"prefix\": 8," +
            "            \"style\": 1024," +
            "            \"rid\": 10," +
            "            \"item_id\": 1673," +
            "            \"templates\": [" +
            "                {" +
            "                    \"index\": 0," +
            "                    \"prefix\": 0," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1674," +
            "                    \"attr\": {" +
            "                        \"title\": \"优惠券\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a6d2a3fcc.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D3%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": true," +
            "                        \"tag_text\": \"无门槛\"," +
            "                        \"tag_bg_color\": \"#C3A477\"," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 1," +
            "                    \"prefix\": 1," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1675," +
            "                    \"attr\": {" +
            "                        \"title\": \"快速问诊\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a341c9d53.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D6%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": true," +
            "                        \"tag_text\": \"无限次\"," +
            "                        \"tag_bg_color\": \"#C3A477\"," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 2," +
            "                    \"prefix\": 2," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1676," +
            "                    \"attr\": {" +
            "                        \"title\": \"轻松智诊\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a342029b3.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D7%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 3," +
            "                    \"prefix\": 3," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1677," +
            "                    \"attr\": {" +
            "                        \"title\": \"健康评估\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34252ab3.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D8%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 4," +
            "                    \"prefix\": 4," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1678," +
            "                    \"attr\": {" +
            "                        \"title\": \"商城专享价\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a34285df3.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D10%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 5," +
            "                    \"prefix\": 5," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1679," +
            "                    \"attr\": {" +
            "                        \"title\": \"健康管理方案\"," +
            "                        \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b5b169009.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D9%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 6," +
            "                    \"prefix\": 6," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1680," +
            "                    \"attr\": {" +
            "                        \"title\": \"防癌守护\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3437be20.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D2%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 7," +
            "                    \"prefix\": 7," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1681," +
            "                    \"attr\": {" +
            "                        \"title\": \"重疾绿通\"," +
            "                        \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a343d956c.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fmember.example%2Fmember%2Fprivilege%3Fis_App%3Dtrue%26_privilege%3D1%26mp%3Dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 8," +
            "                    \"prefix\": 8," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1682," +
            "                    \"attr\": {" +
            "                        \"title\": \"轻疾绿通\"," +
            "                        \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e21031dd7d8.png\"," +
            "                        \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3a%2f%2fmember.example%2fmember%2fprivilege%3fis_App%3dtrue%26_privilege%3d11%26mp%3dapp.qsb.tab1\"," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 9," +
            "                    \"prefix\": 9," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1683," +
            "                    \"attr\": {" +
            "                        \"title\": \"保险优惠券\"," +
            "                        \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b2560ac42.png\"," +
            "                        \"action\": null," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }," +
            "                {" +
            "                    \"index\": 10," +
            "                    \"prefix\": 10," +
            "                    \"style\": 1008," +
            "                    \"rid\": 10," +
            "                    \"item_id\": 1684," +
            "                    \"attr\": {" +
            "                        \"title\": \"体检专享价\"," +
            "                        \"image\": \"https://images.example/template/qsb/test/picture/2019/02/e1b25629ebe.png\"," +
            "                        \"action\": null," +
            "                        \"show_tag\": false," +
            "                        \"tag_text\": null," +
            "                        \"tag_bg_color\": null," +
            "                        \"membership_type\": 1" +
            "                    }," +
            "                    \"rule_id\": 230," +
            "                    \"host_name\": \"10.8.14.10\"" +
            "                }" +
            "            ]," +
            "            \"attr\": {" +
            "                \"title\": \"会员特权\"," +
            "                \"silverex_to_silver_info\": {" +
            "                    \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e210b69d90b.jpg\"," +
            "                    \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=silver&status=0&channel=qsb_app\"" +
            "                }," +
            "                \"silverex_to_gold_info\": {" +
            "                    \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e1fd69fbed1.jpg\"," +
            "                    \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"" +
            "                }," +
            "                \"silver_to_silver_info\": {" +
            "                    \"image\": null," +
            "                    \"action\": null" +
            "                }," +
            "                \"silver_to_gold_info\": {" +
            "                    \"image\": \"https://images.example/template/qsb/test/picture/2019/03/e1fd69fbed1.jpg\"," +
            "                    \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"" +
            "                }," +
            "                \"goldex_to_silver_info\": {" +
            "                    \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3575a17f.png\"," +
            "                    \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"" +
            "                }," +
            "                \"goldex_to_gold_info\": {" +
            "                    \"image\": \"https://images.example/toolbox/test/picture/2019/02/e1a3575a17f.png\"," +
            "                    \"action\": \"https://member.example/member/payment?buy_type=4&member_symbol=gold&channel=qsb_app\"" +
            "                }," +
            "                \"gold_to_silver_info\": {" +
            "                    \"image\": null," +
            "                    \"action\": null" +
            "                }," +
            "                \"gold_to_gold_info\": {" +
            "                    \"image\": null," +
            "                    \"action\": null" +
            "                }" +
            "            }," +
            "            \"rule_id\": 230," +
            "            \"host_name\": \"10.8.14.10\"" +
            "        }" +
            "    ]" +
            "}" +
            "}";
}
