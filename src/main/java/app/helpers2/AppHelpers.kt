package app.helpers2

import android.util.Base64
import app.domain.CollectionDetailDomainModel
import app.domain.CollectionStatus
import keystore.KeyProvider
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

object AppHelpers {
    /** The fragment's view model factory: Hilt's, over the fragment's default one. */
    @JvmStatic
    fun createRequestHandler(fragment: androidx.fragment.app.Fragment, delegate: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val TAG_BITS = 128

    /**
     * Encrypts with the provider's key, generating the key first when the keystore has none.
     * The result is Base64 of the IV length, the IV and the ciphertext.
     */
    @JvmStatic
    fun encryptSafely(keyProvider: KeyProvider, payload: String): String {
        val entry = try {
            keyProvider.loadEntry()
        } catch (e: Exception) {
            keyProvider.generateKey()
            keyProvider.loadEntry()
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val iv = keyProvider.generateIv(cipher, entry)
        val encrypted = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))
        val buffer = ByteBuffer.allocate(1 + iv.size + encrypted.size)
        buffer.put(iv.size.toByte())
        buffer.put(iv)
        buffer.put(encrypted)
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }

    /**
     * Reverses encryptSafely. Throws when the payload was not written by it or the key is gone.
     */
    @JvmStatic
    fun decryptSafely(keyProvider: KeyProvider, payload: String): String {
        val buffer = ByteBuffer.wrap(Base64.decode(payload, Base64.NO_WRAP))
        val iv = ByteArray(buffer.get().toInt())
        buffer.get(iv)
        val encrypted = ByteArray(buffer.remaining())
        buffer.get(encrypted)
        val entry = keyProvider.loadEntry()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyProvider.getSecretKey(entry), GCMParameterSpec(TAG_BITS, iv))
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }

    /**
     * Whether the collection's box can still be opened for it: a pending collection can, a
     * finished one only while its reopen countdown runs, any other status cannot.
     */
    @JvmStatic
    fun canStillBeOpened(collection: CollectionDetailDomainModel): Boolean = when (collection.status) {
        CollectionStatus.PENDING -> true
        CollectionStatus.FINISHED -> (collection.reopenButtonCountDown ?: 0L) > 0L
        else -> false
    }
}
