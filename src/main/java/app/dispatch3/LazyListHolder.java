/*
 * Holds two ColorPickerState slots, and createLayout builds a LayoutNodeElement modifier from
 * trailingItems.
 */
package app.dispatch3;

import app.ui.modifier.Modifier2;

import app.runtime.ColorPickerState;

public final class LazyListHolder {


    public ColorPickerState trailingItems;

    public ColorPickerState leadingItems;

    public static Modifier2 createLayout(LazyListHolder propertiesModifier) {
        ColorPickerState trailingItems = propertiesModifier.trailingItems;
        return new LayoutNodeElement(trailingItems);
    }
}
