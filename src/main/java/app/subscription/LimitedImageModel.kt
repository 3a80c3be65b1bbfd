package app.subscription

/** An AI model a plan lets the user use without limit, shown by its name. */
class LimitedImageModel(val name: String) {
    override fun toString() = name
    override fun equals(other: Any?) = other is LimitedImageModel && other.name == name
    override fun hashCode() = name.hashCode()
}
