package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class NestedScrollingHelper {

    /**
     * True if nested scrolling is enabled for this view.
     */
    private boolean nestedScrollingEnabled;

    /**
     * The NestedScrollingParent we are attached to for touch input.
     */
    private ViewParent touchParent;

    /**
     * The NestedScrollingParent we are attached to for non-touch input.
     */
    private ViewParent nonTouchParent;

    /**
     * The view we are attached to. This is necessary to interface with the parent.
     */
    private final View view;

    /**
     * Scratch array for consumed distances when the caller passes none.
     */
    private int[] tempNestedScrollConsumed;

    /**
     * Construct a new helper object.
     */
    public NestedScrollingHelper(final View view) {
        this.view = view;
    }

    /**
     * @return True if the scroll was dispatched to a parent.
     */
    private boolean dispatchNestedScrollInternal(
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed,
            final int[] offsetInWindow,
            final int type,
            final int[] consumed) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                int[] consumedInScrolled = consumed;
                if (consumed == null) {
                    consumedInScrolled = getTempNestedScrollConsumed();
                    consumedInScrolled[0] = 0;
                    consumedInScrolled[1] = 0;
                }

                ViewParentCompat.onNestedScroll(
                        parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                        type, consumedInScrolled);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                // No motion, no dispatch. Keep offsetInWindow up to date.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Returns the nested scroll parent of this view.
     */
    private ViewParent getNestedScrollParent(final int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            return touchParent;
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            return nonTouchParent;
        }
        return null;
    }

    /**
     * Returns a temporary array for computing consumed distances.
     */
    private int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }

    /**
     * Sets the nested scrolling parent.
     */
    private void setNestedScrollParent(
            final int type, final ViewParent parent) {
        if (type == ViewCompat.TYPE_TOUCH) {
            this.touchParent = parent;
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchParent = parent;
        }
    }

    public boolean dispatchNestedFling(
            final float velocityX, final float velocityY, final boolean consumed) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getNestedScrollParent(ViewCompat.TYPE_TOUCH);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent,
                        view,
                        velocityX,
                        velocityY,
                        consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getNestedScrollParent(ViewCompat.TYPE_TOUCH);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent,
                        view,
                        velocityX,
                        velocityY);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(
            final int dx, final int dy, final int[] consumed, final int[] offsetInWindow) {
        return dispatchNestedPreScrollForType(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Same as {@link #dispatchNestedPreScroll(int, int, int[], int[])}, for the given input type.
     */
    public boolean dispatchNestedPreScrollForType(
            final int dx,
            final int dy,
            final int[] consumed,
            final int[] offsetInWindow,
            final int type) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                int[] consumedInternal = consumed;
                if (consumedInternal == null) {
                    consumedInternal = getTempNestedScrollConsumed();
                }
                consumedInternal[0] = 0;
                consumedInternal[1] = 0;
                ViewParentCompat.onNestedPreScroll(parent, view, dx, dy, consumedInternal, type);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                return consumedInternal[0] != 0 || consumedInternal[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Delegates to {@link #dispatchNestedScrollInternal(int, int, int, int, int[], int, int[])} with a
     * specified type.
     */
    public void dispatchNestedScrollForType(
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed,
            final int[] offsetInWindow,
            final int type,
            final int[] consumed) {
        dispatchNestedScrollInternal(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type,
                consumed);
    }

    public boolean dispatchNestedScroll(
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed,
            final int[] offsetInWindow) {
        return dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH,
                null);
    }

    public boolean hasNestedScrollParent() {
        return hasNestedScrollParentForType(ViewCompat.TYPE_TOUCH);
    }

    /**
     * Whether the view is a child of the scrolling container for the specified type.
     */
    public boolean hasNestedScrollParentForType(final int type) {
        return getNestedScrollParent(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    public void setNestedScrollingEnabled(final boolean enabled) {
        if (nestedScrollingEnabled) {
            ViewCompat.s0(view);
        }
        nestedScrollingEnabled = enabled;
    }

    public boolean startNestedScroll(final int axes) {
        return startNestedScrollForType(axes, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Begin a nestable scroll operation along the given axes of the given type.
     */
    public boolean startNestedScrollForType(
            final int axes, final int type) {
        if (hasNestedScrollParentForType(type)) {
            // Already in progress.
            return true;
        }

        if (isNestedScrollingEnabled()) {
            ViewParent p = view.getParent();
            View child = view;
            while (p != null) {
                if (ViewParentCompat.f(p, child, view, axes, type)) {
                    setNestedScrollParent(type, p);
                    ViewParentCompat.e(p, child, view, axes, type);
                    return true;
                }
                if (p instanceof View) {
                    child = (View) p;
                }
                p = p.getParent();
            }
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(ViewCompat.TYPE_TOUCH);
    }

    /**
     * Stops a nestable scroll operation of the specified view with a specified type.
     */
    public void stopNestedScrollForType(final int type) {
        final ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, view, type);
            setNestedScrollParent(type, null);
        }
    }
}
