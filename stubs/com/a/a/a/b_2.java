// Stand-in for the animation library's technique enum (shrunk name b_2), built on
// android.animation.
package com.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum b_2 {
    /** Scales up from small with a bounce while fading in. */
    BounceIn;

    Animator create(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f));
        return set;
    }
}
