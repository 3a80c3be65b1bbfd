package app.auth2;

import kotlin.jvm.functions.Function2;

import app.anchor.ActionInvoker;

import app.compose.content.LoginPopupKt;

import app.ui9.ImageComposable;

import app.brush.l;

import app.compose5.b0_2;


import app.fragment.h_2;

import kotlin.Unit;



import app.di.definitions2.g0_2;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.PaddingKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SizeKt;
import app.compose.unmangled.Updater;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.TextStyle;

/**
 * Composable body shared by two layouts. switchId picks the layout; content and modifier are only
 * passed through.
 */
public final class ComposeContentLambda implements Function2 {
    public final int switchId;
    public final Function2 content;
    public final kotlin.jvm.functions.Function0 modifier;

    public ComposeContentLambda(Function2 suspendFunction2, kotlin.jvm.functions.Function0 actionCallback, int i) {
        this.switchId = i;
        this.content = suspendFunction2;
        this.modifier = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // When the low two flag bits equal 2 and S allows skipping, V skips the group and
                // nothing is emitted.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Alignment.Horizontal alignment = Alignment.Companion.getEnd();
                b0_2 measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier composed = ComposedModifierKt.materialize(composer, Modifier.Companion);
                h_2 composeNodeFactory = h_2.t;
                composeNodeFactory.getClass();
                Function0 layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
                // f0 opens the node that the p_2 setters below configure and that q(true) at the
                // end closes. Both children are emitted inside it, so this order must hold.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Updater.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Updater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Updater.set(composer, composed, ComposeUiNode.Companion.getSetModifier());
                AuthScreens.forgotPasswordScreen(null, this.content, composer, 0);
                // Emitted after the screen, so the button sits below it with 20 of padding.
                ImageComposable.button(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 20, 1), null, this.modifier, null, false, AuthScreens.forgotPasswordContent, composer, 196614, 26);
                composer.endNode();
                return Unit.INSTANCE;
            // Opens no node of its own, so there is no matching q(true).
            default:
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                MaterialTheme compositionLocal = MaterialTheme.INSTANCE;
                long j = ColorSchemes.surfaceVariant(((ColorScheme) composer.consume(compositionLocal)));
                long j2 = ColorSchemes.onPrimaryContainer(((ColorScheme) composer.consume(compositionLocal)));
                g0_2 textStyle2 = new g0_2(j2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, l.b, null, 61438);
                Function2 suspendFunction2 = this.content;
                boolean f2 = composer.changed(suspendFunction2);
                Object N = composer.rememberedValue();
                // ActionInvoker is rebuilt only when content changed or the slot is still empty
                // (k.a). Otherwise the stored instance is reused across recompositions.
                if (f2 || N == Composer.Companion.getEmpty()) {
                    N = new ActionInvoker(1, suspendFunction2);
                    composer.updateRememberedValue(N);
                }
                ImageComposable.clickableText(null, textStyle2, null, j, 0L, 0L, 0L, 0, false, 0, null, null, textStyle, (kotlin.jvm.functions.Function1) N, composer, 0);
                ImageComposable.button(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 20, 0.0f, 0.0f, 13), null, this.modifier, null, false, LoginPopupKt.composableLambda, composer, 196614, 26);
                return Unit.INSTANCE;
        }
    }
}
