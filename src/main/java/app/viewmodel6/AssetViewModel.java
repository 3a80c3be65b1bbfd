/*
 * MVI view model for an upload session. It starts from an AssetViewState built with null and
 * mh0.r_2.g, reduced by StateReducer(4). It subscribes to the session's progress and status flows
 * on its coroutine scope, each through a TrimFlowCollector that passes values to a
 * ViewModelCoroutine of kind 0 or 1.
 */
package app.viewmodel6;

import app.assets.mvi.AssetViewState;
import app.media.selection.ValidationOption;
import app.mvi.StateReducer;
import app.task.TrimFlowCollector;
import app.upload.UploadSession;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class AssetViewModel extends BaseMviViewModel {
   public final UploadSession uploadSession;
   public final ValidationOption validationOption;

   public AssetViewModel(UploadSession uploadSession, ValidationOption validationOption) {
      super(new AssetViewState(null, mh0.r_2.g), new StateReducer(4));
      this.uploadSession = uploadSession;
      this.validationOption = validationOption;
      pi0.o_2.C(new TrimFlowCollector(uploadSession.getProgress(), 20, new ViewModelCoroutine(this, null, 0)), this.getCoroutineScope());
      // Kind 1 selects the status branch, which dispatches the received list.
      pi0.o_2.C(new TrimFlowCollector(uploadSession.getStatus(), 20, new ViewModelCoroutine(this, null, 1)), this.getCoroutineScope());
   }
}
