package app.music2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import ai.reference.tasks.ReferenceTaskLambda;
import app.colors.TimelineBuilder;
import kotlinx.coroutines.flow.Flow;
import app.di10.FlowFactory;
import app.feed.FlowCollectorFactory;
import kotlin.LazyKt;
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
 public final MutableLiveData musicData, musicState, voiceData, voiceState;
 
 
 public MusicViewModel(SavedStateHandle p1, SoundRepository p2, MediaCache p3, ProjectManagers p4)
 {
  this(LazyKt.createViewModel(p1,p4), p2, p3);
 }
 
 
 // the same model instance is handed to the base class and kept here
 private MusicViewModel(ProjectEditorViewModel model, SoundRepository p2, MediaCache p3)
 {
  super(model);
  mediaController=p2;
  musicRepository=p3;
  baseModel=model;
  MutableLiveData D;
  MutableLiveData j;
  
  // created but never stored
  new MutableLiveData();
  D=new MutableLiveData();
  // Data and state name one object, so posting to either is seen through both; the voice pair
  // below works the same way.
  musicData=D;
  musicState=D;
  j=new MutableLiveData();
  voiceData=j;
  voiceState=j;
  Flow combinedState=getCombinedState();
  Flow pairs=p2.mapDurations(model.projectSounds);
  FlowCollectorFactory f=new FlowCollectorFactory(pairs,3);
  // Preview mode is switched on before the flows below are combined and launched.
  model.setPreviewing(true);
  Flow i=p2.durationsState;
  Flow flowSnapshot=
  getFlowSnapshot();
  TimelineBuilder flow=new TimelineBuilder(this, null);
  Flow p0=
  FlowFactory.combineFlows(combinedState, f, i, flowSnapshot, model.dataFlow, flow);
  
  // The combined flow is shared before it is launched in the view model's coroutine scope.
  p0=FlowFactory.shareIn(p0);
  ReferenceTaskLambda p5=
  new ReferenceTaskLambda(this, null,
  29);

  kotlinx.coroutines.flow.FlowKt.launchIn(new TrimFlowCollector(p0, 20,
  p5), getCoroutineScope());
 }
 
 
}
