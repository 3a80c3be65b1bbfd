package app.editor.project

import app.projects3.Owner

/**
 * Wraps a chosen quality. setRenderQuality publishes it in place of DefaultPlayback.
 */
class RenderQualityEvent(override val quality: Owner) :
    SourceHolder()
