/*
 * Click handler that asks the fragment to open the add-voiceover flow with the captured level and
 * index, then closes the bottom sheet it belongs to.
 */
package app.music2;

import android.view.View;

import app.util.PropertyReference;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;
import insets.BottomSheetDialog;

public final
class ApplyVolumeClickListener
implements View.OnClickListener
{
 public final int index;
 public final NewMusicFragment fragment;
 public final BottomSheetDialog dialog;
 public final double level;
 
 
 public ApplyVolumeClickListener(NewMusicFragment p1, double p2, int p3, BottomSheetDialog p4)
 {
  super();
  fragment=p1;
  level=p2;
  index=p3;
  dialog=p4;
 }
 
 
 @Override
 public final void onClick(View v)
 {
  PropertyReference[] p0=NewMusicFragment.propertyDelegates;
  fragment.openAddVoiceover(level, index);
  // The dialog closes only after openAddVoiceover returns, so an exception there leaves it open.
  dialog.dismiss();
 }
 
 
}
