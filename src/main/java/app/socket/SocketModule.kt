package app.socket

import app.media3.ProjectSource
import json.JsonFormat
import org.koin.dsl.module

/**
 * The Koin module of the app's socket client, loaded by LanrovoApp's Koin declaration: one
 * [ProjectSource] for the app (the session's socket), made when a job first asks for its events.
 */
val socketModule = module {
    single { ProjectSource(JsonFormat.json, get(), get()) }
}
