/*
 * Wraps a chosen VideoQuality as a SourceHolder that returns it as its source.
 */
package app.editor.project

import app.media3.VideoQuality

class RenderQualityEvent(val quality: VideoQuality) :
    SourceHolder() { override fun getSource() = quality }
