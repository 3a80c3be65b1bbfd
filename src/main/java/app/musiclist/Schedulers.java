/*
 * Holds two shared ItemDiffCallback instances, built with different variant arguments.
 */
package app.musiclist;

import app.adapter.ItemDiffCallback;

public abstract class Schedulers {
    public static final ItemDiffCallback IO = new ItemDiffCallback(14);
    public static final ItemDiffCallback DEFAULT = new ItemDiffCallback(15);
}
