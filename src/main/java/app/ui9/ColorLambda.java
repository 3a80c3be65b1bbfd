package app.ui9;

import androidx.compose.runtime.Composer;

public final class ColorLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final ListItemColors colors;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 content;

    public ColorLambda(ListItemColors colors, boolean enabled, kotlin.jvm.functions.Function2 content, int index) {
        this.index = index;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // index 0 uses pressedContentColor when enabled, else hoveredContainerColor. Any other
        // index uses hoveredContentColor when enabled, else focusedContainerColor.
        switch (index) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $dirty = (int) p2;

                // When S returns false, V is called and nothing renders. S gets bit 0 of the flags
                // and whether bits 0-1 differ from 2.
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    long contentColor = enabled ? colors.pressedContentColor : colors.hoveredContainerColor;
                    ImageComposable.renderContent(contentColor, content, $composer, 0);
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {
                Composer $composer2 = (Composer) p1;
                int $dirty2 = (int) p2;

                if (!$composer2.shouldExecute(($dirty2 & 3) != 2, $dirty2 & 1)) {
                    $composer2.skipToGroupEnd();
                } else {
                    long color2 = enabled ? colors.hoveredContentColor : colors.focusedContainerColor;
                    ImageComposable.renderContent(color2, content, $composer2, 0);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
