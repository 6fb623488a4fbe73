package compat

import android.security.keystore.KeyGenParameterSpec

object KeyGenSpecWorkaround {
    /**
     * Asks for the key to be kept out of StrongBox, so it is generated in the regular hardware
     * keystore.
     */
    @JvmStatic
    fun applyWorkaround(builder: KeyGenParameterSpec.Builder) {
        builder.setIsStrongBoxBacked(false)
    }
}
