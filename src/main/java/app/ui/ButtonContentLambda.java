/*
 * Composable content lambda that dispatches on kind to one of five renderers, passing each the
 * stored data object, two booleans and a callback. The first constructor fixes kind 0, which wraps
 * content in a colored box chosen from a color set. The other constructors set kind 1 (loading
 * progress) or a value chosen by the caller, which selects the language-option, model-group or
 * model-option renderer. The delegating branches never read the second invoke argument; they pass
 * updateChangedFlags(1) instead.
 */
package app.ui;

import ai.generation.AIImageModel;
import ai.generation.AIImageModelGroup;
import ai.videoloading.LoadingProgressState;
import app.base.FieldCallback;
import app.base.Unit;
import app.bottomsheets.ModelSelectorComposables;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function0;
import app.functions.Function2;
import app.ui.actions.ComposableLambda;
import app.ui.screens.LanguageSheets;
import com.google.android.gms.internal.measurement.c5_2;
import rx.ItemModel;

public final class ButtonContentLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final boolean checked;
    public final boolean enabled;
    public final FieldCallback content;

    /**
     * Kind 0 expects data to be a CustomListItemColors and content to be a ComposableLambda;
     * invoke casts both back.
     */
    public ButtonContentLambda(CustomListItemColors colors, boolean checked, boolean enabled, ComposableLambda content) {
        this.kind = 0;
        this.data = colors;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * kind chooses the branch in invoke: 2 expects an ItemModel, 3 an AIImageModelGroup, and any
     * value above 3 an AIImageModel. If data does not match, invoke throws ClassCastException.
     * Passing 0 or 1 makes invoke cast data and content to those branches' types instead.
     */
    public ButtonContentLambda(Object data, boolean checked, boolean enabled, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * The retry callback is stored in content, and invoke passes it to the progress renderer as a
     * Function0.
     */
    public ButtonContentLambda(boolean checked, LoadingProgressState progress, boolean enabled, Function0 onRetry, int flags) {
        this.kind = 1;
        this.checked = checked;
        this.data = progress;
        this.enabled = enabled;
        this.content = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // Bit 0 of $changed, together with whether the low two bits differ from 2, decides
                // whether the composer runs this group. When it declines, skipToGroupEnd keeps the
                // earlier output.
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    CustomListItemColors cs = (CustomListItemColors) data;
                    // Color choice: enabled and checked gives disabledLeadingColor, enabled and
                    // unchecked gives enabledLeadingColor, and not enabled gives
                    // enabledOverlineColor whatever checked is.
                    ComponentsKt.ColoredBox(enabled ? checked ? cs.disabledLeadingColor : cs.enabledLeadingColor : cs.enabledOverlineColor, (ComposableLambda) content, $composer, 0);
                }
                return Unit.INSTANCE;
            // From here on, each branch forwards the captured values and ignores obj2.
            case 1:
                c5_2.a(checked, (LoadingProgressState) data, enabled,
                        (Function0) content,
                        (Composer) obj, ComposeUpdater.updateChangedFlags(1));
                break;
            case 2:
                LanguageSheets.LanguageOption((ItemModel) data, checked, enabled, (Function0) content, (Composer) obj,
                        ComposeUpdater.updateChangedFlags(1));
                break;
            case 3:
                ModelSelectorComposables.ModelGroupOption((AIImageModelGroup) data, checked, enabled, (Function0) content,
                        (Composer) obj, ComposeUpdater.updateChangedFlags(1));
                break;
            default:
                ModelSelectorComposables.ModelOption((AIImageModel) data, checked, enabled, (Function0) content, (Composer) obj,
                        ComposeUpdater.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
