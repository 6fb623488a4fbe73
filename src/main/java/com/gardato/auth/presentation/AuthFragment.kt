/*
 * Hosts the auth flow: it puts a `LoginFragment` into its child container and fills a custom
 * toolbar title from the navigation arguments. The child fragment is added in `onActivityCreated`
 * and the toolbar is set up in `onViewCreated`.
 */
package com.gardato.auth.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import args.AuthFragmentArgs
import com.gardato.android.R
import com.gardato.auth.presentation.login.LoginFragment
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentAuthBinding

class AuthFragment : Hilt_AuthFragment(R.layout.fragment_auth) {

    /**
     * Holds the navigation arguments; only `titleRes` is read from them.
     */
    private val viewModel by navArgs<AuthFragmentArgs>()
    private val binding by viewBinding(FragmentAuthBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only on first creation; after recreation the child manager restores its own
        // fragment, and replacing it would discard that state.
        savedInstanceState ?: childFragmentManager.commit {
            replace(R.id.fl_auth_fragment, LoginFragment.newInstance(childFragmentManager.fragmentFactory))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbarLogin as? Toolbar)?.apply toolbar@{
            val title = viewModel.titleRes
            // Clears the toolbar's built-in title so only the custom text view shows a title.
            setTitle("")
            findViewById<MaterialTextView>(R.id.toolbar_title).apply {
                // `setTextAppearance` also applies the style's text color, so the current color is
                // saved here and restored afterwards.
                val color = currentTextColor
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2_Lava)
                setTextColor(color)
                // A `titleRes` of 0 means no title resource, so the text is left empty.
                text = if (title != 0) this@toolbar.context?.getString(title) else ""
            }
        }
    }
}
