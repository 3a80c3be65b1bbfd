// Stand-in for MediaType of the Giphy SDK (com.giphy.sdk), which no registry here serves.
package com.giphy.sdk.core.models.enums;

public enum MediaType {
    gif, sticker, text, emoji, video
}
