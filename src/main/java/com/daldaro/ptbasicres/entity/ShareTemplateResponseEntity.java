/*
 * Describes one share scene: an id, a scene code and name, and its template kept as raw text. The
 * nested ShareTemplate type has per-channel share fields and holds no link to the scene that
 * contains it. All state is plain mutable strings with no validation.
 */
package com.daldaro.ptbasicres.entity;

public class ShareTemplateResponseEntity {

    private String id;
    private String sceneCode;
    private String sceneName;
    /**
     * Kept as an unparsed string, so any code needing channel fields must parse it itself; this
     * class never converts it into ShareTemplate objects.
     */
    private String shareTemplate;

    public String getId() {
        return id;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getShareTemplate() {
        return shareTemplate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
    }

    /**
     * Static, so it can be created without an outer instance; unlike ShareWordsEntity's channel
     * bean it has miniAppId and shareChannelCode but no firstResourceId.
     */
    public static class ShareTemplate {

        private String miniAppId;
        private String shareChannel;
        /**
         * Stored beside shareChannel as a separate string; nothing here keeps the two consistent.
         */
        private String shareChannelCode;
        private String shareDesc;
        private String shareUrl;
        private String shareImageUrl;
        private String shareTitle;

        public String getMiniAppId() {
            return miniAppId;
        }

        public String getShareChannel() {
            return shareChannel;
        }

        public String getShareChannelCode() {
            return shareChannelCode;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setMiniAppId(String miniAppId) {
            this.miniAppId = miniAppId;
        }

        public void setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
        }

        public void setShareChannelCode(String shareChannelCode) {
            this.shareChannelCode = shareChannelCode;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
