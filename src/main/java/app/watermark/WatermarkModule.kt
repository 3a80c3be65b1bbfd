package app.watermark

import app.rewardedads.RewardedAdManager
import org.koin.dsl.module

/**
 * The Koin module of the watermark part, loaded by LanrovoApp's Koin declaration: the rewarded
 * ads that remove the watermark or pay for a template render.
 */
val watermarkModule = module {
    single { RewardedAdManager(get(), get()) }
}
