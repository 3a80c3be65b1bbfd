// Stand-in for Images of the Giphy SDK (com.giphy.sdk), which no registry here serves: the
// renditions of one media (only the original is kept here).
package com.giphy.sdk.core.models;

public class Images {
    private final Image original;

    public Images(Image original) {
        this.original = original;
    }

    public Image getOriginal() {
        return original;
    }
}
