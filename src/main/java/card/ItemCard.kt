package card

/**
 * A row of a selectable sheet (ValuesViewModel's cards): the value it stands for, its picture's
 * address and its title (a string resource). Written from ValuesViewModel.
 */
data class ItemCard(
    val id: Any?,
    val url: String?,
    val title: Int,
)
