/*
 * Lets a type expose the project id it belongs to.
 */
package app.imagegen.effect

interface HasProjectId {
    val projectId: Long
}
