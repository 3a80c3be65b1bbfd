/*
 * Turns newly added media into project content and converts video items on a dispatcher.
 * syncMediaAssets keeps only Avatar2 entries, creates a project through projectService, appends
 * the avatars as clips and points the timeline at the new project id. convertItems maps items
 * through toNoEffect and passes the result to withContext with an ActionSuspendLambda on the
 * assetStore's primary token.
 */
package app.redwood

import android.content.Context

import app.welratro.timeline.WelraTroProjectRepository

import app.mivovia.params.ReportStore

import app.dispatch2.ActionSuspendLambda

import app.download.MediaFileSource

import app.timeline.Timeline

import ai.generation.Avatar2

import ai.generation.VideoItem

import abtest.AbTestFlags

import clips.toClip

import dispatch.DispatcherProvider

import effects.toNoEffect

import kotlinx.coroutines.withContext

import scheduling.Scheduler

import service.ProjectService

class MediaAssetSync(
    val context: Context,
    val projectRepository: AbTestFlags,
    val scheduler: Scheduler,
    val assetStore: DispatcherProvider,
    val mediaStore: MediaFileSource,
    val projectService: ProjectService
) : ReportStore {

    suspend fun syncMediaAssets(timeline: Timeline, newMedia: List<*>) {
        val avatars = newMedia.filterIsInstance<Avatar2>()
        // With no avatars, no project is created and the timeline keeps its current project id.
        if (avatars.isEmpty()) return
        val project = (projectService as WelraTroProjectRepository).createProject("Untitled Project")
        // A null data field ends the sync before any clip is appended or the timeline changes.
        val projectId = project.data ?: return
        val elements = avatars.map { it.toClip() }
        (projectService as WelraTroProjectRepository).appendClips(projectId, elements)
        timeline.projectId = projectId
    }

    suspend fun convertItems(items: List<VideoItem>): Any? {
        // Items without a matching effect are skipped
        val converted = items.mapNotNull { it.toNoEffect() }
        return withContext(
            assetStore.primaryToken(),
            ActionSuspendLambda(this, converted, null, 14)
        )
    }
}
