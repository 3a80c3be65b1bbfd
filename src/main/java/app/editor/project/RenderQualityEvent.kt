package app.editor.project

import app.media3.VideoQuality as Owner

/**
 * Wraps a chosen quality. setRenderQuality publishes it in place of DefaultPlayback.
 */
class RenderQualityEvent(val quality: Owner) :
    SourceHolder() { override fun getSource() = quality }
