/*
 * Deprecated Gson holder for a share URL and an embed URL.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

/**
 * Device view URLs
 */
@Deprecated
public class DeviceViewUrls {

    /**
     * Share view URL
     */
    @SerializedName("share_url")
    public final String shareUrl;
    /**
     * Embed view URL
     */
    @SerializedName("embed_url")
    public final String embedUrl;

    /**
     * Takes the embed URL first, the reverse of the field order; MovementStatus builds one with
     * both values null.
     */
    public DeviceViewUrls(String embedUrl, String shareUrl) {
        this.embedUrl = embedUrl;
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        return "DeviceViewUrls{" +
                "embedUrl='" + embedUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
