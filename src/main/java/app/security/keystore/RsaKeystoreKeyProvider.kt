/*
 * Creates an RSA key pair in the Android keystore and a 256-bit AES key in software, then stores
 * the AES key wrapped with the RSA public key and Base64-encoded in preferences under
 * "keystore_alias secondary". loadEntry fetches the private key entry, and getSecretKey uses it to
 * unwrap the stored blob into a usable AES key. generateIv picks a 12-byte nonce and sets the
 * caller's cipher up for AES-GCM. generateKey must run before the other methods, because it
 * creates both the keystore entry and the preference value. The string methods pass this provider
 * to AppHelpers.
 */
package app.security.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.helpers2.AppHelpers
import app.prefs.KeyValueStore
import app.prefs.SharedPreferencesStore
import app.prefs.get
import app.prefs.put
import app.security.keystore2.KeyMaterial
import keystore.KeyProvider
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

class RsaKeystoreKeyProvider(
    private val context: Context,
    preferences: SharedPreferencesStore
) : KeyProvider {

    /**
     * Held as the wider KeyValueStore type, so every get and put casts it back to
     * SharedPreferencesStore.
     */
    private val preferences: KeyValueStore = preferences

    override fun loadEntry(): KeyMaterial {
        val keyStore = loadKeyStore()
        // Throws if the alias is missing (null) or holds some other kind of entry.
        val entry = keyStore.getEntry("keystore_alias", null) as KeyStore.PrivateKeyEntry
        return KeyMaterial().apply { privateKeyEntry = entry }
    }

    override fun getSecretKey(keystoreEntry: KeyMaterial): SecretKey {
        val encryptedKeyB64 = (preferences as SharedPreferencesStore).get<String>(
            "",
            "keystore_alias secondary"
        )
        // The key is not cached: each call reads the blob again, decodes it and RSA-decrypts it.
        val encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT)
        // Has to match the transformation generateKey wrapped the key with, or unwrapping fails.
        val rsaCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/ECB/PKCS1Padding")
        val privateKeyEntry = keystoreEntry.privateKeyEntry
        rsaCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        val key = rsaCipher.doFinal(encryptedKey)
        // Unwrapping returns the 32 raw bytes that generateKey encoded, which rebuild the 256-bit
        // AES key.
        return SecretKeySpec(key, 0, key.size, "AES")
    }

    override fun loadKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            load(null, null)
        }
    }

    override fun generateIv(cipher: Cipher, keystoreEntry: KeyMaterial): ByteArray {
        // This key is a plain SecretKeySpec, so the IV is made here and passed in explicitly;
        // apply returns the array and inits the cipher as a side effect.
        return ByteArray(12).apply {
            SecureRandom().nextBytes(this)
            // 128 is the GCM tag length in bits, and the 12 bytes are the nonce.
            val spec = GCMParameterSpec(128, this)
            val secretKey = getSecretKey(keystoreEntry)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)
        }
    }

    override fun decryptString(payload: String): String {
        return AppHelpers.decryptSafely(this, payload)
    }

    override fun generateKey() {
        val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            "AndroidKeyStore"
        )
        // The certificate runs from now until ten years from now, following the two
        // GregorianCalendar values below.
        val builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias("keystore_alias")
            .setKeySize(2048)
            .setSubject(X500Principal("CN=keystore_alias"))
            .setSerialNumber(BigInteger.valueOf(1337))

            // Date range of validity for the generated pair.
            .setStartDate(GregorianCalendar().time)
            .setEndDate(
                GregorianCalendar().apply {
                    add(Calendar.YEAR, 10)
                }.time
            )

        keyPairGenerator.initialize(builder.build())

        val planeKeyPair = keyPairGenerator.generateKeyPair()

        // No keystore provider here, so the key's encoded bytes can be read and wrapped.
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)

        keyGenerator.init(256)

        // Generate secret key.
        val key = keyGenerator.generateKey()

        val rsaCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/ECB/PKCS1Padding")

        // The AES key is stored wrapped with the RSA public key.
        rsaCipher.init(Cipher.ENCRYPT_MODE, planeKeyPair.public)

        // With a 2048-bit RSA key the wrapped blob is always 256 bytes before Base64. Each run
        // replaces the stored value, so the key pair and the wrapped key change together.
        val base64String = Base64.encodeToString(rsaCipher.doFinal(key.encoded), Base64.DEFAULT)

        (preferences as SharedPreferencesStore).put<String>(base64String, "keystore_alias secondary")
    }

    override fun encryptString(payload: String): String {
        return AppHelpers.encryptSafely(this, payload)
    }
}
