/*
 * Supplies one value from the screen edit fragment by mode: mode 0 resolves the screen for the
 * "screen_id" argument against the editor view model's state, and any other mode reads the
 * "show_toolbar" flag.
 */
package app.ui.listeners;

import api.AiImageApi;
import app.editor.callbacks2.EditorViewModel2;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;
import runtime.LazyValue;

public final class ScreenArgsProvider implements callbacks.ActionCallback {
    public final int mode;
    public final ScreenEditFragment fragment;

    public ScreenArgsProvider(ScreenEditFragment fragment,
                       int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ScreenEditFragment fragment = this.fragment;
        switch(this.mode) {
            case 0:
                // A missing "screen_id" reads as 0 before it is resolved.
                return AiImageApi.resolveScreen(fragment.requireArguments().getLong("screen_id"),
                        ((EditorViewModel2) ((LazyValue) fragment.editorViewModel).getValue()).editorState);
            default:
                return fragment.requireArguments().getBoolean("show_toolbar");
        }
    }
}
