package trimming

/** The touch listeners' name for a layer item's dragged side (app.trim.TouchSide). */
typealias TouchSide = app.trim.TouchSide
