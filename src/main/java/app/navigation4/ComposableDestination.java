package app.navigation4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.compose4.f_2;
import androidx.navigation.NavDestination;

public final class ComposableDestination extends NavDestination {

    /**
     * The transition fields start null and may be set later; content is fixed at construction.
     */
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public final Function4 content;

    public ComposableDestination(ComposableNavigator navigator, f_2 content) {
        super(navigator);
        this.content = content;
    }
}
