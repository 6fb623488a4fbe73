package com.gardato.common.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gardato.common.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the remote configuration screen (layout fragment_remote_config), bound by hand.
 */
public final class FragmentRemoteConfigBinding {
    private final LinearLayout rootView;

    public final RecyclerView items;

    public final MaterialButton retry;

    private FragmentRemoteConfigBinding(LinearLayout rootView, RecyclerView items, MaterialButton retry) {
        this.rootView = rootView;
        this.items = items;
        this.retry = retry;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static FragmentRemoteConfigBinding bind(View rootView) {
        int id = R.id.items;
        RecyclerView items = rootView.findViewById(id);
        if (items != null) {
            id = R.id.retry;
            MaterialButton retry = rootView.findViewById(id);
            if (retry != null) {
                return new FragmentRemoteConfigBinding((LinearLayout) rootView, items, retry);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
