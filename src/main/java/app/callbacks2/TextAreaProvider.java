/*
 * Lazy-value supplier for a TextAreaFragment. Kind 0 returns the fragment's parent fragment. Any
 * other kind packs the "screen_id" argument with the editor view model's editorState via
 * parametersOf.
 */
package app.callbacks2;

import com.lanrovo.redwood.templates.screen.TextAreaFragment;

import app.async.ComposeUtils2;

import app.editor.events.IntroEditorViewModel;

import runtime.LazySerializer;

import functions.Function0;

import templatetext.TextAreaCompanion;

public final class TextAreaProvider implements Function0 {
    public final TextAreaFragment fragment;
    public final int kind;

    public TextAreaProvider(TextAreaFragment textAreaFragment, int i) {
        this.kind = i;
        this.fragment = textAreaFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextAreaCompanion companion = TextAreaFragment.areaFieldFactory;
                // requireParentFragment is used, so this kind expects the fragment to be nested in
                // a parent.
                return this.fragment.requireParentFragment();
            default:
                TextAreaCompanion companion2 = TextAreaFragment.areaFieldFactory;
                TextAreaFragment textAreaFragment = this.fragment;
                // The editor view model is resolved through its lazy holder at call time, so the
                // packed editorState is whichever object the view model holds at that moment.
                return ComposeUtils2.parametersOf(textAreaFragment.requireArguments().getLong("screen_id"), ((IntroEditorViewModel) ((LazySerializer) textAreaFragment.editorViewModel).getValue()).editorState);
        }
    }
}
