package app.navigation3

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import com.gardato.android.R

/**
 * NavDestination class that holds the fragment class name read from the
 * navigation XML along with NavDestination default values.
 *
 * @constructor Navigator que construye una instancia de este destino.
 */
public class FragmentDestination(
    navigator: Navigator<out NavDestination>
) : NavDestination(navigator) {

    public var className: String? = null

    /**
     * @see NavDestination.equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A type check comes first, so className is compared only between two FragmentDestination
        // instances. Base destination fields are checked by super.equals.
        if (other == null || other !is FragmentDestination) return false
        return super.equals(other) &&
            className == other.className
    }

    /**
     * @see NavDestination.hashCode
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null className hashes to 0. Two destinations without a class name stay equal in both
        // equals and hashCode.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    /**
     * @see NavDestination.toString
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        sb.append(" class=")
        val cn = className
        if (cn == null) {
            sb.append("null")
        } else {
            sb.append(cn)
        }
        return sb.toString()
    }

    /**
     * @see NavDestination.onInflate
     */
    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val a = context.resources.obtainAttributes(attrs, R.styleable.FragmentNavigator)
        // If android:name is absent, className keeps its previous value, null when newly created.
        a.getString(R.styleable.FragmentNavigator_android_name)?.apply {
            this@FragmentDestination.className = this
        }
        // The TypedArray is recycled only after the name has been read. It must not be touched
        // afterwards.
        a.recycle()
    }
}
