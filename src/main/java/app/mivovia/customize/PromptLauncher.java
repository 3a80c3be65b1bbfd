package app.mivovia.customize;

import app.invalidation.EventSource;
import mivovia.customize.mvi.MivoViaCustomizeScreenState;

/**
 * Base for event sources. Subclasses must build the view from the screen state.
 */
public abstract class PromptLauncher implements EventSource {

    public abstract kotlin.Pair createView(MivoViaCustomizeScreenState aivideocustomizescreenstate);
}
