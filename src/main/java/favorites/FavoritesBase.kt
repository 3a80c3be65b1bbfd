package favorites

import app.invalidation.PageEvent

/**
 * An event of the favorites tab's view model: the repository's templates (UpdateFavoriteTemplates)
 * or the session's sign-in state (UpdateSigned), the two the reducer (app.profile2.FavoritesScreenReducer) takes.
 */
internal sealed class FavoritesBase : PageEvent

/** The session is signed in or not: the tab asks to sign in while it is not. */
internal data class UpdateSigned(val signed: Boolean) : FavoritesBase()

/** The view model's name for a signed-out session: the sign-in dialog shows. */
internal val ShowDialog: FavoritesBase = UpdateSigned(false)

/** The view model's name for a signed-in session: the sign-in dialog hides. */
internal val HideDialog: FavoritesBase = UpdateSigned(true)
