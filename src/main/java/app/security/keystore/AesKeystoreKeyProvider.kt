/*
 * Provides an AES-GCM key that is generated and kept inside the Android keystore under
 * "keystore_alias", and uses it to encrypt and decrypt strings. generateKey must run first;
 * loadEntry then reads the key back into a KeyMaterial, and getSecretKey just returns it.
 * generateIv initializes the caller's cipher for encryption and returns the IV the keystore chose.
 * The string methods pass this provider to AppHelpers.
 */
package app.security.keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.helpers2.AppHelpers
import app.security.keystore2.KeyMaterial
import keystore.KeyProvider
import compat.KeyGenSpecWorkaround
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AesKeystoreKeyProvider : KeyProvider {

    override fun loadEntry(): KeyMaterial {
        val keyStore = loadKeyStore()
        // If nothing is stored under the alias, getKey returns null and this cast throws.
        val key = keyStore.getKey("keystore_alias", null) as SecretKey
        return KeyMaterial().apply { secretKey = key }
    }

    override fun getSecretKey(keystoreEntry: KeyMaterial): SecretKey {
        return keystoreEntry.secretKey
    }

    override fun loadKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            // The Android keystore must be loaded before lookups, and it takes no stream or
            // password, hence both nulls.
            load(null, null)
        }
    }

    override fun generateIv(cipher: Cipher, keystoreEntry: KeyMaterial): ByteArray {
        // No IV is supplied, so with randomized encryption required the keystore makes a fresh one
        // on init; the cipher stays initialized for the caller.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(keystoreEntry), SecureRandom())
        return cipher.iv
    }

    override fun decryptString(payload: String): String {
        return AppHelpers.decryptSafely(this, payload)
    }

    override fun generateKey() {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val parameterSpecBuild = KeyGenParameterSpec.Builder("keystore_alias", purposes)
        parameterSpecBuild.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        // 32 bytes × 8 = 256-bit key.
        parameterSpecBuild.setKeySize((32 * 8).toInt())
        parameterSpecBuild.setRandomizedEncryptionRequired(true)
        // GCM needs no padding.
        parameterSpecBuild.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        // Extra builder setup applied only on API 28.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            KeyGenSpecWorkaround.applyWorkaround(parameterSpecBuild)
        }
        // The spec's alias is where the generated key is stored, which is the alias loadEntry
        // reads.
        keyGenerator.init(parameterSpecBuild.build(), SecureRandom())
        keyGenerator.generateKey()
    }

    override fun encryptString(payload: String): String {
        return AppHelpers.encryptSafely(this, payload)
    }
}
