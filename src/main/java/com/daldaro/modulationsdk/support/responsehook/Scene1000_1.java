/*
 * Supplies one fixed JSON response body for scene 1000 as a string constant. ResponseMockPool
 * stores it under the key SceneKeyUtil.getSceneId(1000) and returns it from getMockResponse. The
 * body uses the same envelope as the scene 1001 body: errcode 0, errmsg "ok" and a data.templates
 * array. Here that array holds five top-level entries, all style 1001 with rule_id 187 and rid 2,
 * ordered by index and prefix 0 to 4. Each entry describes one tab through its bottom_tab,
 * top_navigation and center attributes. Nothing is computed at run time; the whole text is fixed
 * when the code is compiled.
 */
package com.daldaro.modulationsdk.support.responsehook;

/**
 * Declares no methods and holds no state besides MOCK. Because MOCK is a compile-time constant,
 * the compiler copies its value into every class that reads it. Changing the text therefore means
 * recompiling those readers too, or they keep the old copy.
 */
public class Scene1000_1 {
    /**
     * The entries carry item_id 985, 986, 992, 987 and 989 in index order, so item_id does not
     * follow position. Each bottom_tab has a title, the same pair of color strings for the normal
     * and selected states, null icon and icon_selected, and large_icon as the string "0".
     * top_navigation.type is "scroll" at indices 0 and 2, each with one nested item of style
     * "1011", and "fixed" at 1, 3 and 4, each with one nested item of style "1012".
     * center.view_type joins a kind and an argument with @: template_list at indices 0 and 4,
     * webview at 1 and 3, and local at 2. view_params is "reversed" in all five entries.
     */
    public static final String MOCK = "{\n" +
            "  \"errcode\": 0, \n" +
            "  \"errmsg\": \"ok\", \n" +
            "  \"data\": {\n" +
            "    \"templates\": [\n" +
            "      {\n" +
            "        \"index\": 0, \n" +
            "        \"prefix\": 0, \n" +
            "        \"style\": 1001, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 985, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"bottom_tab\": {\n" +
            "            \"title\": \"首页\", \n" +
            "            \"title_color\": \"#C0BEC3\", \n" +
            "            \"title_color_selected\": \"#0098FF\", \n" +
            "            \"icon\": null, \n" +
            "            \"icon_selected\": null, \n" +
            "            \"large_icon\": \"0\"\n" +
            "          }, \n" +
            "          \"top_navigation\": {\n" +
            "            \"type\": \"scroll\", \n" +
            "            \"templates\": [\n" +
            "              {\n" +
            "                \"index\": \"0\", \n" +
            "                \"style\": \"1011\", \n" +
            "                \"rid\": \"1011\", \n" +
            "                \"item_id\": \"1\", \n" +
            "                \"attr\": {\n" +
            "                  \"title\": \"首页\", \n" +
            "                  \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
            "                  \"action\": \"http://www.baidu.com\"\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }, \n" +
            "          \"center\": {\n" +
            "            \"view_type\": \"template_list@1001_1\", \n" +
            "            \"view_params\": \"reversed\"\n" +
            "          }\n" +
            "        }, \n" +
            "        \"rule_id\": 187, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 1, \n" +
            "        \"prefix\": 1, \n" +
            "        \"style\": 1001, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 986, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"bottom_tab\": {\n" +
            "            \"title\": \"健康\", \n" +
            "            \"title_color\": \"#C0BEC3\", \n" +
            "            \"title_color_selected\": \"#0098FF\", \n" +
            "            \"icon\": null, \n" +
            "            \"icon_selected\": null, \n" +
            "            \"large_icon\": \"0\"\n" +
            "          }, \n" +
            "          \"top_navigation\": {\n" +
            "            \"type\": \"fixed\", \n" +
            "            \"templates\": [\n" +
            "              {\n" +
            "                \"index\": \"0\", \n" +
            "                \"style\": \"1012\", \n" +
            "                \"rid\": \"1012\", \n" +
            "                \"item_id\": \"1\", \n" +
            "                \"attr\": {\n" +
            "                  \"title\": \"健康\", \n" +
            "                  \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
            "                  \"action\": \"https://www.so.com\"\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }, \n" +
            "          \"center\": {\n" +
            "            \"view_type\": \"webview@https://m.sm.cn\", \n" +
            "            \"view_params\": \"reversed\"\n" +
            "          }\n" +
            "        }, \n" +
            "        \"rule_id\": 187, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 2, \n" +
            "        \"prefix\": 2, \n" +
            "        \"style\": 1001, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 992, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"bottom_tab\": {\n" +
            "            \"title\": \"本地\", \n" +
            "            \"title_color\": \"#C0BEC3\", \n" +
            "            \"title_color_selected\": \"#0098FF\", \n" +
            "            \"icon\": null, \n" +
            "            \"icon_selected\": null, \n" +
            "            \"large_icon\": \"0\"\n" +
            "          }, \n" +
            "          \"top_navigation\": {\n" +
            "            \"type\": \"scroll\", \n" +
            "            \"templates\": [\n" +
            "              {\n" +
            "                \"index\": \"0\", \n" +
            "                \"style\": \"1011\", \n" +
            "                \"rid\": \"1011\", \n" +
            "                \"item_id\": \"1\", \n" +
            "                \"attr\": {\n" +
            "                  \"title\": \"本地页面\", \n" +
            "                  \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
            "                  \"action\": \"http://www.baidu.com\"\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }, \n" +
            "          \"center\": {\n" +
            "            \"view_type\": \"local@mine\", \n" +
            "            \"view_params\": \"reversed\"\n" +
            "          }\n" +
            "        }, \n" +
            "        \"rule_id\": 187, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 3, \n" +
            "        \"prefix\": 3, \n" +
            "        \"style\": 1001, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 987, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"bottom_tab\": {\n" +
            "            \"title\": \"保险\", \n" +
            "            \"title_color\": \"#C0BEC3\", \n" +
            "            \"title_color_selected\": \"#0098FF\", \n" +
            "            \"icon\": null, \n" +
            "            \"icon_selected\": null, \n" +
            "            \"large_icon\": \"0\"\n" +
            "          }, \n" +
            "          \"top_navigation\": {\n" +
            "            \"type\": \"fixed\", \n" +
            "            \"templates\": [\n" +
            "              {\n" +
            "                \"index\": \"0\", \n" +
            "                \"style\": \"1012\", \n" +
            "                \"rid\": \"1012\", \n" +
            "                \"item_id\": \"1\", \n" +
            "                \"attr\": {\n" +
            "                  \"title\": \"保险\", \n" +
            "                  \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
            "                  \"action\": \"https://www.baidu.com\"\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }, \n" +
            "          \"center\": {\n" +
            "            \"view_type\": \"webview@https://www.baidu.com\", \n" +
            "            \"view_params\": \"reversed\"\n" +
            "          }\n" +
            "        }, \n" +
            "        \"rule_id\": 187, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }, \n" +
            "      {\n" +
            "        \"index\": 4, \n" +
            "        \"prefix\": 4, \n" +
            "        \"style\": 1001, \n" +
            "        \"rid\": 2, \n" +
            "        \"item_id\": 989, \n" +
            "        \"templates\": [ ], \n" +
            "        \"attr\": {\n" +
            "          \"bottom_tab\": {\n" +
            "            \"title\": \"我的\", \n" +
            "            \"title_color\": \"#C0BEC3\", \n" +
            "            \"title_color_selected\": \"#0098FF\", \n" +
            "            \"icon\": null, \n" +
            "            \"icon_selected\": null, \n" +
            "            \"large_icon\": \"0\"\n" +
            "          }, \n" +
            "          \"top_navigation\": {\n" +
            "            \"type\": \"fixed\", \n" +
            "            \"templates\": [\n" +
            "              {\n" +
            "                \"index\": \"0\", \n" +
            "                \"style\": \"1012\", \n" +
            "                \"rid\": \"1012\", \n" +
            "                \"item_id\": \"1\", \n" +
            "                \"attr\": {\n" +
            "                  \"title\": \"我的\", \n" +
            "                  \"image\": \"http://static.example/images/e05a0fceee6.png\", \n" +
            "                  \"action\": \"http://www.baidu.com\"\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }, \n" +
            "          \"center\": {\n" +
            "            \"view_type\": \"template_list@1001_4\", \n" +
            "            \"view_params\": \"reversed\"\n" +
            "          }\n" +
            "        }, \n" +
            "        \"rule_id\": 187, \n" +
            "        \"host_name\": \"203.0.113.10\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";
}
