/*
 * Runnable whose kind picks one of two jobs, both on the emoji overlay text view of the fragment
 * held in owner.viewRef. Kind 0 fills that view with the item's text. Any other kind captures the
 * laid-out view as a bitmap and stores the results on the item and the owner. Both jobs do nothing
 * when viewRef yields null.
 */
package app.timeline;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import app.collect.Sizes;
import app.host.FragmentHost;
import app.host.Matrices;
import app.trimmer.LayoutChangeAction;
import app.views.ViewBitmaps;

import com.lanrovo.lanrovo.RedwoodFragment;

public final class ViewCaptureTask implements Runnable {
   public final int kind;
   public final ImageOverlayTimelineItem item;
   public final TimelineResourceProvider owner;

   public ViewCaptureTask(TimelineResourceProvider owner, ImageOverlayTimelineItem item, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void run() {
      final int kind = this.kind;
      ImageOverlayTimelineItem item = this.item;
      TimelineResourceProvider owner = this.owner;
      switch (kind) {
         case 0:
            FragmentHost host = (FragmentHost)owner.viewRef.get();
            if (host != null) {
               TextView view = ((RedwoodFragment)host).getEmojiOverlayTextView();
               view.setText(item.text);
               // The text size is 288 dp, converted to pixels through Sizes.dpToPx.
               view.setTextSize(Sizes.dpToPx(288));
               view.setGravity(17);
            }
            break;
         default:
            FragmentHost fragmentHost = (FragmentHost)owner.viewRef.get();
            if (fragmentHost != null) {
               View emojiOverlayTextView = ((RedwoodFragment)fragmentHost).getEmojiOverlayTextView();
               // Captures only a finished layout. Otherwise a LayoutChangeAction built with the
               // view, the item, the owner and kind 3 is registered on the view.
               if (emojiOverlayTextView.isLaidOut() && !emojiOverlayTextView.isLayoutRequested()) {
                  Matrix identity = Matrices.IDENTITY;
                  Bitmap bitmap = ViewBitmaps.drawToBitmap(emojiOverlayTextView);
                  int id = item.id;
                  // The drawn bitmap passes through j_2.g with the item id. Its field a is cached
                  // under that id, handed to saveEmojiWebp for the item's uri, and used for the
                  // item's bitmap and thumbnail.
                  Bitmap processed = com.google.android.gms.internal.play_billing.j_2.g(id, bitmap).a;
                  owner.bitmapMap.put(id, processed);
                  item.uri = TimelineResourceProvider.saveEmojiWebp(owner, processed, id);
                  item.bitmap = processed;
                  item.thumbnail = com.bumptech.glide.f_2.J(processed);
                  // The latch opens only after the item's uri, bitmap and thumbnail have been set.
                  owner.readyLatch.open();
               } else {
                  emojiOverlayTextView.addOnLayoutChangeListener(new LayoutChangeAction(emojiOverlayTextView, item, owner, 3));
               }
            }
      }
   }
}
