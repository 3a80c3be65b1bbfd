/*
 * View model for the voiceover screen, built on UndoRedoViewModel with a sounds repository and the
 * value passed as scope. It resolves the project view model once and exposes a single state. That
 * state combines the own uiState, the project's metaDataFlow and the repository state through an
 * EditorEffect, and is converted once in the constructor.
 */
package app.music;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;

import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;

import registry.ProjectRegistry;

import app.util5.AppUtils2;

public final class VoiceoverViewModel extends app.editor.project.UndoRedoViewModel {

    public final SoundsRepository voiceRepository;
    /**
     * Holds exactly the value given as the scope argument of the constructors.
     */
    public final lk0.y_2 voiceRecorder;
    public final ProjectEditorViewModel viewModelScope;

    public final g_2 state;

    public VoiceoverViewModel(b1_2 handle, SoundsRepository repository, lk0.y_2 scope, ProjectRegistry args) {
        // Resolved once; the same project instance is passed to super and kept as viewModelScope.
        this(AppUtils2.provideProjectArgs(handle, args), repository, scope);
    }

    /**
     * The private constructor receives the resolved project, so super and viewModelScope share one
     * instance without resolving it twice.
     */
    private VoiceoverViewModel(ProjectEditorViewModel project, SoundsRepository repository, lk0.y_2 scope) {
        super(project);
        this.voiceRepository = repository;
        this.voiceRecorder = scope;
        this.viewModelScope = project;

        // state is built once here. Later changes reach it only through the combined source flows,
        // not by reassigning the field.
        state = e1_2.a(

                ok0.o_2.n(uiState,
                viewModelScope.metaDataFlow,
                voiceRepository.stateFlow,
                new EditorEffect(4, 0, null)),

        null, 3);
    }
}
