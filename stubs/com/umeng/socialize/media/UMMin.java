package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's mini program card (not served by any registry here): the
 * fallback page, the mini program (user name and path) and what the card shows, kept as given.
 */
public class UMMin {
    private final String mWebUrl;
    private UMImage mThumb;
    private String mTitle;
    private String mDescription;
    private String mPath;
    private String mUserName;

    public UMMin(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    @Override
    public String toString() {
        return "UMMin{" + mUserName + mPath + ", " + mTitle + ", " + mWebUrl + "}";
    }
}
