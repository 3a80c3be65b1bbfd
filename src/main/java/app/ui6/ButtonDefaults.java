/*
 * Defines width bounds, a shared shape holder and a composable Surface. Surface works out change
 * flags for each parameter and fills in a defaulted modifier and shape. It then hands a
 * SurfaceContent to the LayoutScope read from defaultShape, or skips the body. Last, it registers
 * a SurfaceRestart so the scope can replay the call.
 */
package app.ui6;

import app.compose4.ComposableLambda;
import app.compose5.LayoutDefaults;
import app.dialog.Tuple;
import app.functions.ActionCallback;
import app.restart.SurfaceRestart;
import app.runtime.Composer;
import app.runtime.RecomposeScope;
import app.runtime.ShapeHolder;
import app.surface.SurfaceContent;
import app.tts.ConstantProvider;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

public abstract class ButtonDefaults {
    public static final float MinWidth;
    public static final float MaxWidth;
    public static final ShapeHolder defaultShape;
    static {
        MinWidth = 280;
        MaxWidth = 560;
        float f = 24;
        LayoutDefaults.paddingAll(f);
        float f2 = 16;
        LayoutDefaults.paddingOnly(0.0f, 0.0f, 0.0f, f2, 7);
        LayoutDefaults.paddingOnly(0.0f, 0.0f, 0.0f, f2, 7);
        LayoutDefaults.paddingOnly(0.0f, 0.0f, 0.0f, f, 7);
        defaultShape = new ShapeHolder(new ConstantProvider(1));
    }

    public static final void Surface(ActionCallback block, Modifier2 modifier, Tuple shape, ComposableLambda color, Composer composer, int changedFlags, int defaultMask) {
        composer.startRestartGroup(24925658);

        // Bits 1 and 2 of changedFlags belong to block; the instance is compared only when the
        // caller left them zero, giving 4 for changed or 2 for same.
        int flags = (changedFlags & 6) == 0 ? ((composer.changedInstance(block) ? 4 : 2) | changedFlags) : changedFlags;

        int modifierDefault = defaultMask & 2;
        // Bit 2 of defaultMask means modifier was omitted, so both of its flag bits (48) are set
        // and it is not treated as changed; bit 4 does the same for shape with 384.
        if (modifierDefault != 0) {
            flags |= 48;
        } else if ((changedFlags & 48) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        int shapeDefault = defaultMask & 4;
        if (shapeDefault != 0) {
            flags |= 384;
        } else if ((changedFlags & 384) == 0) {
            flags |= composer.changed(shape) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= composer.changedInstance(color) ? 2048 : 1024;
        }
        // Mask 1171 holds bit 0 plus each parameter's low bit (2, 16, 128, 1024). For example,
        // flags 2|48|128|1024 mask to exactly 1170, so the second argument is false. Any parameter
        // flagged as changed clears its low bit and makes it true.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            if (shapeDefault != 0) {
                shape = new Tuple(7);
            }
            ((LayoutScope) composer.consume(defaultShape)).provide(new SurfaceContent(block, modifier, shape, color), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Captured after the defaults may have been applied; the original changedFlags and
        // defaultMask are passed along as well.
        Modifier2 resolvedModifier = modifier;
        Tuple resolvedShape = shape;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this call with the same arguments when the scope is recomposed.
            scope.updateBlock = new SurfaceRestart(block, resolvedModifier, resolvedShape, color, changedFlags, defaultMask);
        }
    }
}
