/*
 * Modifier node for a two-state toggle, built on PlaybackNode. Its click action is a
 * NegatedToggleAction that passes the opposite of checked to onCheckedChange. When asked for
 * semantics, it reports the toggle state, marks the content as a toggle, provides an autofill
 * value taken from checked, and registers a handler for fill data.
 */
package ui.toggle;

import android.view.autofill.AutofillValue;

import app.autofill.AutofillData;
import app.autofill.ContentKind;

import app.coroutine.FeedbackIndication;
import app.coroutine.PlaybackNode;

import app.logging.reflect.IndexedLambda;

import app.semantics.SemanticHelpers;
import app.semantics.SemanticKey;
import app.semantics.SemanticProperties;
import app.semantics.SemanticReceiver;
import app.semantics.SemanticRole;

import app.state.ToggleState;

import gesture.InteractionRecorder;

import kotlin.jvm.functions.Function1;

public final class ToggleNode extends PlaybackNode {

        public boolean checked;
        public Function1 onCheckedChange;
        public final IndexedLambda autofillCallback;

        public ToggleNode(boolean checked, InteractionRecorder interactionSource, FeedbackIndication indication, boolean enabled, SemanticRole role, Function1 onCheckedChange) {
                // The click action copies checked and onCheckedChange as they were at
                // construction. Later writes to these mutable fields therefore change what
                // applySemantics reports, but not what a click passes.
                super(interactionSource, indication, false, enabled, null, role, new NegatedToggleAction(0, onCheckedChange, checked));
                this.checked = checked;
                this.onCheckedChange = onCheckedChange;
                this.autofillCallback = new IndexedLambda(29, this);
                }

@Override
public final void applySemantics(SemanticReceiver semantics) {
        // true maps to ToggleState.On and false to Off. This node never produces a third state.
        ToggleState state = this.checked ? ToggleState.On : ToggleState.Off;
        SemanticKey stateKey = SemanticProperties.toggleState;
        semantics.set(stateKey, state);
        SemanticKey dataTypeKey = SemanticProperties.contentDataType;
        semantics.set(dataTypeKey, ContentKind.toggle);
        boolean checked = this.checked;
        // AutofillValue.forToggle wraps the current boolean as an Android toggle autofill value. A
        // service reading it sees the state as of the last time semantics were applied.
        AutofillData value = new AutofillData(AutofillValue.forToggle(checked));
        SemanticKey autofillKey = SemanticProperties.contentDataValue;
        semantics.set(autofillKey, value);
        // Registers a ToggleSemanticsAction, built with this receiver and 0, as the fill-data
        // handler.
        SemanticHelpers.onFillData(semantics, new ToggleSemanticsAction(semantics, 0));
    }
}
