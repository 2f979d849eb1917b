/*
 * Sealed, so a when over an action must cover both the redirect and fingerprint cases. The
 * fingerprint case groups its server's key id, certificate and root certificates in
 * ServerEncryption.
 */
package app.core

/**
 * The next action of an intent, by its "type".
 */
sealed class IntentNextAction : ApiModel

data class RedirectNextAction(val stripeJs: String) : IntentNextAction()

data class FingerprintNextAction(
    val source: String,
    val serverName: String,
    val transactionId: String,
    val serverEncryption: ServerEncryption,
    val intent: String?,
    val publishableKey: String?,
) : IntentNextAction()

data class ServerEncryption(
    val directoryServerId: String,
    val certificate: String,
    val keyId: String,
    val rootCerts: List<String>,
)
