// Stand-in for User of the Giphy SDK (com.giphy.sdk), which no registry here serves: the author
// of a GIF as the app shows it.
package com.giphy.sdk.core.models;

public class User {
    private final String username;
    private final String displayName;
    private final String description;
    private final String avatarUrl;
    private final String bannerUrl;
    private final boolean verified;

    public User(String username, String displayName, String description, String avatarUrl,
            String bannerUrl, boolean verified) {
        this.username = username;
        this.displayName = displayName;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.bannerUrl = bannerUrl;
        this.verified = verified;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public boolean getVerified() {
        return verified;
    }
}
