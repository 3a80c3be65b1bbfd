/*
 * View model for the music screen. It builds a project editor model through LazyKt, turns
 * previewing on, and combines the editor's combined state, duration-mapped project sounds, sound
 * durations, a flow snapshot, the model's data flow and a TimelineBuilder into one flow. That flow
 * is shared, wrapped with a ReferenceTaskLambda, and launched in the view model's coroutine scope.
 * musicData and musicState refer to one o0_2 instance, and voiceData and voiceState to another.
 */
package app.music2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.o0_2;

import ai.reference.tasks.ReferenceTaskLambda;
import app.colors.TimelineBuilder;
import app.di10.CombinedFlow;
import app.di10.FlowFactory;
import app.di10.SessionFlow;
import app.feed.FlowCollectorFactory;
import app.lazy.LazyKt;
import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.ProjectEditorViewModel;
import app.project.sync2.SoundRepository;
import app.task.TrimFlowCollector;
import app.templates.projects.ProjectManagers;
import app.videocache.MediaCache;

public final
class MusicViewModel
extends BaseEditorViewModel
{
 public final SoundRepository mediaController;
 public final MediaCache musicRepository;
 public final ProjectEditorViewModel baseModel;
 public final o0_2 musicData, musicState, voiceData, voiceState;
 
 
 public MusicViewModel(a1_2 p1, SoundRepository p2, MediaCache p3, ProjectManagers p4)
 {
  // Delegating through the private constructor lets a single created model reach both the
  // superclass and the field.
  this(LazyKt.createViewModel(p1,p4), p2, p3);
 }
 
 
 // the same model instance is handed to the base class and kept here
 private MusicViewModel(ProjectEditorViewModel model, SoundRepository p2, MediaCache p3)
 {
  super(model);
  mediaController=p2;
  musicRepository=p3;
  baseModel=model;
  o0_2 D;
  o0_2 j;
  
  // created but never stored
  new o0_2();
  // musicData and musicState hold the same object, so a value set through either is read through
  // both; the same holds for voiceData and voiceState.
  D=new o0_2();
  musicData=D;
  musicState=D;
  j=new o0_2();
  voiceData=j;
  voiceState=j;
  SessionFlow combinedState=getCombinedState();
  CombinedFlow pairs=p2.mapDurations(model.projectSounds);
  FlowCollectorFactory f=new FlowCollectorFactory(pairs,3);
  // Previewing is switched on during construction, before any flow is combined or launched.
  model.setPreviewing(true);
  SessionFlow i=p2.durationsState;
  SessionFlow flowSnapshot=
  getFlowSnapshot();
  TimelineBuilder flow=new TimelineBuilder(this, null);
  SessionFlow p0=
  FlowFactory.combineFlows(combinedState, f, i, flowSnapshot, model.dataFlow, flow);
  
  p0=FlowFactory.shareIn(p0);
  ReferenceTaskLambda p5=
  new ReferenceTaskLambda(this, null,
  29);

  // The shared flow is collected through a TrimFlowCollector (argument 20) in getCoroutineScope().
  FlowFactory.launchIn(new TrimFlowCollector(p0, 20,
  p5),
  getCoroutineScope());
 }
 
 
}
