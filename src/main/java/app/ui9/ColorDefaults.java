package app.ui9;

import java.util.List;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.unmangled.Colors;

public abstract class ColorDefaults {
    public static final List defaultColorList;
    public static final long defaultAlpha;

    static {
        // Two-entry list kept in this order, first entry then second. defaultAlpha is a separate
        // third color outside the list.
        Color[] items = new Color[2];
        long color = ColorKt.Color(0xFFF82BE0L);
        items[0] = Colors.box(color);
        color = ColorKt.Color(0xFF411CC6L);
        items[1] = Colors.box(color);
        defaultColorList = kotlin.collections.CollectionsKt.listOf(items);
        defaultAlpha = ColorKt.Color(0xFFE8E8E8L);
    }
}
