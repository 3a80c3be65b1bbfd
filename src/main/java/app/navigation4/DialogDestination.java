package app.navigation4;

import app.compose4.f_2;
import l4.w_2;
import androidx.navigation.NavDestination;

public final class DialogDestination extends NavDestination implements o9.f_2 {

    public final w_2 stateHolder;
    public final kotlin.jvm.functions.Function3 content;

    /**
     * Both fields are final; DialogNavigator.a() passes a new holder for each destination.
     */
    public DialogDestination(DialogNavigator navigator, w_2 holder, f_2 content) {
        super(navigator);
        this.stateHolder = holder;
        this.content = content;
    }
}
