/*
 * Constructor reference that builds a new SurfaceView from a given Context.
 */
package videoview

import android.content.Context
import android.view.SurfaceView

internal val SurfaceViewFactory: (Context) -> SurfaceView = ::SurfaceView
