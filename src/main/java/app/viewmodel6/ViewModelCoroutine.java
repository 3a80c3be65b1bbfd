/*
 * Suspend lambda that serves as the collector body for AssetViewModel's upload flows. Each
 * received value is wrapped in a ProgressUpdated or StatusUpdated event and dispatched to the view
 * model. invoke calls create to get a fresh instance that holds the value in L$0, runs its
 * invokeSuspend at once, and returns the unit value. The kind field, fixed at construction,
 * selects the branch in create, invoke and invokeSuspend.
 */
package app.viewmodel6;

import ai0.e_2;

import app.assets.mvi.ProgressUpdated;
import app.assets.mvi.StatusUpdated;
import app.upload.status.UploadProgress;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import java.util.List;

import lh0.e0_2;

import ph0.c_2;

import rh0.i_2;

// Shared body of both AssetViewModel collectors; kind 0 handles progress, any other kind the status list.
public final class ViewModelCoroutine extends i_2 implements e_2 {
   /**
    * L$0 is set only on the copies made by create; the instance given to the collector leaves it
    * null.
    */
   public Object L$0;
   public final int kind;
   public final AssetViewModel this$0;

   public ViewModelCoroutine(AssetViewModel viewModel, c_2 continuation, int kind) {
      // An arity of 2 counts the value and the continuation.
      super(2, continuation);
      this.kind = kind;
      this.this$0 = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 continuation) {
      // Any non-zero kind falls into the default branch, so the copy gets kind 1 even if this
      // instance had some other non-zero kind.
      switch(this.kind) {
      case 0: {
         ViewModelCoroutine coroutine = new ViewModelCoroutine(this.this$0, continuation, 0);
         coroutine.L$0 = value;
         return coroutine;
      }
      default: {
         ViewModelCoroutine coroutine = new ViewModelCoroutine(this.this$0, continuation, 1);
         coroutine.L$0 = value;
         return coroutine;
      }
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch(this.kind) {
      case 0: {
         // The cast runs before dispatch, so a value of the wrong type throws ClassCastException
         // and no event is sent.
         ViewModelCoroutine coroutine = (ViewModelCoroutine)this.create((UploadProgress)value, (c_2)continuation);
         e0_2 unit = e0_2.a;
         // The return value of invokeSuspend is discarded. Both of its branches return the unit
         // value without suspending, so invoke returns unit directly.
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         ViewModelCoroutine coroutine = (ViewModelCoroutine)this.create((List)value, (c_2)continuation);
         e0_2 unit = e0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      e0_2 unit = e0_2.a;
      BaseMviViewModel viewModel = this.this$0;
      switch(kind) {
      case 0: {
         UploadProgress progress = (UploadProgress)this.L$0;
         qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
         com.bumptech.glide.c_2.z(result);
         // Each progress value becomes one ProgressUpdated event; the reducer decides how it
         // changes the state.
         viewModel.dispatch(new ProgressUpdated(progress));
         return unit;
      }
      default: {
         List items = (List)this.L$0;
         qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
         com.bumptech.glide.c_2.z(result);
         viewModel.dispatch(new StatusUpdated(items));
         return unit;
      }
      }
   }
}
