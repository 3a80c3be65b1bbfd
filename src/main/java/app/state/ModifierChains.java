package app.state;

import androidx.compose.ui.Modifier;


public abstract class ModifierChains {
    public static final Modifier wrap(Modifier modifier, BringIntoViewRequesterRegistry bringIntoViewResponder) {
        // Appends the registry element after everything already in the chain.
        return modifier.then(new BringIntoViewRequesterElement(bringIntoViewResponder));
    }
}
