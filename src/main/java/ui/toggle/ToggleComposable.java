/*
 * Builds a toggle modifier during composition. It gets an interaction source from the composer's
 * remembered slot, or creates one through Tuple.rememberInteractionSource, and applies the stored
 * indication to it. It then chains a toggle node that uses the same source, so the indication and
 * the click handling see the same interactions. Mode 0 builds a ToggleLabelNode with a no-argument
 * callback. Any other mode builds a ToggleSwitchNode with a one-argument callback.
 */
package ui.toggle;

import app.coroutine.Composables;
import app.coroutine.FeedbackIndication;
import app.coroutine.Tuple;

import app.runtime.ComposerEmpty;
import app.runtime.UiComposer;

import app.semantics.SemanticRole;

import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

import gesture.InteractionRecorder;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToggleComposable implements Function3 {

        /**
         * Selects both the node type and the cast applied to callback: 0 gives the label node, and
         * any other value gives the switch node.
         */
        public final int mode;
        public final FeedbackIndication indication;
        public final boolean checked;
        public final boolean enabled;
        public final SemanticRole role;
        /**
         * Held as the general Function type. invoke casts it to Function0 or Function1 according
         * to mode, so a callback of the wrong arity fails with ClassCastException on invoke.
         */
        public final Function callback;

        public ToggleComposable(FeedbackIndication indication, boolean checked, boolean enabled, SemanticRole role, Function callback, int mode) {
                this.mode = mode;
                this.indication = indication;
                this.checked = checked;
                this.enabled = enabled;
                this.role = role;
                this.callback = callback;
                }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
                InteractionRecorder interactionSource;
                Modifier2 node;
                switch (mode) {
                        case 0: {
                        UiComposer composer = (UiComposer) obj2;
                        // The group opened with this fixed key must be closed by composer.end
                        // before returning, so that each start has a matching end in the composer.
                        composer.startReplaceGroup(-1525724089);
                        Object object = composer.rememberedValue();
                        // The sentinel means no value has been remembered in this slot yet, so an
                        // interaction source is obtained from Tuple.rememberInteractionSource.
                        // Otherwise the value found in the slot is used.
                        if (object == ComposerEmpty.sentinel) {
                                object = Tuple.rememberInteractionSource(composer);
                                }
                        interactionSource = (InteractionRecorder) object;
                        ModifierCompanion companion = ModifierCompanion.instance;
                        Modifier2 base = Composables.indication(companion, interactionSource, this.indication);
                        // The node receives null as its own indication, because the modifier built
                        // just above already applies it. The node shares the interaction source
                        // with that modifier.
                        node = new ToggleLabelNode(this.checked, interactionSource, null, this.enabled, this.role, (Function0) this.callback);
                        // The result puts the indication modifier first in the chain and the
                        // toggle node after it.
                        Modifier2 result = base.then(node);
                        composer.end(false);
                        return result;
                        }
                        default: {
                        UiComposer composer = (UiComposer) obj2;
                        composer.startReplaceGroup(-1525724089);
                        Object object = composer.rememberedValue();
                        if (object == ComposerEmpty.sentinel) {
                                object = Tuple.rememberInteractionSource(composer);
                                }
                        interactionSource = (InteractionRecorder) object;
                        ModifierCompanion companion = ModifierCompanion.instance;
                        Modifier2 base = Composables.indication(companion, interactionSource, this.indication);
                        // Same steps as mode 0, but a ToggleSwitchNode is built and the callback
                        // is cast to a one-argument change handler.
                        node = new ToggleSwitchNode(this.checked, interactionSource, null, this.enabled, this.role, (Function1) this.callback);
                        Modifier2 result = base.then(node);
                        composer.end(false);
                        return result;
                        }
                        }
                }
        }
