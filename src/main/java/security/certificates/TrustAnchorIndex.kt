package security.certificates

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Indexes a set of CA certificates by their X.500 subject principal.
 *
 * [findIssuer] looks up the certificates whose Subject DN matches the given certificate's
 * Issuer DN and verifies the given certificate's signature against each candidate's public
 * key. The first candidate that verifies it is returned; if none does, `null` is returned.
 */
internal class TrustAnchorIndex(vararg caCerts: X509Certificate) : IssuerIndex {

    /**
     * Certificates sharing a subject are grouped; the linked set drops duplicates and keeps
     * argument order, which is the order candidates are tried.
     */
    private val certificatesBySubject: Map<X500Principal, MutableSet<X509Certificate>> =
        caCerts.groupBy { it.subjectX500Principal }
            .mapValuesTo(linkedMapOf()) { (_, value) ->
                mutableSetOf<X509Certificate>().apply { addAll(value) }
            }

    /**
     * Returns a cert from the bundle whose Subject DN matches [certificate]'s Issuer DN
     * **and** whose public key successfully verifies [certificate]'s signature, or `null`
     * if no such certificate exists.
     */
    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val candidates = certificatesBySubject[certificate.issuerX500Principal] ?: return null
        return candidates.firstOrNull { candidate ->
            try {
                certificate.verify(candidate.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    /**
     * Compares contents, so the same certificates given in any order make equal indexes.
     */
    override fun equals(other: Any?) =
        other === this || (other is TrustAnchorIndex && other.certificatesBySubject == certificatesBySubject)

    override fun hashCode() = certificatesBySubject.hashCode()
}
