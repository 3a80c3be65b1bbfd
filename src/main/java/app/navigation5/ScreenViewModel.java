/*
 * View model that passes its initial UiState and CommandHandler straight to BaseMviViewModel and
 * adds nothing else.
 */
package app.navigation5;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.dispatch2.CommandHandler;
import app.dispatch2.UiState;

public final class ScreenViewModel extends BaseMviViewModel {
    public ScreenViewModel(UiState s, CommandHandler c) {
        super(s, c);
    }
}
