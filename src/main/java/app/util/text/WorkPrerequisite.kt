/*
 * Records that one work spec depends on another, identified by prerequisiteId.
 */
package app.util.text

class WorkPrerequisite(
    val workSpecId: String,
    val prerequisiteId: String
)
