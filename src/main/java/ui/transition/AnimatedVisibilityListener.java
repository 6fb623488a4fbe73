/*
 * Shows or hides a view around an animation. When showing, the view becomes VISIBLE as the
 * animation starts, so it can be seen animating in. When hiding, it becomes INVISIBLE only after
 * the animation ends, so it stays on screen while it animates out.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatedVisibilityListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View view;

    public AnimatedVisibilityListener(boolean z, View view) {
        this.show = z;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.show) {
            // INVISIBLE rather than GONE, so the view keeps its layout space.
            this.view.setVisibility(4);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            this.view.setVisibility(0);
        }
    }
}
