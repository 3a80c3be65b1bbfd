/*
 * Lets a type expose the request key it carries.
 */
package app.imagegen.effect

interface HasRequestKey {
    val requestKey: String
}
