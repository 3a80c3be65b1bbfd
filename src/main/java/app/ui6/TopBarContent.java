/*
 * Composable body that lays out a bar through LayoutKt.layout with a remembered measure policy. It
 * reads three remembered slots in sequence: a coroutine scope, a TabRowInfo over the scroll state,
 * scope and spring spec, and a TopBarMeasure. The TopBarMeasure is built from the threshold,
 * actions, media control, tab info, error value and context menu. The last two are rebuilt when
 * their inputs change, and the three reads must keep this order.
 */
package app.ui6;

import app.animation.SpatialSpec;
import app.async.CoroutineScope;
import app.compose4.ComposableLambda;
import app.compose5.ImageDefaults;
import app.coroutine.BackgroundModifier;
import app.coroutine.ScrollState;
import app.draw.ModifierFactory;
import app.functions.ContextMenuCallback;
import app.functions.SuspendFunction2;
import app.lang.Unit;
import app.motion.SpringStyle;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.scrolling.ScrollModifiers;
import app.ui.modifier.Alignment;
import app.ui.modifier.Modifier2;
import app.ui3.LayoutKt;

public final class TopBarContent implements SuspendFunction2 {
    public final ComposableLambda $actions;
    public final ContextMenuCallback $contextMenu;
    public final int $materialError;
    public final SuspendFunction2 $mediaControl;
    public final ScrollState $scrollBehavior;
    public final float $scrollThreshold;

    public TopBarContent(ScrollState topBarScrollBehavior, float scrollThreshold, ComposableLambda duration, SuspendFunction2 timelineContainer, ContextMenuCallback popup, int artwork) {
        this.$scrollBehavior = topBarScrollBehavior;
        this.$scrollThreshold = scrollThreshold;
        this.$actions = duration;
        this.$mediaControl = timelineContainer;
        this.$contextMenu = popup;
        this.$materialError = artwork;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // EMPTY marks a slot that has never been written, so the scope is created on first
            // composition and reused afterwards.
            if (remembered == empty) {
                remembered = ComposeHelpers.createScope(composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope scope = (CoroutineScope) remembered;
            SpringStyle springStyle = SpringStyle.DefaultSpatial;
            SpatialSpec spec = DialogComponents.rememberSpec(springStyle, composer);
            ScrollState scrollBehavior = this.$scrollBehavior;
            // The non-short-circuit | evaluates both changed calls, so each input's check runs
            // even when the first already reports a change.
            boolean scopeChanged = composer.changed(scrollBehavior) | composer.changed(scope);
            Object cachedInfo = composer.rememberedValue();
            // spec is not part of this check, so a different spec alone keeps the cached
            // TabRowInfo.
            if (scopeChanged || cachedInfo == empty) {
                cachedInfo = new TabRowInfo(scrollBehavior, scope, spec);
                composer.updateRememberedValue(cachedInfo);
            }
            TabRowInfo tabRowInfo = (TabRowInfo) cachedInfo;
            // Applied innermost first: wrapHeight on fillWidth, then applyScroll with the scroll
            // state, then ScrollModifiers.wrap, then clip as the outermost call.
            Modifier2 modifier = ModifierFactory.clip(ScrollModifiers.wrap(BackgroundModifier.applyScroll(ImageDefaults.wrapHeight(ImageDefaults.fillWidth, Alignment.verticalDefault, 2), scrollBehavior, false)));
            boolean thresholdChanged = composer.changedFloat(this.$scrollThreshold);
            ComposableLambda actions = this.$actions;
            // tabRowInfo is checked as an instance, so a rebuilt TabRowInfo above forces a new
            // measure policy.
            boolean changed = thresholdChanged | composer.changed(actions) | composer.changed(this.$mediaControl) | composer.changed(this.$contextMenu) | composer.changedInstance(tabRowInfo) | composer.changedInt(this.$materialError);
            Object measurePolicy = composer.rememberedValue();
            if (changed || measurePolicy == empty) {
                TopBarMeasure topBarMeasure = new TopBarMeasure(this.$scrollThreshold, actions, this.$mediaControl, tabRowInfo, this.$materialError, this.$contextMenu);
                composer.updateRememberedValue(topBarMeasure);
                measurePolicy = topBarMeasure;
            }
            LayoutKt.layout(modifier, (SuspendFunction2) measurePolicy, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
