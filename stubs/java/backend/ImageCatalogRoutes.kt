/*
 * Part of the backend stand-in (see LocalBackend): the AI image service's catalogues, the image models
 * and the image styles the data holds (data/media.json: aiImageModels, aiImageStyles), whatever origin
 * asks for them; a style's pictures are placeholders.
 */
package backend

class ImageCatalogRoutes(private val store: BackendStore) {
    val routes = listOf(
        Route("GET", "image-models") { call -> Reply.ok(store.list("aiImageModels")) },
        Route("GET", "image-styles") { call -> Reply.ok(store.list("aiImageStyles").map { absolute(it, call.root) }) },
    )
}
