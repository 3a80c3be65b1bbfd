package callbacks

/**
 * What a row of the editor's scene list does when tapped (ScreenListFragment hands its view model's
 * handlers to the list's adapter through it): the row itself, its edit, delete and duplicate buttons.
 */
class ViewModelProviderImpl<T>(
    val onItemClick: (T) -> Unit,
    val onEditClick: (T) -> Unit,
    val onDeleteClick: (T) -> Unit,
    val onDuplicateClick: (T) -> Unit,
)
