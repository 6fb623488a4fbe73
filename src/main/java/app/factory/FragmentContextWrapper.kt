package app.factory

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** A fragment's context as Hilt wraps it, so that views inflated in it reach its component. */
class FragmentContextWrapper : ContextWrapper {
    constructor(base: Context?, fragment: Fragment) : super(FragmentComponentManager.createContextWrapper(base, fragment))

    constructor(inflater: LayoutInflater, fragment: Fragment) :
        super(FragmentComponentManager.createContextWrapper(inflater, fragment))
}
