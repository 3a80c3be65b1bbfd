package com.lanrovo.feature.quaverio.model

/**
 * A QuaveRioMode that names the project it starts from.
 */
interface ProjectIdHolder {
    val projectId: Long
}
