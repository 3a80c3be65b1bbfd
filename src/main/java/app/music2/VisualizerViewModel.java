package app.music2;

import androidx.lifecycle.SavedStateHandle;

import app.coroutine.scope.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import app.editor.callbacks.SlideDataSuspendLambda;
import kotlin.LazyKt;
import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.ProjectEditorViewModel;
import app.project.sync2.SoundRepository;
import app.templates.projects.ProjectManagers;

public final
class VisualizerViewModel
extends BaseEditorViewModel
{
 public final ProjectEditorViewModel baseModel;
 public final SoundRepository mediaController;
 public final CoroutineScope soundsRepository;
 public final androidx.lifecycle.LiveData uiState;
 
 
 public VisualizerViewModel(SavedStateHandle p1, SoundRepository p2, CoroutineScope p3, ProjectManagers p4)
 {
  // The editor model is built first because the private constructor needs it for both the base
  // class and the field.
  this(LazyKt.createViewModel(p1,p4), p2, p3);
 }
 
 
 // the same model instance is handed to the base class and kept here
 private VisualizerViewModel(ProjectEditorViewModel model, SoundRepository p2, CoroutineScope p3)
 {
  super(model);
  mediaController=p2;
  soundsRepository=p3;
  baseModel=model;
  Flow combinedState=getCombinedState();
  // Merges the combined editor state, the project flow and the sound durations into one flow
  // through the given lambda.
  Flow p0=kotlinx.coroutines.flow.FlowKt.combine(combinedState, model.projectFlow, p2.durationsState, new SlideDataSuspendLambda(4,2,null));
  uiState=androidx.lifecycle.FlowLiveDataConversions.asLiveData(p0);
 }
 
 
}
