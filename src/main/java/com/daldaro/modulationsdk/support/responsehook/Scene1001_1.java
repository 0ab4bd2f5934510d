/*
 * Holds one fixed JSON response body as a string constant for the template layer to parse. The top
 * level carries errcode 0, errmsg "ok" and a data object whose templates array has four entries,
 * indexed 0 to 3, with styles 1005, 1007, 1006 and 1008. Each entry pairs layout numbers (index,
 * prefix, style, rid, item_id, rule_id) and a host_name with an attr object of display strings.
 * Entries can nest a templates array of child entries, so the structure is a two-level tree rather
 * than a flat list.
 */
package com.daldaro.modulationsdk.support.responsehook;

/**
 * Has no methods or state besides the constant, so any reader gets the same text and cannot change
 * it, since the field is final and strings are immutable.
 */
public class Scene1001_1 {

    /**
     * The two leaf entries (styles 1005 and 1006) carry an empty templates array, while style 1007
     * nests four children of style 1010 whose attr has image, title and action, and style 1008
     * nests three children of style 1009 whose attr has title, title_action, subTitle and content.
     * Child entries have no templates key at all, so a parser walking this tree has to treat that
     * key as optional. Item_id 966 appears on both the index 1 and index 2 entries, so item_id
     * alone does not single out one entry here; index and prefix hold the same number in every
     * entry.
     */
    public static final String MOCK = "{\n" +
            "  \"errcode\": 0, \n" +
            "  \"errmsg\": \"ok\", \n" +
            "  \"data\": {\n" +
            "    \"templates\": [\n" +
            "      {\n" +
            "        \"index\": 0, \n" +
            "        \"prefix\": 0, \n" +
            "        \"style\": 1005, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 957, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"title\": \"下午好\", \n" +
            "          \"subTitle1\": \"每天早上喝一杯水\", \n" +
            "          \"subTitle2\": \"温水可以排毒养颜哦\", \n" +
            "          \"action\": \"qsb:path/params\"\n" +
            "        }, \n" +
            "        \"rule_id\": 188, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 1, \n" +
            "        \"prefix\": 1, \n" +
            "        \"style\": 1007, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 966, \n" +
            "        \"templates\": [\n" +
            "          {\n" +
            "            \"index\": 0, \n" +
            "            \"prefix\": 0, \n" +
            "            \"style\": 1010, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 958, \n" +
            "            \"attr\": {\n" +
            "              \"image\": \"http://assets.example/qsc_health/qsbao/2018/11/e05a0fceee6.png\", \n" +
            "              \"title\": \"轻松互助\", \n" +
            "              \"action\": \"qsb:path/params\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }, \n" +
            "          {\n" +
            "            \"index\": 1, \n" +
            "            \"prefix\": 1, \n" +
            "            \"style\": 1010, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 959, \n" +
            "            \"attr\": {\n" +
            "              \"image\": \"http://assets.example/qsc_health/qsbao/2018/11/e05a0fceee6.png\", \n" +
            "              \"title\": \"在线咨询\", \n" +
            "              \"action\": \"qsb:path/params\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }, \n" +
            "          {\n" +
            "            \"index\": 2, \n" +
            "            \"prefix\": 2, \n" +
            "            \"style\": 1010, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 960, \n" +
            "            \"attr\": {\n" +
            "              \"image\": \"http://assets.example/qsc_health/qsbao/2018/11/e05a0fceee6.png\", \n" +
            "              \"title\": \"精选保障\", \n" +
            "              \"action\": \"qsb:path/params\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }, \n" +
            "          {\n" +
            "            \"index\": 3, \n" +
            "            \"prefix\": 3, \n" +
            "            \"style\": 1010, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 961, \n" +
            "            \"attr\": {\n" +
            "              \"image\": \"http://assets.example/qsc_health/qsbao/2018/11/e05a0fceee6.png\", \n" +
            "              \"title\": \"绿衣通道\", \n" +
            "              \"action\": \"qsb:path/params\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }\n" +
            "        ], \n" +
            "        \"attr\": {\n" +
            "          \"title\": \"每日一测\", \n" +
            "          \"title_action\": \"每日一测\", \n" +
            "          \"content\": \"这里是测试数据测试数据测试数据测试数据测试数据\", \n" +
            "          \"content_action\": \"每日一测\", \n" +
            "          \"subTitle\": \"测测你的心里健康指数\", \n" +
            "          \"bottomTitle\": \"1000人测试过\"\n" +
            "        }, \n" +
            "        \"rule_id\": 188, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 2, \n" +
            "        \"prefix\": 2, \n" +
            "        \"style\": 1006, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 966, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"title\": \"每日一测\", \n" +
            "          \"title_action\": \"每日一测\", \n" +
            "          \"content\": \"这里是测试数据测试数据测试数据测试数据测试数据\", \n" +
            "          \"content_action\": \"每日一测\", \n" +
            "          \"subTitle\": \"测测你的心里健康指数\", \n" +
            "          \"bottomTitle\": \"1000人测试过\"\n" +
            "        }, \n" +
            "        \"rule_id\": 188, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 3, \n" +
            "        \"prefix\": 3, \n" +
            "        \"style\": 1008, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 972, \n" +
            "        \"templates\": [\n" +
            "          {\n" +
            "            \"index\": 0, \n" +
            "            \"prefix\": 0, \n" +
            "            \"style\": 1009, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 973, \n" +
            "            \"attr\": {\n" +
            "              \"title\": \"步数\", \n" +
            "              \"title_action\": \"步数\", \n" +
            "              \"subTitle\": \"今天 下午 13:00\", \n" +
            "              \"content\": \"30000步\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }, \n" +
            "          {\n" +
            "            \"index\": 1, \n" +
            "            \"prefix\": 1, \n" +
            "            \"style\": 1009, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 974, \n" +
            "            \"attr\": {\n" +
            "              \"title\": \"睡眠\", \n" +
            "              \"title_action\": \"睡眠\", \n" +
            "              \"subTitle\": \"今天 下午 13:00\", \n" +
            "              \"content\": \"30000步\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }, \n" +
            "          {\n" +
            "            \"index\": 2, \n" +
            "            \"prefix\": 2, \n" +
            "            \"style\": 1009, \n" +
            "            \"rid\": 2, \n" +
            "            \"item_id\": 975, \n" +
            "            \"attr\": {\n" +
            "              \"title\": \"血压\", \n" +
            "              \"title_action\": \"血压\", \n" +
            "              \"subTitle\": \"今天 下午 13:00\", \n" +
            "              \"content\": \"30000步\"\n" +
            "            }, \n" +
            "            \"rule_id\": 188, \n" +
            "            \"host_name\": \"203.0.113.10\"\n" +
            "          }\n" +
            "        ], \n" +
            "        \"attr\": {\n" +
            "          \"title\": \"我的健康数据\", \n" +
            "          \"title_action\": \"我的健康数据\"\n" +
            "        }, \n" +
            "        \"rule_id\": 188, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";
}
