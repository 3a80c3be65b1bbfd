/*
 * PlaybackNode subclass that exposes its mutable checked field as the selected semantics property.
 * All constructor arguments go unchanged to PlaybackNode.
 */
package ui.toggle;

import app.coroutine.FeedbackIndication;
import app.coroutine.PlaybackNode;

import app.semantics.SemanticKey;
import app.semantics.SemanticProperties;
import app.semantics.SemanticReceiver;
import app.semantics.SemanticRole;

import gesture.InteractionRecorder;

import kotlin.jvm.functions.Function0;

public final class ToggleSemanticsNode extends PlaybackNode {

        /**
         * Starts as false because the constructor never sets it. selected reports true only after
         * a caller assigns this field.
         */
        public boolean checked;

        public ToggleSemanticsNode(InteractionRecorder interactionSource, FeedbackIndication indication, boolean useLocalIndication, boolean enabled, String clickLabel, SemanticRole role, Function0 onClick) {
                super(interactionSource, indication, useLocalIndication, enabled, clickLabel, role, onClick);
                }

        @Override
        public final void applySemantics(SemanticReceiver semantics) {
                // Reads the field each time semantics are applied, so selected reflects the
                // field's value at that moment.
                boolean checked = this.checked;
                SemanticKey selectedKey = SemanticProperties.selected;
                semantics.set(selectedKey, checked);
                }
        }
