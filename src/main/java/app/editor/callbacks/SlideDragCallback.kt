/*
 * Drives drag-to-reorder for the slide list. Only ItemView holders may move, and each move is
 * applied to the adapter at once. The dragged slide and its positions are remembered across moves,
 * so onSlideMoved is called once when the drag ends. While dragging, the item's frames are hidden
 * and its toolbar is scaled up; on release they are restored and onDragEnd runs.
 */
package app.editor.callbacks

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.videoeditor.data.simple.Slide
import app.delegate.c0_2
import app.delegate.t1_2
import app.animation2.a_2

class SlideDragCallback(val adapter:SlidesAdapter,val onSlideMoved:(Slide,Int)->Unit,val onDragEnd:()->Unit):c0_2(){
  /**
   * -1 means no move is recorded; fromPosition is set only on the first move of a drag, and both
   * are reset when it ends.
   */
  var fromPosition=-1
  var toPosition=-1
  var draggedSlide:Slide?=null
  /**
   * A move is allowed only when both the dragged holder and the target are ItemView.
   */
  override fun a(recyclerView:RecyclerView,current:t1_2,target:t1_2)=current is ItemView && target is ItemView
  // Only slide items can be moved.
  override fun e(recyclerView:RecyclerView,viewHolder:t1_2)=when(viewHolder){is ItemView->51 else->0}
  override fun i(viewHolder:t1_2?,actionState:Int){
    // 2: an item started being dragged
    if(actionState==2){
      (viewHolder as? ItemView)?.let{vh->
        vh.adapter.selectedPosition=-1
        // The selection is cleared before the drag visuals start, so no item stays selected while
        // the list reorders.
        vh.adapter.setSelectedState(vh.c(), vh.binding)
        vh.binding.apply{
          leftFrame.performHapticFeedback(6)
          bottomFrame.visibility = View.INVISIBLE
          footerFrame.visibility = View.INVISIBLE
          toolbarLayout.animate().scaleX(1.05f).scaleY(1.05f).setInterpolator(AnticipateOvershootInterpolator()).setDuration(200).start()
        }
      }
    }
  }
  override fun h(recyclerView:RecyclerView,viewHolder:t1_2,target:t1_2):Boolean{
    return when {
      viewHolder is ItemView && target is ItemView -> {
        // Only the first move records the start position and slide; later moves update toPosition
        // only, so dragging 2 to 3 to 4 gives from 2 and to 4.
        if (fromPosition == -1) {
          fromPosition = viewHolder.c()
          draggedSlide = adapter.items[fromPosition] as Slide
        }
        toPosition = target.c()
        // The adapter is updated at each step so the list shows the new order during the drag.
        adapter.moveItem(viewHolder.c(), target.c())
        true
      }
      else -> false
    }
  }
  override fun j(viewHolder:t1_2){}
  override fun b(recyclerView:RecyclerView,viewHolder:t1_2){
    when{
      // A drag with no move, or one that returns to its start (e.g. 2 to 3 to 2), resets state
      // without calling onSlideMoved.
      fromPosition==-1 || toPosition==-1 || fromPosition==toPosition ->{
        fromPosition= -1
        toPosition= -1
        draggedSlide=null
      }
      else -> {
        draggedSlide?.takeIf{slide->slide!=null}?.let{slide->
          onSlideMoved(slide,toPosition)
          fromPosition= -1
          toPosition= -1
          draggedSlide=null
        }
      }
    }
    (viewHolder as? ItemView)?.let{vh->
      vh.binding.apply {
        bottomFrame.visibility=View.VISIBLE
        footerFrame.visibility=View.VISIBLE
        leftFrame.performHapticFeedback(6)
        toolbarLayout.animate().scaleX(1f).scaleY(1f).setInterpolator(a_2(1)).setDuration(200).start()
      }
    }
    // Called on every drag end, whether or not the order changed.
    onDragEnd.invoke()
    super.b(recyclerView,viewHolder)
  }
}
