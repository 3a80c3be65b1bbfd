/*
 * Holds one lazily loaded value in stateFlow, where null means not yet loaded, and exposes
 * sharedFlow derived from that state.
 */
package app.fonts

import api.service.FontsApi
import app.coroutine.CoroutineLambda
import app.quaverio.FlowTransform
import app.network2.AppDispatchers
import app.network2.ErrorResult
import app.network2.SharedAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SoundStateHolder(val source:FontsApi,val soundId:Long,val repository:SharedAccess){
  val stateFlow= MutableStateFlow<Any?>(value=null)
  val sharedFlow=FlowTransform(pi0.v1_2( stateFlow,CoroutineLambda(
    this,
    null,
    14
  )),17)
  // Loads the value once; later calls return the cached one.
  suspend fun ensureLoaded(id:Long):Any?{
    // A load that returns null leaves the value unset, so the next call loads again; repository
    // must be an AppDispatchers or the cast throws.
    if(stateFlow.value == null){
      stateFlow.value=withContext<ErrorResult>(context=(repository as AppDispatchers).defaultContext,block= ProjectLoadCoroutine(
        this,
        id,
        null,
        1
      )).value
    }
    return stateFlow.value
  }
}
