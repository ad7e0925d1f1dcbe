package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.l;

import java.util.ArrayList;

public class ViewAnimatorSet {
    ViewAnimatorCallback listener;
    private boolean started;
    private long duration = -1;
    private Interpolator interpolator;
    final ArrayList<l> animators = new ArrayList<l>();

    public ViewAnimatorSet() {
    }

    public void cancel() {
        if (!this.started) {
            return;
        }

        for (l animator : this.animators) {
            animator.c();
        }
        this.started = false;
    }

    void markNotStarted() {
        this.started = false;
    }

    public ViewAnimatorSet addAnimator(l animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    public ViewAnimatorSet playSequentially(l first, l next) {
        this.animators.add(first);
        next.j(first.d());
        this.animators.add(next);
        return this;
    }

    public ViewAnimatorSet setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimatorSet setListener(ViewAnimatorCallback listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (this.started) {
            return;
        }

        for (l animator : this.animators) {
            long dur = this.duration;
            if (dur >= 0) {
                animator.f(dur);
            }
            Interpolator interp = this.interpolator;
            if (interp != null) {
                animator.g(interp);
            }
            ViewAnimatorCallback cb = this.listener;
            if (cb != null) {
                ViewAnimatorListenerAdapter adapter = this.listenerAdapter;
                animator.h(adapter);
            }
            animator.l();
        }
        this.started = true;
    }

    private final ViewAnimatorListenerAdapter listenerAdapter = new ViewAnimatorListenerAdapter() {
        private int endCount = 0;
        private boolean startNotified = false;

        @Override
        public void onAnimationStart(View view) {
            if (startNotified) {
                return;
            }
            startNotified = true;

            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            endCount++;
            if (endCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetState();
            }
        }

        void resetState() {
            endCount = 0;
            startNotified = false;
            markNotStarted();
        }
    };
}
