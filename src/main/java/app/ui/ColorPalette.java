package app.ui;

import java.util.List;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.unmangled.Colors;

public abstract class ColorPalette {
    public static final List swatches;
    public static final long primaryColor;

    static {
        // Two swatches, each converted by p2.y_2.d. The list keeps the order written here.
        List colors = kotlin.collections.CollectionsKt.listOf(new Color[] {
                Colors.box(ColorKt.Color(4294454240L)),
                Colors.box(ColorKt.Color(4282457286L))
        });
        swatches = colors;
        long primary = ColorKt.Color(4293454056L);
        primaryColor = primary;
    }
}
