package app.analytics

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

/** The screens numbered again in list order (each screen's order is its index). */
fun List<Screen>.withScreenIndices(): List<Screen> =
    mapIndexed { index, screen -> screen.copy(order = index) }
