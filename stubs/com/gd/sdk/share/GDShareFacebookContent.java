package com.gd.sdk.share;

/** Part of the stand-in for the GD SDK (see GDSDK): what a Facebook share posts. */
public class GDShareFacebookContent {
    private String imageURL;
    private String linkUrl;

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        return "image " + imageURL + ", link " + linkUrl;
    }
}
