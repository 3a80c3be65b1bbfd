package app.dispatch3;


import app.runtime.ColorPickerState;
import androidx.compose.ui.Modifier;

public final class LazyListHolder {


    public ColorPickerState trailingItems;

    public ColorPickerState leadingItems;

    /**
     * The holder must be non-null. A null trailingItems is handed to the node unchanged, and
     * leadingItems plays no part in the node.
     */
    public static Modifier createLayout(LazyListHolder propertiesModifier) {
        ColorPickerState trailingItems = propertiesModifier.trailingItems;
        return new LayoutNodeElement(trailingItems);
    }
}
