/*
 * Navigation action from the return detail screen to the lockers screen, carrying the return id
 * and expedition type as string arguments. Equality and hashing use both fields, so actions with
 * equal values compare equal.
 */
package app.returns.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R

class ReturnToLockersAction(
    val returnId:String,
    val expeditionType:String,
):NavDirections {

    override val actionId:Int get()=R.id.action_detail_return_fragment_to_lockers_fragment

    /**
     * A new Bundle is built on each access; the destination must read the same "return_id" and
     * "expedition_type" keys.
     */
    override val arguments: Bundle
        get() {
            val result=Bundle()
            (result.putString("return_id", this.returnId))
            (result.putString("expedition_type", this.expeditionType))
            return result
        }

    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        if (other !is ReturnToLockersAction) return false
        if (this.returnId != other.returnId) return false
        if (this.expeditionType != other.expeditionType) return false
        return true
    }

    override fun hashCode():Int {
        var result=this.returnId.hashCode()
        // Combines with multiplier 31: hash = 31 * returnId.hashCode() +
        // expeditionType.hashCode().
        result=31 * result+ this.expeditionType.hashCode()
        return result
    }

    override fun toString():String {
        // Prints the action-style name rather than the class name.
        return "ActionDetailReturnFragmentToLockersFragment(returnId="+
            this.returnId+ ", expeditionType="+ this.expeditionType+ ")"
    }
}
