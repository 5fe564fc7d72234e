// Stand-in for the animation library's entry point (shrunk name c_2): a(technique) gives a
// composer that sets the listener and duration, then plays the technique on a view.
package com.a.a.a;

import android.animation.Animator;
import android.view.View;

public class c_2 {

    public static Composer a(b_2 technique) {
        return new Composer(technique);
    }

    public static final class Composer {
        private final b_2 technique;
        private com.b.a.a_2.a_3 listener;
        private long duration = 1000L;

        Composer(b_2 technique) {
            this.technique = technique;
        }

        public Composer a(com.b.a.a_2.a_3 listener) {
            this.listener = listener;
            return this;
        }

        /** Duration in milliseconds. */
        public Composer a(long duration) {
            this.duration = duration;
            return this;
        }

        /** Plays the technique on the view. */
        public void a(View target) {
            Animator animator = technique.create(target);
            animator.setDuration(duration);
            new com.b.a.a_2(animator, listener);
            animator.start();
        }
    }
}
