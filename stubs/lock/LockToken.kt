/*
 * Stands in for the secret that a Bluetooth lock shares with the server: the server stand-in
 * signs each opening token with the lock's key, and the lock stand-in checks the signature with
 * the same key before it opens.
 */
package stubs.lock

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An opening token: 8 random bytes and the first 8 bytes of their HMAC-SHA256 under the lock's key, bound to its MAC address. */
object LockToken {
    const val SIZE = 16
    private const val NONCE = 8

    fun sign(key: String, mac: String, nonce: ByteArray): ByteArray = nonce.copyOf(NONCE) + digest(key, mac, nonce.copyOf(NONCE))

    /** The token's nonce when its signature is the lock's own; null otherwise. */
    fun verify(key: String, mac: String, token: ByteArray): String? {
        if (token.size != SIZE) return null
        val nonce = token.copyOf(NONCE)
        val signature = token.copyOfRange(NONCE, SIZE)
        return if (java.security.MessageDigest.isEqual(signature, digest(key, mac, nonce))) nonce.joinToString("") { "%02x".format(it) } else null
    }

    private fun digest(key: String, mac: String, nonce: ByteArray): ByteArray {
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        hmac.update(mac.uppercase().toByteArray())
        return hmac.doFinal(nonce).copyOf(SIZE - NONCE)
    }
}
