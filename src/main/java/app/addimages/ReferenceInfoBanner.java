package app.addimages;

import app.dispatch.x_2;

import com.lanrovo.jalvomex.R;

import dp.t1_2;

import kotlin.Unit;


import app.ui.layout.i0_2;

import kotlinx.coroutines.CoroutineScope;

import app.layout2.k1_2;
import app.layout2.qa_2;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.SizeKt;
import app.compose.unmangled.Updater;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;


/**
 * Banner content with two layouts chosen by variant. Variant 0 shows the supported-formats text
 * through x_2.c, and any other value shows the info icon with text.
 */
public final class ReferenceInfoBanner implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final CoroutineScope scope;
    public final qa_2 state;
    public final String text;

    public ReferenceInfoBanner(CoroutineScope scope, qa_2 state, String text, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier sized = SizeKt.size(Modifier.Companion, 18);
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = composer.changedInstance(scope);
                    qa_2 state = this.state;
                    boolean changed = scopeChanged | composer.changedInstance(state);
                    Object onClick = composer.rememberedValue();
                    // The click action is rebuilt only when scope or state changes. Otherwise the
                    // same ReferenceLaunchAction instance is kept across recompositions.
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ReferenceLaunchAction(scope, state, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier clickable = bx.a_2.c(7, sized, (kotlin.jvm.functions.Function0) onClick, false);
                    // text is the single format argument of the reference_media_supported_formats
                    // string.
                    x_2.c(dm.a_2.q(R.drawable.about_icon, 0, composer), t1_2.G(R.string.reference_media_supported_formats, new Object[]{this.text}, composer), clickable, null, null, 0.0f, null, composer, 8, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    i0_2 fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Object rememberedSource = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The interaction source is reused from the slot when one is present. A new
                    // one is built only when the slot is empty.
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty ? InteractionSourceKt.MutableInteractionSource() : rememberedSource);
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = composer2.changedInstance(scope);
                    qa_2 state = this.state;
                    boolean changed = scopeChanged | composer2.changedInstance(state);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == empty) {
                        // This branch uses launch variant 1 and the other uses variant 0, so each
                        // starts a different PrepareLambda.
                        onClick = new ReferenceLaunchAction(scope, state, 1);
                        composer2.updateRememberedValue(onClick);
                    }
                    Modifier clickable = x_2.l(fillModifier, interactionSource, null, false, null, (kotlin.jvm.functions.Function0) onClick, 28);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer2, clickable);
                    j3.h_2.q.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Keep this order: open with g0, create or reuse the node, write measure
                    // policy, locals, hash, the A step and the modifier, emit the children, then
                    // close with r(true).
                    composer2.startReusableNode();
                    // When S is true, the node is created from nodeFactory; otherwise q0 is
                    // called.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set(composer2, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    u2.b_2 painter = dm.a_2.q(R.drawable.ic_info, 0, composer2);
                    long color = bk0.v_2.A((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer2, 0));
                    k1_2.b(painter, this.text, null, color, composer2, 8, 4);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
