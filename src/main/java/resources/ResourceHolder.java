/*
 * Wraps an EventDispatcher as a CloseableResource. The constructor builds a b1_2 from the
 * dispatcher's stateFlow, and close forwards to the dispatcher.
 */
package resources;

import app.core.resource.CloseableResource;
import app.editor.selection.EventDispatcher;

import app.di10.b1_2;
import app.di10.q1_2;

public final class ResourceHolder implements CloseableResource {
   public final b1_2 renderer;
   public final EventDispatcher source;

   public ResourceHolder(EventDispatcher source) {
      this.source = source;
      q1_2 stateFlow = source.stateFlow;
      this.renderer = new b1_2(stateFlow);
   }

   @Override
   public final void close() {
      // Only source is closed; renderer receives no call here.
      this.source.close();
   }
}
