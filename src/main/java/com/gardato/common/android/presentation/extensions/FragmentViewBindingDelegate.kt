package com.gardato.common.android.presentation.extensions

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The binding of [fragment]'s view, made by [bind] as [viewBinding] makes it. */
class FragmentViewBindingDelegate<T : Any>(fragment: Fragment, bind: (View) -> T) :
    ReadOnlyProperty<Fragment, T> by fragment.viewBinding(bind)
