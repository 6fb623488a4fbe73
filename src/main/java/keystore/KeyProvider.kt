package keystore

import app.security.keystore2.KeyMaterial
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * A key kept in the Android keystore, and string encryption with it.
 */
interface KeyProvider {
    /**
     * Throws when no key has been generated yet.
     */
    fun loadEntry(): KeyMaterial

    fun getSecretKey(keystoreEntry: KeyMaterial): SecretKey

    fun loadKeyStore(): KeyStore

    /**
     * Initialises cipher for encryption with the key and returns the IV it uses.
     */
    fun generateIv(cipher: Cipher, keystoreEntry: KeyMaterial): ByteArray

    fun decryptString(payload: String): String

    fun generateKey()

    fun encryptString(payload: String): String
}
