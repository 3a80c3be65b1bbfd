/*
 * Holds a context and a mutable state flow that starts at PlayerStates.IDLE. stateReader is a
 * MutableFlowWrapper built around that same flow object.
 */
package app.timeline;

import android.content.Context;

import app.collect.PlayerStates;
import app.stock.FlowKt;
import app.stock.MutableFlowWrapper;
import app.stock.MutableStateFlow;

public final class PlayerStateHolder {
   public final Context context;
   public final MutableStateFlow stateFlow;
   public final MutableFlowWrapper stateReader;

   public PlayerStateHolder(Context context) {
      this.context = context;
      MutableStateFlow flow = FlowKt.MutableStateFlow(PlayerStates.IDLE);
      this.stateFlow = flow;
      this.stateReader = new MutableFlowWrapper(flow);
   }
}
