/*
 * Holds two shared ItemDiffCallback instances, built with codes 12 and 13.
 */
package app.music2;

import app.tasks2.ItemDiffCallback;

public abstract class VoiceoverDimens {

    public static final ItemDiffCallback smallSpacing = new ItemDiffCallback(12);
    public static final ItemDiffCallback largeSpacing = new ItemDiffCallback(13);
}
