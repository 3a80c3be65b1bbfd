/*
 * Helpers that append toggle behavior to an existing modifier. toggleWithLabel takes a no-argument
 * click callback and adds a ToggleLabelNode. toggleWithSwitch takes a one-argument change callback
 * and a RippleIndication, and adds a ToggleSwitchNode. wrapSemantics adds a semantics block. In
 * both toggle helpers the element is appended after the incoming modifier, so the caller's earlier
 * modifiers keep their place in the chain.
 */
package ui.toggle;

import app.coroutine.Composables;
import app.coroutine.FeedbackIndication;

import app.semantics.SemanticRole;
import app.semantics.SemanticsModifiers;

import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

import app.ui6.DefinitionDispatcher;
import app.ui6.RippleIndication;

import gesture.InteractionRecorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ToggleComposables {

        /**
         * Builds the label toggle node from the given checked state, interaction source,
         * indication, enabled flag, role and onClick. Example: with a non-null indication, the
         * result is modifier followed by one ToggleLabelNode that carries that indication.
         */
        public static final Modifier2 toggleWithLabel(Modifier2 modifier, boolean checked, InteractionRecorder interactionSource, FeedbackIndication indication, boolean enabled, SemanticRole role, Function0 onClick) {
                Modifier2 element;
                // A non-null indication goes into the node directly. A null indication builds the
                // node with null and otherwise the same arguments.
                if (indication != null) {
                        element = new ToggleLabelNode(checked, interactionSource, indication, enabled, role, onClick);
                        } else {
                        if (indication == null) {
                                element = new ToggleLabelNode(checked, interactionSource, null, enabled, role, onClick);
                                } else {
                                ModifierCompanion companion = ModifierCompanion.instance;
                                if (interactionSource != null) {
                                        element = Composables.indication(companion, interactionSource, indication).then(new ToggleLabelNode(checked, interactionSource, null, enabled, role, onClick));
                                        } else {
                                        element = ComposedModifierHelper.composed(companion, new ToggleComposable(indication, checked, enabled, role, onClick, 0));
                                        }
                                }
                        }
                // The caller's modifier comes first and the toggle element is appended after it.
                return modifier.then(element);
                }

        /**
         * Adds a semantics block whose content comes from a DefinitionDispatcher built with 18,
         * with false passed as the boolean argument to SemanticsModifiers.semantics.
         */
        public static final Modifier2 wrapSemantics(Modifier2 modifier) {
                return SemanticsModifiers.semantics(modifier, false, new DefinitionDispatcher(18));
                }

        /**
         * Same branch structure as toggleWithLabel. This one passes onCheckedChange, a
         * one-argument callback, to a ToggleSwitchNode.
         */
        public static final Modifier2 toggleWithSwitch(Modifier2 modifier, boolean checked, InteractionRecorder interactionSource, RippleIndication indication, boolean enabled, SemanticRole role, Function1 onCheckedChange) {
                Modifier2 element;
                        // A non-null indication goes into the switch node directly. A null
                        // indication builds it with null.
                        if (indication != null) {
                                element = new ToggleSwitchNode(checked, interactionSource, indication, enabled, role, onCheckedChange);
                                } else {
                                if (indication == null) {
                                        element = new ToggleSwitchNode(checked, interactionSource, null, enabled, role, onCheckedChange);
                                        } else {
                                        ModifierCompanion companion = ModifierCompanion.instance;
                                        if (interactionSource != null) {
                                                element = Composables.indication(companion, interactionSource, indication).then(new ToggleSwitchNode(checked, interactionSource, null, enabled, role, onCheckedChange));
                                                } else {
                                                element = ComposedModifierHelper.composed(companion, new ToggleComposable(indication, checked, enabled, role, onCheckedChange, 1));
                                                }
                                        }
                                }
                        // As in toggleWithLabel, the caller's modifier stays first and the switch
                        // element is appended after it.
                        return modifier.then(element);
                        }
        }
