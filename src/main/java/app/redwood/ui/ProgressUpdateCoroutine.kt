/*
 * Two EditorViewModel extensions record AI progress per project and uploaded templates, each
 * holding its own lock around the map write and releasing it in finally, even when the write
 * throws.
 */
package app.redwood.ui

import app.alterex.AiProgressUpdate

suspend fun EditorViewModel.onAiProgressUpdate(update: AiProgressUpdate) {
    session.lock()
    try {
        gn0.d_2.a.b("Received AI progress update - projectId: ${update.projectId}, progress: ${update.progress}")
        itemMap[update.projectId] = update.progress.toDouble()
    } finally {
        session.unlock(null)
    }
}

suspend fun EditorViewModel.onUploadedTemplate(pair: Pair<Any, Any>) {
    uploadedItemsMutex.lock()
    try {
        uploadedTemplates.put(pair.first, pair.second)
    } finally {
        uploadedItemsMutex.unlock(null)
    }
}
