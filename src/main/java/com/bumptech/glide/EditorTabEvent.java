package com.bumptech.glide;

/**
 * The app's own class that R8 merged into this package (not Glide's): the base of the editor's
 * tab events (SlidesListEvent, PreviewEvent, ...) and of the tab controller an EditorTabItem holds.
 */
public abstract class EditorTabEvent {
}
