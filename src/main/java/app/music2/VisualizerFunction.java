/*
 * Callback for the visualizer fragment. Kind 0 resolves the fragment's lazy navigation, launches
 * authentication from the fragment, and returns Unit. Any other kind creates a new
 * ExoPlayerBuilder over the fragment's l0() context, marks it built, and returns an
 * ExoPlayerInstance made from it.
 */
package app.music2;

import android.content.Context;

import app.action.ActionCallback;
import dispatch.ExoPlayerBuilder;
import app.dispatch.ExoPlayerInstance;
import app.lazy2.LazyValue;
import app.lazy2.Unit;
import app.navigation.api.AuthNavigation;
import app.navigation3.AuthNavigator;
import app.util.PropertyReference;
import com.lanrovo.videoeditor.ui.music.VisualizerFragment;

public final
class VisualizerFunction
implements ActionCallback
{
 public final int kind;
 public final VisualizerFragment fragment;
 
 
 public VisualizerFunction(VisualizerFragment p1, int p2)
 {
  super();
  kind=p2;
  fragment=p1;
 }
 
 
 @Override
 public final Object invoke()
 {
  int b = this.kind;
  VisualizerFragment vF = this.fragment;

  switch (b)
  {
   case 0:
   Unit f= null;
   // The lazy value is cast to AuthNavigator, so any other AuthNavigation implementation causes a
   // ClassCastException.
   AuthNavigation n=(AuthNavigation)((LazyValue)vF.lazyAdapter).getValue();
   ((AuthNavigator)n).launchAuthFromFragment(vF);
   f =Unit.INSTANCE;
   return f;
   
   default:
    PropertyReference[] props = VisualizerFragment.bindingProperties;
    Context context = vF.l0();
    ExoPlayerBuilder ePB = new ExoPlayerBuilder(context);
    // a builder may only be built once
    d7.b_2.m(!ePB.built);
    // The builder is created just above, so the check always passes here; the flag is set before
    // the instance is constructed.
    ePB.built=true;
    Object eNEI = new ExoPlayerInstance(ePB);
    return eNEI;

  }
  
 }
 
 
}
