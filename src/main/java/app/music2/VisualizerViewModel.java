/*
 * View model for the visualizer screen. It builds a project editor model through LazyKt, combines
 * the editor's combined state, the model's project flow and the sound durations with a
 * SlideDataSuspendLambda, and converts the result into uiState through d1_2.a. Unlike
 * MusicViewModel, it launches no collector itself.
 */
package app.music2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;

import app.coroutine.scope.CoroutineScope;
import app.di10.FlowFactory;
import app.di10.SessionFlow;
import app.editor.callbacks.SlideDataSuspendLambda;
import app.lazy.LazyKt;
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
 public final androidx.lifecycle.g_2 uiState;
 
 
 public VisualizerViewModel(a1_2 p1, SoundRepository p2, CoroutineScope p3, ProjectManagers p4)
 {
  this(LazyKt.createViewModel(p1,p4), p2, p3);
 }
 
 
 // the same model instance is handed to the base class and kept here
 private VisualizerViewModel(ProjectEditorViewModel model, SoundRepository p2, CoroutineScope p3)
 {
  super(model);
  mediaController=p2;
  // The CoroutineScope argument is stored under the name soundsRepository.
  soundsRepository=p3;
  baseModel=model;
  SessionFlow combinedState=getCombinedState();
  SessionFlow p0=FlowFactory.combineState(combinedState, model.projectFlow, p2.durationsState, new SlideDataSuspendLambda(4,2,null));
  uiState=d1_2.a(p0, null,3);
 }
 
 
}
