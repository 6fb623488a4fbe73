package app.factory

import android.content.Context
import androidx.fragment.app.Fragment

/** Hilt's manager of a fragment's component; getBaseContext finds the activity behind a context. */
class FragmentComponentManager(fragment: Fragment) :
    dagger.hilt.android.internal.managers.FragmentComponentManager(fragment) {

    companion object {
        @JvmStatic
        fun getBaseContext(context: Context): Context = findActivity(context)
    }
}
