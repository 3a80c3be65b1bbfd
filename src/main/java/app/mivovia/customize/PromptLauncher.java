/*
 * Abstract EventSource whose subclasses build an fj0.k from MivoViaCustomizeScreenState.
 */
package app.mivovia.customize;

import app.invalidation.EventSource;

public abstract class PromptLauncher implements EventSource {

    public abstract fj0.k createView(MivoViaCustomizeScreenState aivideocustomizescreenstate);
}
