/*
 * Iterates the values of the w0_2 held in a q_2's J field. It walks positions while index + 1 is
 * below h() and returns each j(index) as x_2. remove clears the current node's y, puts the shared
 * s_2.c marker in its slot and sets the container's g flag. It then moves the index back one
 * position.
 */
package app.iteration;

import app.analytics.q_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import o9.x_2;

import v.s_2;
import v.w0_2;

import bi0.a_2;

public final class SparseArrayIterator implements Iterator, a_2 {
   public boolean removable;
   public final q_2 this$0;
   public int index;

   public SparseArrayIterator(q_2 graph) {
      this.this$0 = graph;
      // Starting at -1 lets the first next() increment to position 0.
      this.index = -1;
   }

   @Override
   public boolean hasNext() {
      boolean result;
      if(this.index + 1 < ((w0_2) this.this$0.J).h()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // This allows exactly one remove per next; a second remove without a next in between
         // throws IllegalStateException.
         this.removable = true;
         return (x_2)((w0_2) this.this$0.J).j(++this.index);
      }
   }

   @Override
   public void remove() {
      if(!this.removable) {
         throw new IllegalStateException("You must call next() before you can remove an element");
      } else {
         w0_2 nodes = (w0_2) this.this$0.J;
         ((x_2) nodes.j(this.index)).y = null;
         int position = this.index;
         Object[] values = nodes.y;
         Object current = values[position];
         Object deleted = s_2.c;
         // The write and the g flag happen only when the slot isn't already the marker.
         if(current != deleted) {
            values[position] = deleted;
            nodes.g = true;
         }

         // Moving the index back means the following next() reads this same position again.
         --this.index;
         this.removable = false;
      }
   }
}
