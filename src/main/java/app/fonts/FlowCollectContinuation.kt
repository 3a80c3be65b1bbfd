/*
 * Flow collectors that each emit exactly one value: the fetched color data on a FatalError result,
 * or EmptyLists for any other result. The network fetch runs on the context's default dispatcher.
 */
package app.fonts

import app.network2.FatalError
import app.util.collections.EmptyLists
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Any?>.collectColorPresets(context: FetchContext) {
  // Runs the fetch off the collector's own context; emit still happens on the collector's context.
  val result = withContext(context.dispatchers.defaultContext){
    context.fetchColorPresets()
  }
  if (result is FatalError){
    // The !! throws if the result carries a null value.
    emit(result.value!!)
  }else{
    emit(EmptyLists)
  }
}

suspend fun FlowCollector<Any?>.collectRecommendedColors(context: FetchContext) {
  val result = withContext(context.dispatchers.defaultContext){
    context.fetchRecommendedColors()
  }
  if (result is FatalError){
    emit(result.value!!)
  }else{
    emit(EmptyLists)
  }
}

suspend fun FlowCollector<Any?>.collectUserColors(context: FetchContext) {

  // first() suspends until connectivity emits once, then reads only that current value.
  val connected = context.connectivity.isConnected.first()
  if (!connected) {
    // When offline, emits EmptyLists without calling the network.
    emit(EmptyLists)
    return
  }

  val result = withContext(context.dispatchers.defaultContext) {
    context.fetchUserColors()
  }

  if (result is FatalError) {
    emit(result.value!!)
  } else {
    emit(EmptyLists)
  }

}
