/*
 * Callback for the sound effect dialog. Kind 0 returns the dialog's m0() result. Any other kind
 * dispatches an SfxEnabledAction carrying the dialog's sfxEnabled flag, calls x0(), and returns
 * Unit.
 */
package app.music2;

import app.action.ActionCallback;
import app.editor4.SfxEnabledAction;
import app.lazy2.LazyValue;
import app.lazy2.Unit;
import app.project.sync2.BaseEditorViewModel;
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog;

public final
class SoundEffectFunction
implements ActionCallback
{
 public final int kind;
 public final SoundEffectDialog dialog;
 
 
 public SoundEffectFunction(SoundEffectDialog p1, int p2)
 {
  super();
  kind=p2;
  dialog=p1;
 }
 
 
 @Override
 public final Object invoke()
 {
  int b = this.kind;

  SoundEffectDialog sfxD = this.dialog;
  Unit f0 = null;
  switch (b)
  {
   default:
   // The view model is read from the dialog's LazyValue on each call and must be a MusicViewModel
   // for the cast to succeed.
   BaseEditorViewModel vm =
   (MusicViewModel)((LazyValue)sfxD.viewModel).getValue();
   
   boolean sfx =sfxD.sfxEnabled;
   SfxEnabledAction sfxA =new SfxEnabledAction(sfx);
   vm.dispatchAction(sfxA);
   sfxD.x0();
   f0=Unit.INSTANCE;
   break;
   
   case 0:
   return sfxD.m0();
  }
  
  return f0;
 }
 
 
}
