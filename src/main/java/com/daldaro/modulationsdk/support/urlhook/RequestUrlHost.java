/*
 * Supplies endpoint URLs as fixed strings; getFoodChangeUrl joins track_id by plain concatenation,
 * so a null argument ends the URL with the text null.
 */
package com.daldaro.modulationsdk.support.urlhook;

public class RequestUrlHost {

    public static final String TEMPLATE_URL_DEV = "http://template-dev.example";

    public static String getCollectionsUrl(){
        return "https://api-sns.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user?eid_1=community_news";
    }

    public static String getNewsUrl(){
        return "https://api-sns.example/api/sns/sns_4_media_2_media_community_article/list?eid_1=community_news&channel_3=channel_ysyy&product=qsb&os=android";
    }

    /**
     * Returns the dev template host constant rather than a separate address.
     */
    public static String getUnTemplateUrl(){
        return TEMPLATE_URL_DEV;
    }

    public static String getFoodChangeUrl(String track_id){
        return "https://api-toolbox.example/api/system/External/change?track_id="+track_id;
    }
}
