/*
 * List view holder for a binding whose root is a MaterialCardView; it keeps the binding and the
 * card's Context.
 */
package app.music2;

import android.content.Context;

import app.binding.DialogScreenTextEditBinding;
import app.delegate.ItemViewHolder;
import com.google.android.material.card.MaterialCardView;

public final
class SoundsCardHolder
extends ItemViewHolder
{
 public final DialogScreenTextEditBinding binding;
 
 public final Context context;
 
 
 public SoundsCardHolder(DialogScreenTextEditBinding p1)
 {
  // The root must be a MaterialCardView; any other view type fails this cast with
  // ClassCastException.
  super((MaterialCardView)p1.root);
  binding=p1;
  MaterialCardView materialCardView=
  (MaterialCardView)p1.root;
  
  context=materialCardView.getContext();
 }
 
 
}
