/*
 * Holds a shared DelegateHolder built in the static initializer, plus a check that throws
 * ClassCastException when an attached node reads a non-null modifier-local value for it.
 */
package app.compose.util;

import ui.modifier.ModifierLocalConsumer;

import unnamed.DefaultAction;

public abstract class ComposeDefaults {
    public static final app.diskcache2.DelegateHolder defaultProvider;

    public static final void validateNode(ModifierLocalConsumer node) {
        if (((app.ui.modifier.ModifierNode) node).coordinator.isAttached && node.readModifierLocal(defaultProvider) != null) {
            throw new ClassCastException();
        }
    }

    static {
        defaultProvider = new app.diskcache2.DelegateHolder(2, new DefaultAction(18));
    }
}
