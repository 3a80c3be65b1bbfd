/*
 * Answers an interceptor call by handing the request to an f0_2 taken from the injected scope and
 * returning that result unchanged. The constructor's kind only chooses which QualifierType the
 * lookup uses. The lookup runs again on every call to a, so the instance used is whatever the
 * scope gives back at that moment, not one held by this class.
 */
package app.actions3

import aj0.f0_2
import aj0.h0_2
import aj0.i_2
import app.di.definitions.QualifierType
import com.google.android.gms.internal.play_billing.n1_2
import ej0.n_2
import uk0.a_2

/**
 * kind is fixed when the object is built, so every request through one instance takes the same
 * branch.
 */
class AuthInterceptor(private val scope: a_2, private val kind: Int) : i_2 {

    // Every kind resolves the Auth client except 10, which resolves the Base one.
    override fun a(request: h0_2): n_2 {
        // Each branch returns from inside itself, and all of them run the same lookup and call,
        // differing only in the qualifier.
        return when (kind) {
            0 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                // No parameters are passed to the lookup, so the f0_2 definition must be
                // resolvable without any.
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            1 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            2 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            3 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            4 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            5 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            6 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            7 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            8 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            9 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            10 -> {
                // For kind 10 the request goes to the f0_2 registered under the Base qualifier
                // rather than Auth.
                val qualifier =
                    n1_2.q(QualifierType.Base)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            11 -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
            else -> {
                val qualifier =
                    n1_2.q(QualifierType.Auth)
                return scope.get<f0_2>(qualifier = qualifier, parameters = null).a(request)
            }
        }
    }
}
