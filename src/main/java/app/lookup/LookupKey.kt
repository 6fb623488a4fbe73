/*
 * Immutable lookup key made of a SplashFlowAction, an optional name and a SizeDefaults mode, with
 * equality and hashing over all three fields.
 */
package app.lookup

import app.splash.SizeDefaults
import app.splash.SplashFlowAction

class LookupKey(kind:SplashFlowAction, name:String?, mode:SizeDefaults) : BaseLookupKey() {
    val kind:SplashFlowAction = kind
    val name:String? = name
    val mode:SizeDefaults = mode

    override fun hashCode(): Int {
        // Standard 31-based fold of kind, name and mode, where a null name contributes 0.
        return ((31 * this.kind.hashCode() + (this.name?.hashCode() ?: 0)) * 31 + this.mode.hashCode())
    }

    override fun equals(other:Any?):Boolean {
        if ((this === other))
            return true

        if (other !is LookupKey)
            return false

        if (this.kind == other.kind && this.name == other.name && this.mode == other.mode)
            return true
        else
            return false
    }

}
