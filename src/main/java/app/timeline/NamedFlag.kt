/*
 * Layer content holding a name with an on or off state.
 */
package app.timeline

class NamedFlag(
    val name: String,
    val enabled: Boolean
) : LayerContent
