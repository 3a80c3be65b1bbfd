/*
 * Constructor reference that builds a new TextureView from a given Context.
 */
package videoview

import android.content.Context
import android.view.TextureView

internal val TextureViewFactory: (Context) -> TextureView = ::TextureView
