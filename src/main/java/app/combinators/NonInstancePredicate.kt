package app.combinators

/** Истина для всех элементов, кроме экземпляров [ExcludedColor]. */
object NonInstancePredicate : (Color) -> Boolean {
    /**
     * Subclasses of ExcludedColor are also rejected, since is checks the runtime type.
     */
    override fun invoke(color: Color): Boolean = color !is ExcludedColor
}
