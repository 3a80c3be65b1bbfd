/*
 * Two RenderEngine handlers: one wraps a render status as a TemplateRenderEvent for onRenderEvent,
 * and the other stores state updates by key.
 */
package app.timeline

import com.lanrovo.core.models.RenderStatusDto

suspend fun RenderEngine.handleRenderStatus(statusPair: Pair<*, *>) { val status = statusPair.first as RenderStatusDto; val templateRenderEvent = TemplateRenderEvent(status.queueId, status.queueScreenId, status.projectId, status.screenId, status.error, status.percent, status.previewVideoUrl, status.state); this.onRenderEvent(templateRenderEvent) }

/**
 * The start time is set only once, on the first update that finds it null.
 */
suspend fun RenderEngine.handleEngineUpdate(item: Pair<*, *>) { val templateRenderEvent = item.first as TemplateRenderEvent; val timeline = item.second as Timeline; if (this.startTimeMillis == null)
// A null result stores nothing; otherwise the update is kept under its integer key and replaces
// any earlier entry for that key.
this.startTimeMillis = System.currentTimeMillis(); val result = this.computeStateUpdate(templateRenderEvent, timeline).also { gn0.d_2.a.b("engineUpdateStates: " + it) }; if (result != null){ val first = (result.first as Number).toInt(); val templateStateUpdate = result.second as TemplateStateUpdate; val concurrentHashMap = this.stateUpdates; concurrentHashMap[first] = templateStateUpdate };}
