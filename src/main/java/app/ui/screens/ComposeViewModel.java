/*
 * A BaseMviViewModel with no behaviour of its own, passing the PageState and CommandHandler
 * straight to its superclass.
 */
package app.ui.screens;

import app.invalidation.PageState;
import app.dispatch2.CommandHandler;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class ComposeViewModel extends BaseMviViewModel {

    public ComposeViewModel(
            PageState savedStateHandle,
            CommandHandler dependencies) {
        super(savedStateHandle, dependencies);
    }
}
