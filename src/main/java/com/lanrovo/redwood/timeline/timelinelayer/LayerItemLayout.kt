package com.lanrovo.redwood.timeline.timelinelayer

/** LayerLayout's name for one layer item's view on its row (app.timeline2.LayerItemView). */
typealias LayerItemLayout = app.timeline2.LayerItemView
