/*
 * Two-argument callback that picks one colour from ListItemColors according to the enabled flag.
 * It passes that colour and the captured content to ImageComposable.renderContent.
 */
package app.ui9;

public final class ColorLambda implements ai0.e_2 {
    /**
     * Chooses the colour pair invoke uses: 0 selects one pair, and every other value selects the
     * second.
     */
    public final int index;
    public final ListItemColors colors;
    public final boolean enabled;
    public final ai0.e_2 content;

    public ColorLambda(ListItemColors colors, boolean enabled, ai0.e_2 content, int index) {
        this.index = index;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0: {
                u1.o_2 $composer = (u1.o_2) p1;
                int $dirty = (int) p2;

                // Same skip test as ButtonLambda mode 0: when S returns false, V is called and
                // nothing is rendered.
                if (!$composer.S($dirty & 1, ($dirty & 3) != 2)) {
                    $composer.V();
                } else {
                    // Index 0: enabled uses pressedContentColor, otherwise hoveredContainerColor.
                    long contentColor = enabled ? colors.pressedContentColor : colors.hoveredContainerColor;
                    ImageComposable.renderContent(contentColor, content, $composer, 0);
                }

                return lh0.e0_2.a;
            }

            default: {
                u1.o_2 $composer2 = (u1.o_2) p1;
                int $dirty2 = (int) p2;

                if (!$composer2.S($dirty2 & 1, ($dirty2 & 3) != 2)) {
                    $composer2.V();
                } else {
                    // Any other index: enabled uses hoveredContentColor, otherwise
                    // focusedContainerColor.
                    long color2 = enabled ? colors.hoveredContentColor : colors.focusedContainerColor;
                    ImageComposable.renderContent(color2, content, $composer2, 0);
                }

                return lh0.e0_2.a;
            }
        }
    }
}
