// Stand-in for Media of the Giphy SDK (com.giphy.sdk), which no registry here serves: one GIF,
// sticker, text or emoji, with the free-form dictionary the app tags it with.
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

import java.util.HashMap;

public class Media {
    private final String id;
    private MediaType type;
    private final User user;
    private HashMap<String, String> userDictionary;
    private String title;
    private Images images;

    public Media(String id, MediaType type, User user) {
        this.id = id;
        this.type = type;
        this.user = user;
    }

    public Media(String id, MediaType type, User user, String title, Images images) {
        this(id, type, user);
        this.title = title;
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public Images getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public HashMap<String, String> getUserDictionary() {
        return userDictionary;
    }

    public void setUserDictionary(HashMap<String, String> userDictionary) {
        this.userDictionary = userDictionary;
    }
}
