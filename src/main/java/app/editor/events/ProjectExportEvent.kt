/*
 * A ProjectEvent carrying export options as an untyped list.
 */
package app.editor.events

class ProjectExportEvent(val projectExportOptions: List<Any>) : ProjectEvent()
