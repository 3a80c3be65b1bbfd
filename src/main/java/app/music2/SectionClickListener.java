/*
 * Click handler that opens the fragment's volume dialog with the item's current volume; type 0
 * targets the music category and any other type targets voice.
 */
package app.music2;

import android.view.View;

import app.util.PropertyReference;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

public final
class SectionClickListener
implements View.OnClickListener
{
 public final int type;
 public final NewMusicFragment fragment;
 public final MusicState item;
 
 
 public SectionClickListener(NewMusicFragment p1, MusicState p2, int p3)
 {
  super();
  type=p3;
  fragment=p1;
  item=p2;
 }
 
 
 @Override
 public final void onClick(View v)
 {
  int n = type;

  MusicState s = item;
  NewMusicFragment v_1 = fragment;
  PropertyReference[] n_5;
  switch (n)
  {
   default:
    n_5=NewMusicFragment.propertyDelegates;
    v_1.showVolumeDialog(s.volume, SoundCategory.Voice);
    return;
   // Case 0 is the last branch, so falling out of the switch ends the method.
   case 0:
    n_5=NewMusicFragment.propertyDelegates;
    v_1.showVolumeDialog(s.volume,SoundCategory.Music);

  }
  
 }
 
 
}
