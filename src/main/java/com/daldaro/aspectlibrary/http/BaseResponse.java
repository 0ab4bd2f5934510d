/*
 * Generic response envelope filled from the server reply, holding a status flag, a code, a
 * message, a numeric key and a typed data payload behind plain getters and setters.
 */
package com.daldaro.aspectlibrary.http;

public class BaseResponse<T> {

    private String responseCode;
    private T responseData;
    private String responseMessage;
    /**
     * Starts at 0 instead of null, so an instance built by either constructor reports 0 until a
     * key is set.
     */
    private Long responsePk = 0L;
    private Boolean responseStatus;

    public BaseResponse() {
    }

    /**
     * Builds a reply with no payload, such as a locally made status; responseData stays null and
     * responsePk stays 0.
     */
    public BaseResponse(Boolean flag, String responseCode, String message) {
        this.responseStatus = flag;
        this.responseCode = responseCode;
        this.responseMessage = message;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public T getResponseData() {
        return this.responseData;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public Long getResponsePk() {
        return this.responsePk;
    }

    public Boolean getResponseStatus() {
        return this.responseStatus;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponsePk(Long responsePk) {
        this.responsePk = responsePk;
    }

    public void setResponseStatus(Boolean responseStatus) {
        this.responseStatus = responseStatus;
    }
}
