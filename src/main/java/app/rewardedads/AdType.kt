package app.rewardedads

/**
 * Where a rewarded ad is shown: to remove the watermark, or to render a template for free.
 */
enum class AdType {
    Watermark,
    TemplateRender,
}
