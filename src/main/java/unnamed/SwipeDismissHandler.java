package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

public class SwipeDismissHandler {

    private ov2.b callback;

    public SwipeDismissHandler(final SwipeDismissBehavior<?> behavior) {
        behavior.J(0.1f);
        behavior.I(0.6f);
        behavior.K(0);
    }

    public boolean isSnackbarView(View child) {
        return child instanceof BaseTransientBottomBar$SnackbarBaseLayout;
    }

    public void handleTouch(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent.F(child, (int) event.getX(), (int) event.getY())) {
                    ov2.b().e(callback);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ov2.b().f(callback);
                break;
        }
    }
}
