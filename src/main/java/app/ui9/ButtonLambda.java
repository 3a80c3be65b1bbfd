package app.ui9;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function2 overlineContent;
    public final kotlin.jvm.functions.Function2 headlineContent;
    public final ComposableLambda leadingContent;
    public final kotlin.jvm.functions.Function2 supportingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final ListItemPaddings paddings;

    public ButtonLambda(kotlin.jvm.functions.Function2 overlineContent, kotlin.jvm.functions.Function2 headlineContent, ComposableLambda leadingContent, kotlin.jvm.functions.Function2 supportingContent, kotlin.jvm.functions.Function2 trailingContent, ListItemPaddings paddings, int mode) {

        // This constructor ignores its mode argument and always sets mode 1.
        this.mode = 1;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.leadingContent = leadingContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.paddings = paddings;
    }

    /**
     * This overload always yields mode 0.
     */
    public ButtonLambda(ComposableLambda overlineContent, ComposableLambda headlineContent, ComposableLambda leadingContent, ComposableLambda supportingContent, ComposableLambda trailingContent, ListItemPaddings paddings) {

        this.mode = 0;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.leadingContent = leadingContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.paddings = paddings;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $dirty = (int) p2;

                // Mode 0 renders only when S returns true, and it passes the fixed flag value 384.
                if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    ListItemDefaults.ProvideListItemContent(overlineContent, headlineContent, leadingContent, supportingContent, trailingContent, paddings, $composer, 384);
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {
                Composer $composer2 = (Composer) p1;
                int $dirty2 = (int) p2;

                // Mode 1 never consults S and always renders, with flags from H(385). Its dirty
                // argument is not used.
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                kotlin.jvm.functions.Function2 overlineContent2 = this.overlineContent;
                kotlin.jvm.functions.Function2 headlineContent2 = this.headlineContent;
                ComposableLambda leadingContent2 = this.leadingContent;
                kotlin.jvm.functions.Function2 supportingContent2 = this.supportingContent;
                kotlin.jvm.functions.Function2 trailingContent2 = this.trailingContent;
                ListItemDefaults.ProvideListItemContent(overlineContent2, headlineContent2, leadingContent2, supportingContent2, trailingContent2, paddings, $composer2, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
