/*
 * Click handler that looks up the sound at a 1-based position in the view model's current voice
 * state and, if found, dispatches a ProjectEditAction2 with that position and sound. The bottom
 * sheet closes in every case, including when no state or sound exists.
 */
package app.music2;

import android.view.View;

import androidx.lifecycle.o0_2;

import app.editor4.ProjectEditAction2;
import app.list.ListUtils;
import app.util.PropertyReference;
import app.videoeditor.model.AssetSegment;
import app.videoeditor.model.SoundItem;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;
import insets.BottomSheetDialog;

public final
class SelectSoundClickListener
implements View.OnClickListener
{
 public final NewMusicFragment fragment;
 public final BottomSheetDialog dialog;
 public final int position;
 
 
 public SelectSoundClickListener(NewMusicFragment p1, int p2, BottomSheetDialog p3)
 {
  super();
  fragment=p1;
  position=p2;
  dialog=p3;
 }
 
 
 @Override
 public final void onClick(View p1)
 {
  PropertyReference[] p0=NewMusicFragment.propertyDelegates;
  MusicViewModel viewModel=
  fragment.getViewModel();
  
  o0_2 state=viewModel.voiceState;
  MusicState value=(
  MusicState)state.d();
  
  // With no voice state yet, nothing is dispatched, but the dialog still closes.
  if (value != null)
  {
   int n1 = position;

   // positions are 1-based
   SoundItem n2 = (SoundItem) ListUtils
           .getOrNull(n1 - 1,
           value.soundsPlayerState.screens);
   
   // getOrNull yields null out of range; for example, position 4 with three screens reads index 3
   // and gets null, and position 0 reads index -1.
   if (n2 != null)
   {
    AssetSegment r =(AssetSegment) n2;
    // The action receives the 1-based position, not the list index.
    ProjectEditAction2 n4 = new ProjectEditAction2(n1, r);
    viewModel.dispatchAction(n4);
   }
  }
  
  dialog.dismiss();
 }
 
 
}
