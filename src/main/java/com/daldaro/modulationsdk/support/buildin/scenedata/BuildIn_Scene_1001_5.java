/*
 * Holds one fixed JSON document as a Java string constant; nothing here parses or changes it. The
 * document is a response envelope with errcode 0, errmsg "ok" and a data.templates array of eight
 * nodes, whose index and prefix both run 0 to 7. Every node in the tree has index, prefix, style,
 * rid, item_id, attr, rule_id and host_name. Each top-level node also nests its own templates
 * array of leaf nodes, from one child up to ten. Because the field is final and built only from
 * literals, every read returns the same text.
 */
package com.daldaro.modulationsdk.support.buildin.scenedata;

/**
 * The class declares no constructor, so the compiler supplies a public no-arg one, but instances
 * hold no state because the single static field is the whole payload. That field is a constant
 * expression, so javac copies its text into every class that references it, and an edit here
 * reaches those classes only once they are recompiled. One string constant must also fit in 65535
 * bytes of modified UTF-8, where each Chinese character costs three bytes, so adding nodes can
 * stop compilation. The literals contain non-ASCII text, so the build's source encoding must match
 * this file's encoding.
 */
public class BuildIn_Scene_1001_5 {
    /**
     * A reader of this JSON must allow for sibling nodes that differ in shape. Under the first
     * node, the children's index runs 0, 1, 2, 4 up to 9 while prefix runs 0 to 8, so the two
     * fields cannot be treated as equal; elsewhere they match. The last node's ten children use
     * style 10102, rid 101 and item_id 0, while every other node uses rid 10. In some articles
     * banner_url, media_cover and status_text are null, and in others they are empty arrays. The
     * id is the number 0 under style 1072 but the string "0" under style 1067.
     */
    public static final String DEFAULT = "{\n" +
            "    \"errcode\": 0,\n" +
            "    \"errmsg\": \"ok\",\n" +
            "    \"data\": {\n" +
            "        \"templates\": [\n" +
            "            {\n" +
            "                \"index\": 0,\n" +
            "                \"prefix\": 0,\n" +
            "                \"style\": 1063,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1703,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1072,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1818,\n" +
            "                        \"attr\": {\n" +
            "                            \"name\": \"会员日\",\n" +
            "                            \"per_send\": 500,\n" +
            "                            \"start_time\": 0,\n" +
            "                            \"end_time\": 0,\n" +
            "                            \"activity_type\": 0,\n" +
            "                            \"used_max\": 500,\n" +
            "                            \"id\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1072,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1818,\n" +
            "                        \"attr\": {\n" +
            "                            \"name\": \"会员日\",\n" +
            "                            \"per_send\": 500,\n" +
            "                            \"start_time\": 0,\n" +
            "                            \"end_time\": 0,\n" +
            "                            \"activity_type\": 0,\n" +
            "                            \"used_max\": 500,\n" +
            "                            \"id\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 1072,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1818,\n" +
            "                        \"attr\": {\n" +
            "                            \"name\": \"会员日\",\n" +
            "                            \"per_send\": 500,\n" +
            "                            \"start_time\": 0,\n" +
            "                            \"end_time\": 0,\n" +
            "                            \"activity_type\": 0,\n" +
            "                            \"used_max\": 500,\n" +
            "                            \"id\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 4,\n" +
            "                        \"prefix\": 3,\n" +
            "                        \"style\": 1066,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1811,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"元宝换豪礼\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 5,\n" +
            "                        \"prefix\": 4,\n" +
            "                        \"style\": 1067,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1812,\n" +
            "                        \"attr\": {\n" +
            "                            \"image_url\": \"https://static.example/template/xxx/test/picture/2019/05/e29ac6d7e0e.png\",\n" +
            "                            \"id\": \"0\",\n" +
            "                            \"name\": \"1元互助充值卡\",\n" +
            "                            \"mark\": \"官方豪礼\",\n" +
            "                            \"goods_type\": \"1\",\n" +
            "                            \"target_url\": \"https://www.baidu.com\",\n" +
            "                            \"stocks\": 100,\n" +
            "                            \"exchanged\": 10,\n" +
            "                            \"price\": 10,\n" +
            "                            \"ext_info\": \"兑换成功，点击查看。\",\n" +
            "                            \"action_title\": \"免费兑换\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 6,\n" +
            "                        \"prefix\": 5,\n" +
            "                        \"style\": 1067,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1812,\n" +
            "                        \"attr\": {\n" +
            "                            \"image_url\": \"https://static.example/template/qsb/test/picture/2019/05/e29ac6d7e0e.png\",\n" +
            "                            \"id\": \"0\",\n" +
            "                            \"name\": \"1元互助充值卡\",\n" +
            "                            \"mark\": \"官方豪礼\",\n" +
            "                            \"goods_type\": \"1\",\n" +
            "                            \"target_url\": \"https://www.baidu.com\",\n" +
            "                            \"stocks\": 100,\n" +
            "                            \"exchanged\": 10,\n" +
            "                            \"price\": 10,\n" +
            "                            \"ext_info\": \"兑换成功，点击查看。\",\n" +
            "                            \"action_title\": \"免费兑换\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 7,\n" +
            "                        \"prefix\": 6,\n" +
            "                        \"style\": 1067,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1812,\n" +
            "                        \"attr\": {\n" +
            "                            \"image_url\": \"https://static.example/template/qsb/test/picture/2019/05/e29ac6d7e0e.png\",\n" +
            "                            \"id\": \"0\",\n" +
            "                            \"name\": \"1元互助充值卡\",\n" +
            "                            \"mark\": \"官方豪礼\",\n" +
            "                            \"goods_type\": \"1\",\n" +
            "                            \"target_url\": \"https://www.baidu.com\",\n" +
            "                            \"stocks\": 100,\n" +
            "                            \"exchanged\": 10,\n" +
            "                            \"price\": 10,\n" +
            "                            \"ext_info\": \"兑换成功，点击查看。\",\n" +
            "                            \"action_title\": \"免费兑换\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 8,\n" +
            "                        \"prefix\": 7,\n" +
            "                        \"style\": 1067,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1812,\n" +
            "                        \"attr\": {\n" +
            "                            \"image_url\": \"https://static.example/template/qsb/test/picture/2019/05/e29ac6d7e0e.png\",\n" +
            "                            \"id\": \"0\",\n" +
            "                            \"name\": \"1元互助充值卡\",\n" +
            "                            \"mark\": \"官方豪礼\",\n" +
            "                            \"goods_type\": \"1\",\n" +
            "                            \"target_url\": \"https://www.baidu.com\",\n" +
            "                            \"stocks\": 100,\n" +
            "                            \"exchanged\": 10,\n" +
            "                            \"price\": 10,\n" +
            "                            \"ext_info\": \"兑换成功，点击查看。\",\n" +
            "                            \"action_title\": \"免费兑换\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 9,\n" +
            "                        \"prefix\": 8,\n" +
            "                        \"style\": 1067,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1813,\n" +
            "                        \"attr\": {\n" +
            "                            \"image_url\": \"https://static.example/template/qsb/test/picture/2019/05/e29e0766dfa.png\",\n" +
            "                            \"id\": \"0\",\n" +
            "                            \"name\": \"3元商城抵值券\",\n" +
            "                            \"mark\": \"官方豪礼\",\n" +
            "                            \"goods_type\": \"1\",\n" +
            "                            \"target_url\": \"https://www.baidu.com\",\n" +
            "                            \"stocks\": 0,\n" +
            "                            \"exchanged\": 100,\n" +
            "                            \"price\": 10,\n" +
            "                            \"ext_info\": \"兑换成功，点击查看。\",\n" +
            "                            \"action_title\": \"免费兑换\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"balance\": 120,\n" +
            "                    \"radio\": \"10\",\n" +
            "                    \"sum_total\": 2000,\n" +
            "                    \"used_max\": 30000,\n" +
            "                    \"sum_used\": 10000,\n" +
            "                    \"action\": \"https://member.example/member/ruleDetails\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 1,\n" +
            "                \"prefix\": 1,\n" +
            "                \"style\": 1042,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1704,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1043,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1705,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a357e9862.png\",\n" +
            "                            \"title\": \"健康评分\",\n" +
            "                            \"content\": \"--\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1043,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1706,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35815132.png\",\n" +
            "                            \"title\": \"饮食习惯\",\n" +
            "                            \"content\": \"--\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 1043,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1707,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35841edf.png\",\n" +
            "                            \"title\": \"运动习惯\",\n" +
            "                            \"content\": \"--\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"健康评估\",\n" +
            "                    \"actionTitle\": \"立即评估\",\n" +
            "                    \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 2,\n" +
            "                \"prefix\": 2,\n" +
            "                \"style\": 1044,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1708,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1040,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1709,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"早晨，吃饱又吃好\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35884594.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1040,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1710,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"午餐，营养又美味\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a358b4257.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 1040,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1711,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"晚餐，健康又吃少\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a358e3324.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"健康饮食\",\n" +
            "                    \"actionTitle\": \"一日三餐，我该怎么吃？\",\n" +
            "                    \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\",\n" +
            "                    \"isWork\": 0\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 3,\n" +
            "                \"prefix\": 3,\n" +
            "                \"style\": 1046,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1712,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1045,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1713,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"有氧运动\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a3595c17c.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1045,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1714,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"抗阻运动\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a3598ce12.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 1045,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1715,\n" +
            "                        \"attr\": {\n" +
            "                            \"title\": \"柔韧运动\",\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a359c0952.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"今日运动\",\n" +
            "                    \"actionTitle\": \"我该怎么运动？\",\n" +
            "                    \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fassessment%2Fassessment_index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 4,\n" +
            "                \"prefix\": 4,\n" +
            "                \"style\": 1039,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1716,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1048,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1717,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a9fdf4ff8.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fwenzhen%2Fhtml%2Fdoctor%2F%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1048,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1718,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/template/qsbao/test/picture/2019/02/e19546dd6c4.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fselfdiagnose%2Fself-diagnosis-index%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"家庭医生\",\n" +
            "                    \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a5c219a15.png\",\n" +
            "                    \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fwenzhen%2Fhtml%2Fdoctor%2Fapply.html%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 5,\n" +
            "                \"prefix\": 5,\n" +
            "                \"style\": 1049,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1719,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1050,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1720,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/template/qsb/test/picture/2019/05/e2bad68d0ab.png\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3a%2f%2fmember.example%2factivity%2f519%3fchannel%3dqsb_app\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"nop\": null\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 6,\n" +
            "                \"prefix\": 6,\n" +
            "                \"style\": 1051,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1722,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 1052,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1723,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35c7b533.png\",\n" +
            "                            \"title\": \"体检购买\",\n" +
            "                            \"action\": \"qsb://policy.qsb.com/main/activity/webview?url=https%3A%2F%2Fh5.example%2Fphysical%2Fhealthorder%3Fis_App%3Dtrue%26mp%3Dapp.qsb.tab2\"\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 1052,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1724,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35ca5f6f.png\",\n" +
            "                            \"title\": \"体检预约\",\n" +
            "                            \"action\": null,\n" +
            "                            \"isWork\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 1052,\n" +
            "                        \"rid\": 10,\n" +
            "                        \"item_id\": 1725,\n" +
            "                        \"attr\": {\n" +
            "                            \"image\": \"https://static.example/toolbox/test/picture/2019/02/e1a35cd2188.png\",\n" +
            "                            \"title\": \"报告解读\",\n" +
            "                            \"action\": null,\n" +
            "                            \"isWork\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"轻松体检\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"index\": 7,\n" +
            "                \"prefix\": 7,\n" +
            "                \"style\": 1034,\n" +
            "                \"rid\": 10,\n" +
            "                \"item_id\": 1765,\n" +
            "                \"templates\": [\n" +
            "                    {\n" +
            "                        \"index\": 0,\n" +
            "                        \"prefix\": 0,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22032,\n" +
            "                            \"id\": \"6aa71c0c7548fc951905171012243770\",\n" +
            "                            \"sid\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"title\": \"发布文章\",\n" +
            "                            \"fid_1\": \"6aa71c0c7548fc951904161722178987\",\n" +
            "                            \"fid_2\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 271,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 1502,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"channel_zypd\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"发布文章\",\n" +
            "                                \"sub_title\": \"收到\",\n" +
            "                                \"description\": \"顺丰速递发\",\n" +
            "                                \"publish_time\": null,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/05/e2ba39a322a.png\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_29eb07616d55e271\",\n" +
            "                                    \"author_name\": \"斯亚旦\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false,\n" +
            "                                    \"enable_goods\": true\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"goods_info\": {\n" +
            "                                    \"id\": 71,\n" +
            "                                    \"name\": \"快来发布个新商品吧\"\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=6aa71c0c7548fc951905171012243770\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1558059144,\n" +
            "                            \"update_time\": 1558587843,\n" +
            "                            \"publish_time\": 1558059144,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 1773,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 1,\n" +
            "                        \"prefix\": 1,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22030,\n" +
            "                            \"id\": \"19ef5303709ccf191905161928251322\",\n" +
            "                            \"sid\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"title\": \"无具体规格：2019下半年，iphoneSE重新上市了\",\n" +
            "                            \"fid_1\": \"19ef5303709ccf191903181132288206\",\n" +
            "                            \"fid_2\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 24,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 55,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"无具体规格：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"sub_title\": \"子标题：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"description\": \"描述：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"publish_time\": null,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/05/e2b83f31b3a.jpeg\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_47f150664fe7bcbf\",\n" +
            "                                    \"author_name\": \"奔跑的朱利安\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [\n" +
            "                                    {\n" +
            "                                        \"title\": \"士大夫沙发大师傅阿萨德安抚\",\n" +
            "                                        \"relate_article_id\": \"6aa71c0c7548fc951904161725446310\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false,\n" +
            "                                    \"enable_goods\": true\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": [],\n" +
            "                                    \"action\": []\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": [],\n" +
            "                                    \"collection_title\": [],\n" +
            "                                    \"collection_description\": [],\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": [],\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": [],\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": []\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": [],\n" +
            "                                    \"tips\": [],\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"goods_info\": {\n" +
            "                                    \"id\": 71,\n" +
            "                                    \"name\": \"快来发布个新商品吧\"\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=19ef5303709ccf191905161928251322\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1558006105,\n" +
            "                            \"update_time\": 1558346634,\n" +
            "                            \"publish_time\": 1558059078,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 79,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 2,\n" +
            "                        \"prefix\": 2,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22031,\n" +
            "                            \"id\": \"19ef5303709ccf191905161928503741\",\n" +
            "                            \"sid\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"title\": \"有具体规格：2019下半年，iphoneSE重新上市了\",\n" +
            "                            \"fid_1\": \"19ef5303709ccf191903181132288206\",\n" +
            "                            \"fid_2\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 53,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 314,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"有具体规格：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"sub_title\": \"子标题：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"description\": \"描述：2019下半年，iphoneSE重新上市了\",\n" +
            "                                \"publish_time\": null,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/05/e2b83f31b3a.jpeg\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_47f150664fe7bcbf\",\n" +
            "                                    \"author_name\": \"奔跑的朱利安\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [\n" +
            "                                    {\n" +
            "                                        \"title\": \"士大夫沙发大师傅阿萨德安抚\",\n" +
            "                                        \"relate_article_id\": \"6aa71c0c7548fc951904161725446310\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false,\n" +
            "                                    \"enable_goods\": true\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": [],\n" +
            "                                    \"action\": []\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": [],\n" +
            "                                    \"collection_title\": [],\n" +
            "                                    \"collection_description\": [],\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": [],\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": [],\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": []\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": [],\n" +
            "                                    \"tips\": [],\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"goods_info\": {\n" +
            "                                    \"id\": 62,\n" +
            "                                    \"name\": \"有具体规格的商品\"\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=19ef5303709ccf191905161928503741\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1558006130,\n" +
            "                            \"update_time\": 1558415110,\n" +
            "                            \"publish_time\": 1558006196,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 367,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 3,\n" +
            "                        \"prefix\": 3,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22000,\n" +
            "                            \"id\": \"6aa71c0c7548fc951904161722258182\",\n" +
            "                            \"sid\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"title\": \"阿斯蒂芬按时\",\n" +
            "                            \"fid_1\": \"6aa71c0c7548fc951904161722178987\",\n" +
            "                            \"fid_2\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 319,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 1741,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"阿斯蒂芬按时\",\n" +
            "                                \"sub_title\": null,\n" +
            "                                \"description\": null,\n" +
            "                                \"publish_time\": 1555406400,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/04/e25768a83ca.png\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_29eb07616d55e271\",\n" +
            "                                    \"author_name\": \"斯亚旦\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=6aa71c0c7548fc951904161722258182\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1555406545,\n" +
            "                            \"update_time\": 1558346674,\n" +
            "                            \"publish_time\": 1555406400,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 2060,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 4,\n" +
            "                        \"prefix\": 4,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22001,\n" +
            "                            \"id\": \"6aa71c0c7548fc951904161722273967\",\n" +
            "                            \"sid\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"title\": \"阿斯蒂芬按时\",\n" +
            "                            \"fid_1\": \"6aa71c0c7548fc951904161722178987\",\n" +
            "                            \"fid_2\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 70,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 391,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"阿斯蒂芬按时\",\n" +
            "                                \"sub_title\": null,\n" +
            "                                \"description\": null,\n" +
            "                                \"publish_time\": 1555406400,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/04/e25768a83ca.png\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_29eb07616d55e271\",\n" +
            "                                    \"author_name\": \"斯亚旦\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=6aa71c0c7548fc951904161722273967\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1555406547,\n" +
            "                            \"update_time\": 1557828672,\n" +
            "                            \"publish_time\": 1555406400,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 461,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 5,\n" +
            "                        \"prefix\": 5,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22005,\n" +
            "                            \"id\": \"6aa71c0c7548fc951904161725446310\",\n" +
            "                            \"sid\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"title\": \"士大夫沙发大师傅阿萨德安抚\",\n" +
            "                            \"fid_1\": \"6aa71c0c7548fc951904161722178987\",\n" +
            "                            \"fid_2\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 1,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 50,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 3,\n" +
            "                            \"set_num_14\": 229,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"士大夫沙发大师傅阿萨德安抚\",\n" +
            "                                \"sub_title\": \"水电费啊所发生的发送到发送到发省份\",\n" +
            "                                \"description\": null,\n" +
            "                                \"publish_time\": 1555406400,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/04/e2576a71272.png\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_29eb07616d55e271\",\n" +
            "                                    \"author_name\": \"斯亚旦\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=6aa71c0c7548fc951904161725446310\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1555406744,\n" +
            "                            \"update_time\": 1557391066,\n" +
            "                            \"publish_time\": 1555406400,\n" +
            "                            \"read_num_11\": 4,\n" +
            "                            \"read_num_14\": 279,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 6,\n" +
            "                        \"prefix\": 6,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 22006,\n" +
            "                            \"id\": \"6aa71c0c7548fc951904161738126865\",\n" +
            "                            \"sid\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"title\": \"是的发生g\",\n" +
            "                            \"fid_1\": \"6aa71c0c7548fc951904161722178987\",\n" +
            "                            \"fid_2\": \"media_out_29eb07616d55e271\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 0,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 22,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 0,\n" +
            "                            \"set_num_14\": 139,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"是的发生g\",\n" +
            "                                \"sub_title\": \"的双方各\",\n" +
            "                                \"description\": \"单反感受到\",\n" +
            "                                \"publish_time\": 1555406400,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/04/e2576ec3d45.jpg\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_29eb07616d55e271\",\n" +
            "                                    \"author_name\": \"斯亚旦\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"relate_info\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=6aa71c0c7548fc951904161738126865\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1555407492,\n" +
            "                            \"update_time\": 1558415118,\n" +
            "                            \"publish_time\": 1555406400,\n" +
            "                            \"read_num_11\": 0,\n" +
            "                            \"read_num_14\": 161,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 7,\n" +
            "                        \"prefix\": 7,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 12982,\n" +
            "                            \"id\": \"3773a11ed6ba68681903251758523688\",\n" +
            "                            \"sid\": \"media_out_b76c6df224b62060\",\n" +
            "                            \"title\": \"sfdsdf\",\n" +
            "                            \"fid_1\": \"3773a11ed6ba68681903251758527517\",\n" +
            "                            \"fid_2\": \"media_out_b76c6df224b62060\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 3,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 133,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 10,\n" +
            "                            \"set_num_14\": 728,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"channel_ysyy\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"sfdsdf\",\n" +
            "                                \"sub_title\": \"sdfsdf\",\n" +
            "                                \"description\": \"sdfsdf\",\n" +
            "                                \"publish_time\": 1553507880,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/03/e210ae0efde.jpeg\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_b76c6df224b62060\",\n" +
            "                                    \"author_name\": \"肾博士\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=3773a11ed6ba68681903251758523688\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 1,\n" +
            "                            \"create_time\": 1553507932,\n" +
            "                            \"update_time\": 1557828735,\n" +
            "                            \"publish_time\": 1553507880,\n" +
            "                            \"read_num_11\": 13,\n" +
            "                            \"read_num_14\": 861,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 8,\n" +
            "                        \"prefix\": 8,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 12960,\n" +
            "                            \"id\": \"19ef5303709ccf191903181132285997\",\n" +
            "                            \"sid\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"title\": \"sf\",\n" +
            "                            \"fid_1\": \"19ef5303709ccf191903181132288206\",\n" +
            "                            \"fid_2\": \"media_out_47f150664fe7bcbf\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 1,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 36,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 2,\n" +
            "                            \"set_num_14\": 215,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"\",\n" +
            "                            \"channel_3\": \"\",\n" +
            "                            \"channel_4\": \"\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"sf\",\n" +
            "                                \"sub_title\": null,\n" +
            "                                \"description\": null,\n" +
            "                                \"publish_time\": 1552879140,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/03/e1f9492b531.jpg\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_47f150664fe7bcbf\",\n" +
            "                                    \"author_name\": \"奔跑的朱利安\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=19ef5303709ccf191903181132285997\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 0,\n" +
            "                            \"create_time\": 1552879948,\n" +
            "                            \"update_time\": 1556176690,\n" +
            "                            \"publish_time\": 1552879140,\n" +
            "                            \"read_num_11\": 3,\n" +
            "                            \"read_num_14\": 251,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"index\": 9,\n" +
            "                        \"prefix\": 9,\n" +
            "                        \"style\": 10102,\n" +
            "                        \"rid\": 101,\n" +
            "                        \"item_id\": 0,\n" +
            "                        \"attr\": {\n" +
            "                            \"index\": 12645,\n" +
            "                            \"id\": \"7899752e8ba89de41903151618295277\",\n" +
            "                            \"sid\": \"media_out_1c0dde819757c394\",\n" +
            "                            \"title\": \"围殴居委\",\n" +
            "                            \"fid_1\": \"7899752e8ba89de41903151618296050\",\n" +
            "                            \"fid_2\": \"media_out_1c0dde819757c394\",\n" +
            "                            \"fid_3\": \"\",\n" +
            "                            \"fid_4\": \"\",\n" +
            "                            \"fid_5\": \"\",\n" +
            "                            \"fid_6\": \"\",\n" +
            "                            \"fid_7\": \"\",\n" +
            "                            \"fid_8\": \"\",\n" +
            "                            \"fid_9\": \"\",\n" +
            "                            \"fid_10\": \"\",\n" +
            "                            \"eid_1\": \"community_news\",\n" +
            "                            \"eid_2\": \"\",\n" +
            "                            \"eid_3\": \"\",\n" +
            "                            \"eid_4\": \"\",\n" +
            "                            \"eid_5\": \"\",\n" +
            "                            \"eid_6\": \"\",\n" +
            "                            \"eid_7\": \"\",\n" +
            "                            \"eid_8\": \"\",\n" +
            "                            \"eid_9\": \"\",\n" +
            "                            \"eid_10\": \"\",\n" +
            "                            \"count_num_1\": 0,\n" +
            "                            \"count_num_2\": 0,\n" +
            "                            \"count_num_3\": 0,\n" +
            "                            \"count_num_4\": 0,\n" +
            "                            \"count_num_5\": 0,\n" +
            "                            \"count_num_6\": 0,\n" +
            "                            \"count_num_7\": 0,\n" +
            "                            \"count_num_8\": 0,\n" +
            "                            \"count_num_9\": 0,\n" +
            "                            \"count_num_10\": 0,\n" +
            "                            \"count_num_11\": 4,\n" +
            "                            \"count_num_12\": 0,\n" +
            "                            \"count_num_13\": 0,\n" +
            "                            \"count_num_14\": 1002,\n" +
            "                            \"count_num_15\": 0,\n" +
            "                            \"count_num_16\": 0,\n" +
            "                            \"count_num_17\": 0,\n" +
            "                            \"set_num_11\": 2,\n" +
            "                            \"set_num_14\": 377,\n" +
            "                            \"set_num_17\": 0,\n" +
            "                            \"channel_1\": \"channel_zxyx\",\n" +
            "                            \"channel_2\": \"channel_zlqy\",\n" +
            "                            \"channel_3\": \"channel_ysyy\",\n" +
            "                            \"channel_4\": \"channel_zypd\",\n" +
            "                            \"channel_5\": \"\",\n" +
            "                            \"channel_6\": \"\",\n" +
            "                            \"channel_7\": \"\",\n" +
            "                            \"channel_8\": \"\",\n" +
            "                            \"channel_9\": \"\",\n" +
            "                            \"channel_10\": \"\",\n" +
            "                            \"channel_11\": \"\",\n" +
            "                            \"channel_12\": \"\",\n" +
            "                            \"channel_13\": \"\",\n" +
            "                            \"channel_14\": \"\",\n" +
            "                            \"channel_15\": \"\",\n" +
            "                            \"channel_16\": \"\",\n" +
            "                            \"channel_17\": \"\",\n" +
            "                            \"channel_18\": \"\",\n" +
            "                            \"channel_19\": \"\",\n" +
            "                            \"channel_20\": \"\",\n" +
            "                            \"status\": 2,\n" +
            "                            \"status_fake\": 0,\n" +
            "                            \"status_self\": 0,\n" +
            "                            \"status_top\": 0,\n" +
            "                            \"status_hot\": 0,\n" +
            "                            \"status_self_zan\": 0,\n" +
            "                            \"status_self_favorite\": 0,\n" +
            "                            \"content_type\": 4,\n" +
            "                            \"content\": {\n" +
            "                                \"title\": \"围殴居委\",\n" +
            "                                \"sub_title\": \"玩儿\",\n" +
            "                                \"description\": \"沃尔沃\",\n" +
            "                                \"publish_time\": 1552637760,\n" +
            "                                \"article_info\": {\n" +
            "                                    \"thumb_images\": [\n" +
            "                                        {\n" +
            "                                            \"url\": \"https://static.example/sso/test/picture/2019/03/e1f044d10ae.png\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"article_type\": \"t\",\n" +
            "                                    \"article_style\": \"t_1\"\n" +
            "                                },\n" +
            "                                \"author_info\": {\n" +
            "                                    \"author_type\": \"media\",\n" +
            "                                    \"author_id\": \"media_out_1c0dde819757c394\",\n" +
            "                                    \"author_name\": \"亲子育儿部落\",\n" +
            "                                    \"author_avatar\": \"https://avatars.example/qsc_health/default_header.png\"\n" +
            "                                },\n" +
            "                                \"tag\": [],\n" +
            "                                \"content\": \"\",\n" +
            "                                \"activity_control\": {\n" +
            "                                    \"enable_top_banner\": false,\n" +
            "                                    \"enable_top_app\": true,\n" +
            "                                    \"enable_share\": true,\n" +
            "                                    \"enable_favorite\": true,\n" +
            "                                    \"enable_questionnaire\": false\n" +
            "                                },\n" +
            "                                \"top_banner_info\": {\n" +
            "                                    \"banner_url\": null,\n" +
            "                                    \"action\": null\n" +
            "                                },\n" +
            "                                \"share_info\": {\n" +
            "                                    \"share_title\": null,\n" +
            "                                    \"share_content\": null,\n" +
            "                                    \"share_image\": null,\n" +
            "                                    \"share_url\": null\n" +
            "                                },\n" +
            "                                \"collection_info\": {\n" +
            "                                    \"collection_id\": null,\n" +
            "                                    \"collection_title\": null,\n" +
            "                                    \"collection_description\": null,\n" +
            "                                    \"collection_amount\": 1,\n" +
            "                                    \"collection_index\": 1\n" +
            "                                },\n" +
            "                                \"media_content\": {\n" +
            "                                    \"media_cover\": null,\n" +
            "                                    \"media_time\": 0,\n" +
            "                                    \"mp4_ld_size\": 0,\n" +
            "                                    \"mp4_ld_url\": null,\n" +
            "                                    \"mp3_size\": 0,\n" +
            "                                    \"mp3_url\": null\n" +
            "                                },\n" +
            "                                \"questionnaire_info\": {\n" +
            "                                    \"status\": 0,\n" +
            "                                    \"status_text\": null,\n" +
            "                                    \"tips\": null,\n" +
            "                                    \"style\": 1,\n" +
            "                                    \"group\": 0,\n" +
            "                                    \"wx_id\": null,\n" +
            "                                    \"wx_qrcode\": null,\n" +
            "                                    \"topics\": []\n" +
            "                                },\n" +
            "                                \"url\": \"https://articles.example/sns/sns_article_web/article-detail/?id=7899752e8ba89de41903151618295277\"\n" +
            "                            },\n" +
            "                            \"collection_index\": 0,\n" +
            "                            \"create_time\": 1552637909,\n" +
            "                            \"update_time\": 1558415127,\n" +
            "                            \"publish_time\": 1552637760,\n" +
            "                            \"read_num_11\": 6,\n" +
            "                            \"read_num_14\": 1379,\n" +
            "                            \"read_num_17\": 0\n" +
            "                        },\n" +
            "                        \"rule_id\": 234,\n" +
            "                        \"host_name\": \"10.8.14.10\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"attr\": {\n" +
            "                    \"title\": \"健康资讯\",\n" +
            "                    \"actionTitle\": \"更多\",\n" +
            "                    \"action\": \"qsb://policy.qsb.com/main/activity/module?scene=2000&subscene=1&type=template_news_list&title=健康资讯\"\n" +
            "                },\n" +
            "                \"rule_id\": 234,\n" +
            "                \"host_name\": \"10.8.14.10\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}";
}
