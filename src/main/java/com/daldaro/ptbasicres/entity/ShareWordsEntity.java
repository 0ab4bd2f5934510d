/*
 * Holds share wording without a response envelope: one common block and a list of per-channel
 * blocks, all plain mutable beans. The channel list accepts either key spelling through Gson's
 * SerializedName, while share_comm is matched by its field name. Each type overrides toString; the
 * channel bean prints only three of its six fields.
 */
package com.daldaro.ptbasicres.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareWordsEntity {

    /**
     * Under default Gson naming only the key share_comm fills this; a shareComm key would leave it
     * null.
     */
    private ShareCommBean share_comm;
    /**
     * Gson accepts share_channel or shareChannel when reading and writes share_channel.
     */
    @SerializedName(alternate = "shareChannel", value = "share_channel")
    private List<ShareChannelBean> share_channel;

    public ShareCommBean getShare_comm() {
        return share_comm;
    }

    public List<ShareChannelBean> getShare_channel() {
        return share_channel;
    }

    public void setShare_comm(ShareCommBean share_comm) {
        this.share_comm = share_comm;
    }

    public void setShare_channel(List<ShareChannelBean> share_channel) {
        this.share_channel = share_channel;
    }

    /**
     * Uses the beans' and List's own toString, so output looks like
     * ShareWordsEntity{share_comm=ShareCommBean{...}, share_channel=[ShareChannelBean{...}]}, with
     * null parts printed as null.
     */
    @Override
    public String toString() {
        return "ShareWordsEntity{" +
                "share_comm=" + share_comm +
                ", share_channel=" + share_channel +
                '}';
    }

    public static class ShareCommBean {

        private String shareUrl;
        private String shareTitle;
        private String shareImageUrl;
        /**
         * Absent from CommShareEntity's common bean, so the two common types are not
         * interchangeable.
         */
        private String firstResourceId;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getFirstResourceId() {
            return firstResourceId;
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

        public void setFirstResourceId(String firstResourceId) {
            this.firstResourceId = firstResourceId;
        }

        @Override
        public String toString() {
            // Prints all four fields, single-quoted, in an order that differs from their
            // declaration.
            return "ShareCommBean{" +
                    "shareImageUrl='" + shareImageUrl + '\'' +
                    ", firstResourceId='" + firstResourceId + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    '}';
        }
    }

    /**
     * Same fields as CommShareEntity's channel bean minus miniAppId.
     */
    public static class ShareChannelBean {

        private String shareChannel;
        private String firstResourceId;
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

        @Override
        public String toString() {
            // Leaves out firstResourceId and both URLs, so two beans that print alike may still
            // hold different links.
            return "ShareChannelBean{" +
                    "shareTitle='" + shareTitle + '\'' +
                    ", shareDesc='" + shareDesc + '\'' +
                    ", shareChannel='" + shareChannel + '\'' +
                    '}';
        }
    }
}
