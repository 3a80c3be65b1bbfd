/*
 * Shows a comparison view whose offset x follows sweep. invoke unpacks the incoming pixel size and
 * converts it to dp. It then remembers an Offset state, a TransformHolder with its graphics-layer
 * block, and two clip shapes built from that x. All of these, with the three content lambdas and
 * the session, go to VideoGenerationUi.comparisonItem. The remembered slots are read in the same
 * order on every execution.
 */
package app.render2;

import app.mivovia.reference.CardContentLambda;
import app.compose4.ComposableLambda;
import app.compose5.FillModifier;
import app.compose5.ImageDefaults;
import app.ui.density.Density;
import app.runtime.ComposeHelpers;
import app.runtime.ComposeStateHolder;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.shape.ArcUtil;
import app.text.local.TextMetricsLocal;
import app.transform2.TransformHolder;
import app.ui.factory.ModifierFactory;
import app.ui.graphics.LayerModifiers;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.value.Offset;
import app.ui.value.SizeHolder;
import app.caldaza.VideoGenerationUi;
import com.google.android.gms.internal.measurement.z3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AnimatedArcContent implements Function3 {
    public final float sweep;
    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final ComposableLambda centerContent;
    public final Session2 session;

    public AnimatedArcContent(float f, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Session2 session) {
        this.sweep = f;
        this.startContent = composableLambda;
        this.endContent = composableLambda2;
        this.centerContent = composableLambda3;
        this.session = session;
    }

    @Override
    public final Object invoke(Object sizeArg, Object composerArg, Object flagsArg) {
        SizeHolder size = (SizeHolder) sizeArg;
        Composer composer = (Composer) composerArg;
        int i = (Integer) flagsArg;
        // When the caller has not said whether size changed (both bits of 6 clear), the composer
        // is asked: 4 marks it changed and 2 marks it unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(size.packedValue) ? 4 : 2;
        }
        // The body is skipped only when the flags masked by 19 equal 18, that is 16 and 2 set with
        // 1 clear. For example, flags 2 mask to 2, so the body runs.
        boolean shouldExecute = composer.shouldExecute(i & 1, (i & 19) != 18);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            // The size packs the width into the high 32 bits and the height into the low 32 bits.
            float width = Float.intBitsToFloat((int) (size.packedValue >> 32));
            // The mask keeps only the low 32 bits, which hold the float bits of the height.
            float height = Float.intBitsToFloat((int) (size.packedValue & 4294967295L));
            Density density = (Density) composer.consume(TextMetricsLocal.localDensity);
            float widthDp = density.toDp(width);
            float heightDp = density.toDp(height);
            Object remembered = composer.rememberedValue();
            float sweep = this.sweep;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // On first composition only, x comes from z3_2.r over 0 to 100 with sweep and width,
            // and y is half the height. They are packed with x in the high 32 bits and y in the
            // low 32 bits.
            if (remembered == empty) {
                long x = Float.floatToRawIntBits(z3_2.r(0.0f, 100.0f, sweep, width));
                int y = Float.floatToRawIntBits(height / 2.0f);
                // The & 4294967295L stops the int from sign-extending when it is widened; without
                // it, a negative y would fill the upper half and overwrite x.
                remembered = ComposeHelpers.mutableStateOf(new Offset(y & 4294967295L | x << 32));
                composer.updateRememberedValue(remembered);
            }
            MutableState offsetState = (MutableState) remembered;
            // On each execution x is recomputed from the current sweep and width and written back,
            // so the stored offset keeps tracking sweep after the first composition.
            long dividerOffset = Offset.copyDefault(((Offset) offsetState.getValue()).packedValue, z3_2.r(0.0f, 100.0f, sweep, width), 0.0f, 2);
            offsetState.setValue(new Offset(dividerOffset));
            boolean unitChanged = composer.changed(unit);
            Object holderValue = composer.rememberedValue();
            // The TransformHolder is created when the slot is empty or the change check on Unit
            // reports a change. The layer block below is rebuilt whenever the holder instance
            // changes.
            if (unitChanged || holderValue == empty) {
                holderValue = new TransformHolder();
                composer.updateRememberedValue(holderValue);
            }
            TransformHolder transformHolder = (TransformHolder) holderValue;
            boolean holderChanged = composer.changed(transformHolder);
            Object blockValue = composer.rememberedValue();
            if (holderChanged || blockValue == empty) {
                blockValue = new MultiLambda(0, transformHolder);
                composer.updateRememberedValue(blockValue);
            }
            Function1 layerBlock = (Function1) blockValue;

            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier layerModifier = LayerModifiers.graphicsLayer(modifier, layerBlock);
            float scale = ((Number) transformHolder.scale.currentValue()).floatValue();
            long transformOrigin = ((Offset) transformHolder.transform.currentValue()).packedValue;

            float px = Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).packedValue >> 32));
            // The bitwise | runs all three changed calls every time, so the composer always reads
            // the same number of slots. The start shape is rebuilt when x, scale or transform
            // origin differs.
            boolean startChanged = composer.changed(px) | composer.changed(scale) | composer.changed(transformOrigin);
            Object startValue = composer.rememberedValue();
            if (startChanged || startValue == empty) {
                startValue = ComposeHelpers.mutableStateOf(new ArcUtil(new CardContentLambda(1, px)));
                composer.updateRememberedValue(startValue);
            }
            ComposeStateHolder startArcShape = (MutableState) startValue;

            boolean pxChanged = composer.changed(px);
            boolean endChanged = composer.changed(scale) | pxChanged | composer.changed(transformOrigin);
            Object endValue = composer.rememberedValue();
            if (endChanged || endValue == empty) {
                // Uses the same keys as the start shape, but is built with CardContentLambda kind
                // 2.
                endValue = ComposeHelpers.mutableStateOf(new ArcUtil(new CardContentLambda(2, px)));
                composer.updateRememberedValue(endValue);
            }
            ComposeStateHolder endArcShape = (MutableState) endValue;

            // The outer modifier fixes the box to the dp size and clips to it; each side fills
            // that box and is clipped by its own arc shape.
            Modifier sizeModifier = ModifierFactory.clipToBounds(ImageDefaults.size(modifier, widthDp, heightDp));
            FillModifier fillModifier = ImageDefaults.fillMaxSize;
            Modifier startArcModifier = ModifierFactory.clip(fillModifier, (ArcUtil) startArcShape.getValue());
            Modifier endArcModifier = ModifierFactory.clip(fillModifier, (ArcUtil) endArcShape.getValue());
            long offset = ((Offset) offsetState.getValue()).packedValue;
            VideoGenerationUi.comparisonItem(sizeModifier, startArcModifier, endArcModifier, layerModifier, this.startContent, this.endContent, this.centerContent, this.session, widthDp, heightDp, offset, composer, 0);
            return unit;
        }
        // Nothing relevant changed, so the composer keeps what this group emitted before.
        composer.skipToGroupEnd();
        return unit;
    }
}
