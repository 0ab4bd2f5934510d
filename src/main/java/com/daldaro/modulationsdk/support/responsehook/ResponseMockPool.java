/*
 * Serves fixed JSON response bodies keyed by scene, so a caller can use them in place of real
 * server replies. A static initializer fills one map once, when the class is first initialized. It
 * pairs the key SceneKeyUtil.getSceneId builds for scene 1000 and for scene 1001 with a JSON
 * string each: the 1000 body comes from Scene1000_1.MOCK and the 1001 body is written inline.
 * getMockResponse turns the scene of a SceneCommData into a key through the same getSceneId call
 * and reads the map, so registration and lookup match only because both go through that one
 * method. No shown code writes to the map after initialization.
 */
package com.daldaro.modulationsdk.support.responsehook;

import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.support.SceneKeyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers use the pool without creating an instance.
 */
public class ResponseMockPool {

    /**
     * Maps a scene key string to a complete JSON response body. It is a plain HashMap that holds
     * at most two entries, both put in the static block below, and a key with no entry makes get
     * return null. If getSceneId ever returned equal strings for 1000 and 1001, the second put
     * would replace the first body and the map would hold one entry.
     */
    private static final Map<String, String> mMockRequest = new HashMap<>();

    static {
        // Scene1000_1.MOCK is a static final String built only from concatenated literals, so Java
        // treats it as a compile-time constant and copies its value here. Reading it does not
        // require Scene1000_1 to be initialized first. This entry is registered before 1001, which
        // matters only if the two keys collide.
        mMockRequest.put(SceneKeyUtil.getSceneId(1000), Scene1000_1.MOCK);

        // The scene 1001 body uses the same envelope as the 1000 one: errcode 0, errmsg "ok" and a
        // data.templates array. Its four top-level entries have index and prefix 0 to 3, styles
        // 1005, 1007, 1006 and 1008 in that order, and rule_id 188 throughout. Entry 1 nests four
        // children of style 1010, each with image, title and action attributes. Entry 3 nests
        // three children of style 1009, each with title, title_action, subTitle and content.
        // Entries 0 and 2 have empty templates arrays. Index, style, rid and item_id are JSON
        // numbers at every level here, unlike the nested navigation items of the 1000 body, where
        // they are quoted strings.
        mMockRequest.put(SceneKeyUtil.getSceneId(1001), "{\n" +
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
                "              \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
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
                "              \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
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
                "              \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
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
                "              \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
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
                "}");
    }


    /**
     * Returns the stored JSON text for the scene in commData, or null when no body is registered
     * for that scene, so callers must check for null before treating the result as a response. The
     * string is returned exactly as stored, without parsing, and every call for the same scene
     * returns the same String instance from the map. For example, a commData whose scene is 1001
     * yields the inline body above, while scene 1002 yields null.
     */
    public static String getMockResponse(SceneCommData commData){
        // commData must not be null, because reading its scene field would throw
        // NullPointerException. The key must be derived exactly as in the static block, or the
        // lookup misses and returns null.
        String key = SceneKeyUtil.getSceneId(commData.scene);
        return mMockRequest.get(key);
    }


}
