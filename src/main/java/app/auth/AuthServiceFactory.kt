package app.auth

import app.ui.compose4.StringKeys
import app.response.Response
import app.routing.AuthService
import app.routing.RenderRequest
import app.routing.RouteHandler
import app.scope.KoinScope
import app.service.ServiceKind

/**
 * The service is resolved from the scope on every request and never kept here.
 */
class AuthServiceFactory(
    private val resolver: KoinScope,
    private val kind: Int
) : RouteHandler {

    override fun handle(request: RenderRequest): Response {
        // Kind 6 uses the service bound to the base qualifier, every other kind the auth one.
        return when (kind) {
            // The cast throws if the bound object is not an AuthService.
            6 -> (resolver.resolve(AuthService::class, null, StringKeys.keyFor(ServiceKind.Base)) as AuthService).handle(request)
            else -> (resolver.resolve(AuthService::class, null, StringKeys.keyFor(ServiceKind.Auth)) as AuthService).handle(request)
        }
    }
}
