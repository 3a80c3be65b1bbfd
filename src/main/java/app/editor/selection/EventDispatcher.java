/*
 * Holds a coroutine scope, an effect channel and a state flow that starts as an empty list, and
 * launches one task from the constructor. Each dispatch call launches a separate coroutine in the
 * same scope that carries its event. close hands off to the scope's own close.
 */
package app.editor.selection;

import app.coroutine.TaskCoroutine;
import app.coroutine4.CloseableCoroutineScope;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.screens.ScreensKt;
import app.tasks.LaunchBlock;

import app.collections.EmptyLists;

import app.launch.CoroutineLauncher;

import app.channels.EffectChannel;

public final class EventDispatcher implements AutoCloseable {
   public final EffectChannel channel;
   public final CloseableCoroutineScope scope;
   public final MutableStateFlow stateFlow;

   public EventDispatcher(CloseableCoroutineScope scope) {
      this.scope = scope;
      // The channel and flow are assigned before the launch, because the task launched below is
      // given this dispatcher.
      this.channel = ScreensKt.createChannel(-2, 6, null);
      this.stateFlow = FlowFactory.create(EmptyLists.EMPTY);
      CoroutineLauncher.launch(scope, null, null, new TaskCoroutine(this, null, 25), 3);
   }

   public final void dispatch(SelectionEvent event) {
      LaunchBlock block = new LaunchBlock(this, event, null, 8);
      CoroutineLauncher.launch(this.scope, null, null, block, 3);
   }

   @Override
   public final void close() {
      this.scope.close();
   }
}
