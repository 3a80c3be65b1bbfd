/*
 * Appends a BringIntoViewRequesterElement built from the given registry to the end of a modifier
 * chain.
 */
package app.state;

import app.ui.modifier.Modifier2;

public abstract class ModifierChains {
    public static final Modifier2 wrap(Modifier2 modifier, BringIntoViewRequesterRegistry bringIntoViewResponder) {
        return modifier.then(new BringIntoViewRequesterElement(bringIntoViewResponder));
    }
}
