package app.templates.projects

/**
 * Wraps a nullable Long project id and compares instances by value.
 */
data class TemplateProjectId(val value: Long?)
