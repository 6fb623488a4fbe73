/*
 * Pre-draw hook that applies an expansion update once layout is done and runs only once. On the
 * first pre-draw it unregisters itself. If the behavior's a field still equals the id captured at
 * construction, it calls the behavior's w with the widget, the anchor, a value from the button's T
 * field and false.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import cc.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View anchorView;
    public final ExpandableBehavior behavior;
    public final int expandedComponentIdHint;
    public final a_2 fab;

    public ExpandableOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, a_2 expandableWidget) {
        this.behavior = expandableBehavior;
        this.anchorView = view;
        this.expandedComponentIdHint = i;
        this.fab = expandableWidget;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.anchorView;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // If a has changed since this listener was registered, the update is skipped.
        if (expandableBehavior.a == this.expandedComponentIdHint) {
            // fab is cast to both View and FloatingActionButton, so any other widget type throws
            // ClassCastException here.
            expandableBehavior.w((View) this.fab, view, ((FloatingActionButton) this.fab).T.a, false);
        }
        // Returning false cancels this frame's draw, so the update takes effect before anything is
        // shown.
        return false;
    }
}
