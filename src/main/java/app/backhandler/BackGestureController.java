package app.backhandler;

import app.ui.listeners.p0_2;

import app.callbacks.DefaultCallback;
import app.flow2.GenAiSuspendTask;

import app.backhandler.o_2;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

import mi0.i1;
import mi0.p1_2;

import oi0.z_2;

public final class BackGestureController extends ae.e_2 {
   public oi0.j_2 channel;
   public p1_2 job;
   public Function2 callback;
   public boolean pending;
   public final CoroutineScope scope;

   @Override
   public final void D() {
      oi0.j_2 currentChannel = this.channel;
      if (currentChannel != null) {
         currentChannel.m(new CancellationException("onBack cancelled"), true);
      }

      i1 currentJob = this.job;
      if (currentJob != null) {
         currentJob.i(null);
      }

      this.channel = null;
      this.job = null;
      this.pending = false;
   }

   @Override
   public final void F() {
      // A channel whose pending flag is already false was finished by an earlier F, so it is torn
      // down through D and replaced below.
      if (this.channel != null && !this.pending) {
         this.D();
      }

      // No gesture in progress: start collecting so the completion is still delivered
      if (this.channel == null) {
         this.pending = false;
         this.channel = f50.a_2.b(-2, 4, BufferOverflow.SUSPEND);
         GenAiSuspendTask task = new GenAiSuspendTask(this, null, 8);
         this.job = mi0.a0_2.A(this.scope, null, null, task, 3);
      }

      oi0.j_2 currentChannel = this.channel;
      if (currentChannel != null) {
         currentChannel.l(null);
      }

      this.pending = false;
   }

   @Override
   public final void H(c.b_2 event) {
      z_2 sender = this.channel;
      if (sender != null) {
         sender.k(event);
      }

   }

   /**
    * Any earlier gesture is cancelled first. A new channel and task are created only when B
    * returns true, and setting pending to true keeps F from cancelling them.
    */
   @Override
   public final void I() {
      this.D();
      if (super.B()) {
         this.pending = true;
         this.channel = f50.a_2.b(-2, 4, BufferOverflow.SUSPEND);
         GenAiSuspendTask task = new GenAiSuspendTask(this, null, 8);
         this.job = mi0.a0_2.A(this.scope, null, null, task, 3);
      }

   }

   /**
    * Disabling while B is true and the job has not reached c cancels the gesture through D. In
    * every case the flag is then forwarded to the g and r objects.
    */
   public final void setEnabled(boolean enabled) {
      if (!enabled && super.B()) {
         i1 currentJob = this.job;
         if (currentJob != null && !currentJob.c()) {
            this.D();
         }
      }

      ((p0_2) this.g).f(enabled);
      ((e.a_2) this.r).f(enabled);
   }

   public BackGestureController(CoroutineScope scope, o_2 info) {
      super(info);
      this.scope = scope;
      this.callback = new DefaultCallback(2, 2, null);
   }
}
