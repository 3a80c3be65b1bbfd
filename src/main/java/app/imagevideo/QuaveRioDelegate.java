/*
 * Implements QuaveRioApi by forwarding each call to one of two injected sources, leaving arguments
 * and results unchanged. Saving and observing task ids go to localSource; project lookup, video
 * generation and video fetch go to remoteSource. Any suspension or error therefore comes from
 * whichever source was called.
 */
package app.imagevideo;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import app.network.quaverio.QuaveRioRepository;

import app.quaverio.GenerateQuaveRioAction;

import app.coroutines4.SuspendContinuation;

import local.ImageToVideoLocalSource;

public final class QuaveRioDelegate implements QuaveRioApi, QuaveRioRepository, ImageToVideoLocalSource {
   public final QuaveRioRepository remoteSource;
   public final ImageToVideoLocalSource localSource;

   /**
    * Neither source is null-checked here, so a null source fails only when a method that forwards
    * to it is called.
    */
   public QuaveRioDelegate(QuaveRioRepository remoteSource, ImageToVideoLocalSource localSource) {
      this.remoteSource = remoteSource;
      this.localSource = localSource;
   }

   @Override
   public final Flow observeTaskIds() {
      return this.localSource.observeTaskIds();
   }

   @Override
   public final Object getProjects(List ids, ContinuationImpl continuation) {
      return this.remoteSource.getProjects(ids, continuation);
   }

   @Override
   public final Object saveTaskId(long taskId, ContinuationImpl continuation) {
      return this.localSource.saveTaskId(taskId, continuation);
   }

   @Override
   public final Object generateVideo(GenerateQuaveRioRequestBodyDto requestBody, GenerateQuaveRioAction continuation) {
      return this.remoteSource.generateVideo(requestBody, continuation);
   }

   @Override
   public final Object getVideo(int taskId, SuspendContinuation completionHandler) {
      return this.remoteSource.getVideo(taskId, completionHandler);
   }
}
