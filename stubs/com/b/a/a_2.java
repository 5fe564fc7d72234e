// Stand-in for the animation library's animator (shrunk name a_2); it hands on to an
// android.animation.Animator and reports to the a_3 listener.
package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class a_2 {

    public interface a_3 {
        /** At start. */
        void a(a_2 animator);

        /** At end. */
        void b(a_2 animator);

        /** On cancel. */
        void c(a_2 animator);
    }

    public a_2(Animator animator, final a_3 listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a_2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(a_2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(a_2.this);
            }
        });
    }
}
