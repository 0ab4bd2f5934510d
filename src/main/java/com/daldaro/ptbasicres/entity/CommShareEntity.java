/*
 * Models a response envelope for share settings: code, message, pk and a success flag around a
 * data object whose list holds, per entry, a list of per-channel settings and one common block.
 * All types are plain getters and setters with no validation or defaults, so unset objects stay
 * null and the flag stays false. Gson's SerializedName on the channel list lets it be read from
 * either key spelling.
 */
package com.daldaro.ptbasicres.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommShareEntity {

    private String responseCode;
    private ResponseData responseData;
    private String responsePk;
    private String responseMessage;
    /**
     * Primitive boolean, so an absent value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean responseStatus;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponsePk() {
        return responsePk;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public void setResponsePk(String responsePk) {
        this.responsePk = responsePk;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Callers reach entries through getResponseData().getData_list() and must null-check each
     * level, since neither is defaulted.
     */
    public static class ResponseData {
        /**
         * Without a SerializedName, default Gson naming matches this only to the key data_list.
         */
        private java.util.List<DataListBean> data_list;

        /**
         * Returns the stored reference, so edits to the returned list change this object.
         */
        public java.util.List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        /**
         * Pairs per-channel settings with one common block; nothing here merges them, so any
         * fallback from a channel to share_comm is left to the caller.
         */
        public static class DataListBean {

            /**
             * Gson reads this from share_channel or, if that is the key present, from
             * shareChannel; when writing it uses share_channel.
             */
            @SerializedName(alternate = "shareChannel", value = "share_channel")
            private java.util.List<ShareChannelBean> share_channel;
            /**
             * Matched only by the key share_comm under default naming, so a camelCase key leaves
             * it null.
             */
            private ShareCommBean share_comm;

            public java.util.List<ShareChannelBean> getShare_channel() {
                return share_channel;
            }

            public ShareCommBean getShare_comm() {
                return share_comm;
            }

            public void setShare_channel(java.util.List<ShareChannelBean> share_channel) {
                this.share_channel = share_channel;
            }

            public void setShare_comm(ShareCommBean share_comm) {
                this.share_comm = share_comm;
            }

            /**
             * Per-channel settings; compared with ShareWordsEntity's channel bean it adds
             * miniAppId.
             */
            public static class ShareChannelBean {

                private String shareChannel;
                private String firstResourceId;
                private String miniAppId;
                private String shareUrl;
                private String shareImageUrl;
                private String shareTitle;
                private String shareDesc;

                public String getShareChannel() {
                    return shareChannel;
                }

                public String getFirstResourceId() {
                    return firstResourceId;
                }

                public String getMiniAppId() {
                    return miniAppId;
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

                public String getShareDesc() {
                    return shareDesc;
                }

                public void setShareChannel(String shareChannel) {
                    this.shareChannel = shareChannel;
                }

                public void setFirstResourceId(String firstResourceId) {
                    this.firstResourceId = firstResourceId;
                }

                public void setMiniAppId(String miniAppId) {
                    this.miniAppId = miniAppId;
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

                public void setShareDesc(String shareDesc) {
                    this.shareDesc = shareDesc;
                }
            }

            /**
             * Only URL, title and image URL: no description, channel or firstResourceId field, so
             * it cannot stand in for ShareWordsEntity's common bean.
             */
            public static class ShareCommBean {

                private String shareUrl;
                private String shareTitle;
                private String shareImageUrl;

                public String getShareUrl() {
                    return shareUrl;
                }

                public String getShareTitle() {
                    return shareTitle;
                }

                public String getShareImageUrl() {
                    return shareImageUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public void setShareTitle(String shareTitle) {
                    this.shareTitle = shareTitle;
                }

                public void setShareImageUrl(String shareImageUrl) {
                    this.shareImageUrl = shareImageUrl;
                }
            }
        }
    }
}
