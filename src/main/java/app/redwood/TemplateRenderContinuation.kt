/*
 * Drives on-device template export for an ExportViewModel in steps selected by kind. Kind 0
 * creates a VideoExporter, stores it in owner.renderedVideo and posts a transcode request to its
 * handler. Kind 1 polls that exporter, publishes a progress percentage and maps its EncoderState
 * onto owner.exportState. Any other kind records the end time, logs the duration and publishes a
 * successful result. Kind 1 reports 0 until kind 0 has stored the exporter.
 */
package app.redwood

import android.os.SystemClock
import redwood.export.EncoderState
import redwood.export.TranscodeConfig
import redwood.export.VideoExporter
import logging.AppLog
import java.io.File
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

class TemplateRenderContinuation(
    val owner: ExportViewModel,
    val kind: Int
) {
    fun run() {
        when (kind) {
            0 -> {
                val targetFps = owner.targetFps
                val quality = owner.quality
                val proj = owner.project

                val assetStore = owner.assetStore
                val videoExporter = VideoExporter(proj, assetStore)
                // The exporter is stored before the request is sent, so progress polling can find
                // it.
                owner.renderedVideo = videoExporter
                // Output goes to filesDir/projects/<project id>/, which is created with its
                // parents when missing.
                val projectDir = File(File(assetStore.context.filesDir, "projects"), proj.id.toString())
                if (!projectDir.exists()) {
                    projectDir.mkdirs()
                }
                val outputPath = File(projectDir, assetStore.outputFileName).path
                // The config asks for H.264 video ("video/avc") and AAC audio ("audio/mp4a-latm")
                // at the owner's quality and target frame rate.
                videoExporter.handler.obtainMessage(
                    1001,
                    TranscodeConfig(
                        outputPath,
                        quality,
                        targetFps,
                        "video/avc",
                        "audio/mp4a-latm"
                    )
                ).sendToTarget()
            }

            1 -> {
                var percentage = 0
                val exportStateLiveData = owner.exportState
                val videoExporter = owner.renderedVideo
                if (videoExporter != null) {
                    val state = videoExporter.state
                    when (state) {
                        // A finished or failed encoder always reports 100.
                        EncoderState.Finished, EncoderState.Failed -> {
                            percentage = 100
                        }

                        else -> {
                            val audioTimeUs = videoExporter.lastAudioTimeUs.toFloat()
                            val totalUs = videoExporter.lastPresentationTimeUs
                            val audioPercent = 100.0f
                            val videoTimeUs = videoExporter.lastVideoTimeUs.toFloat()
                            // Averages video and audio progress against the last presentation
                            // time: video 5000000, audio 3000000 and total 10000000 give (50 + 30)
                            // / 2 = 40. If both times and the total are 0, the result is NaN,
                            // roundToInt throws and the catch gives 0.
                            percentage = try {
                                ((((videoTimeUs / totalUs) * audioPercent) + ((audioTimeUs / totalUs) * audioPercent)) / 2).roundToInt()
                            } catch (e: Exception) {
                                0
                            }
                        }
                    }
                }

                // Progress is published even when no exporter exists, and then it is 0.
                owner.templateProgress.value = percentage
                val videoExporter2 = owner.renderedVideo
                if (videoExporter2 != null) {
                    when (videoExporter2.state) {
                        // None leaves exportState unchanged.
                        EncoderState.None -> {}
                        EncoderState.Finished -> exportStateLiveData.value = FinishedState
                        EncoderState.Failed -> exportStateLiveData.value = ExportFailed(FailureReason.Engine)

                        EncoderState.Encoding -> {
                            exportStateLiveData.value = RenderingOnDevice
                        }

                    }
                }
            }

            else -> {

                owner.lastTick = SystemClock.elapsedRealtime()
                AppLog.logger.info("TemplateRenderingStart: ${owner.lastPollTime}")
                AppLog.logger.info("TemplateRenderingEnd: ${owner.lastTick}")
                // The duration is lastTick minus lastPollTime, with the difference treated as
                // milliseconds.
                AppLog.logger.info("Template rendering duration: ${(owner.lastTick - owner.lastPollTime).milliseconds}")
                owner.exportState.value = RenderingOnDeviceResult(true)
            }
        }
    }
}
