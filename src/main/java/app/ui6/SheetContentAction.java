/*
 * Semantics block for a sheet. When accessibility actions are enabled it adds a dismiss action and
 * then, depending on the sheet's current value, at most one of expand or collapse. Each action is
 * labelled with a stored string.
 */
package app.ui6;

import app.actions.ActionThunk;
import app.anchor.SheetStateStore;
import app.async.CoroutineScope;
import app.dispatch.SwitchLambda;
import app.functions.ActionCallback;
import app.functions.ValueCallback;
import http2.CallbackThunk;
import app.lang.Unit;
import app.runtime.SnapshotStateHolder;
import app.semantics.SemanticsActionEntry;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsScope;
import app.util.PropertyReference;

public final class SheetContentAction implements ValueCallback {
    public final boolean $isAccessibilityActionsEnabled;
    public final String $labelCollapse;
    public final String $labelDismiss;
    public final String $labelExpand;
    public final CoroutineScope $scope;

    public final ActionCallback $tmp0;
    public final EventSink $this_with;

    /**
     * Arguments map by position: expanded is the enable switch, title the dismiss label, text the
     * expand label, button the collapse label, and block the callback wrapped for dismiss.
     */
    public SheetContentAction(boolean expanded, EventSink parent, String title, String text, String button, ActionCallback block, CoroutineScope scope) {
        this.$isAccessibilityActionsEnabled = expanded;
        this.$this_with = parent;
        this.$labelDismiss = title;
        this.$labelExpand = text;
        this.$labelCollapse = button;
        this.$tmp0 = block;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object target) {
        SemanticsScope semantics = (SemanticsScope) target;
        EventSink parent = this.$this_with;
        SheetStateStore sheetStateStore = parent.sheetState;
        // With actions disabled the semantics scope is left untouched and Unit is returned.
        if (this.$isAccessibilityActionsEnabled) {
            ActionThunk dismissAction = new ActionThunk(this.$tmp0, 11);
            PropertyReference[] propertyReferenceArr = SemanticsKeys.properties;
            semantics.set(SemanticsProperties.DismissAction, new SemanticsActionEntry(this.$labelDismiss, dismissAction));
            // Expand is offered only while the sheet's current value is PartiallyExpanded.
            if (((SheetValue) ((SnapshotStateHolder) sheetStateStore.valueState).getValue()) == SheetValue.PartiallyExpanded) {
                SwitchLambda lambda = new SwitchLambda(parent, this.$scope, parent, 12);
                semantics.set(SemanticsProperties.ExpandAction, new SemanticsActionEntry(this.$labelExpand, lambda));
            } else if (sheetStateStore.anchors().entries.containsKey(SheetValue.PartiallyExpanded)) {
                CallbackThunk lambda2 = new CallbackThunk(parent, 24, this.$scope);
                semantics.set(SemanticsProperties.CollapseAction, new SemanticsActionEntry(this.$labelCollapse, lambda2));
            }
        }
        return Unit.INSTANCE;
    }
}
