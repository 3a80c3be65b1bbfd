package app.timeline

import org.koin.dsl.module

/**
 * The Koin module of the timeline part, loaded by LanrovoApp's Koin declaration.
 */
val timelineModule = module {
}
