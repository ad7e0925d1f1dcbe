/*
 * Keeps up to two preloaded ads, a primary and a secondary slot, each held as a loader plus the
 * ViewGroup it delivered, and moves a loaded view into a host container on demand. The load
 * methods start a loader only when the debug flag is off, the user is not pro and the display is
 * at least 480 by 800 pixels. The listeners store each delivered view in its slot. showAd first
 * promotes a filled secondary slot to primary, then attaches the primary view. Closing either ad
 * detaches the view and, given an Activity, destroys both slots.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preloads ads into a primary and a secondary slot and shows them in a container.
 */
public abstract class AdController {
    /**
     * The callback for notifying about ad availability.
     */
    public interface ReadyCallback {
        /**
         * Called when an ad is ready to be shown
         */
        void onReady();
    }

    /**
     * Notified only when the primary slot finishes loading; destroyForActivity clears it.
     */
    private ReadyCallback listener;
    private boolean loading;
    private boolean shown;
    private Context context;
    private long lastShownTime;
    
    /**
     * The view delivered by the primary loader. It is replaced when showAd promotes the secondary
     * slot.
     */
    public ViewGroup primaryContainer;
    private AdLoader primaryAd;
    public ViewGroup secondaryContainer;
    private AdLoader secondaryAd;


    /**
     * Stores the loaded view as the primary container and notifies the ready callback. On close,
     * it empties the view's parent and, for an Activity context, tears down both slots.
     */
    private AdListener primaryListener = new AdListener() {
        @Override
        public void onAdLoaded(Context ctx, View view, AdInfo info) {
            super.onAdLoaded(ctx, view, info);
            primaryContainer = (ViewGroup) view;
            if (listener != null) {
                listener.onReady();
            }
        }

        @Override
        public void onAdFailed(AdError error) {
            super.onAdFailed(error);

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClosed(Context ctx) {
            detachContainer();
            if (ctx instanceof Activity) {
                destroyForActivity((Activity) ctx);
            }
        }
    };

    private AdListener secondaryListener = new AdListener() {
        @Override
        public void onAdLoaded(Context ctx, View view, AdInfo info) {
            super.onAdLoaded(ctx, view, info);
            // Unlike the primary listener, this stores the view without notifying the ready
            // callback. The ad waits here until showAd promotes it.
            secondaryContainer = (ViewGroup) view;
        }

        @Override
        public void onAdFailed(AdError error) {
            super.onAdFailed(error);

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClosed(Context ctx) {
            detachContainer();
            if (ctx instanceof Activity) {
                destroyForActivity((Activity) ctx);
            }
        }
    };

    /**
     * Creates the ad view for the given context.
     *
     * @param ctx      Your current {@link Context}.
     * @param listener A listener instance to handle respective events.
     * @return An {@link AdRequestBuilder} instance.
     */
    protected abstract AdRequestBuilder createAdView(Context ctx, AdListener listener);

    /**
     * Destroys both loaders with the given activity, drops the ready callback and forgets both
     * views, so later load calls start from empty slots.
     */
    public void destroyForActivity(Activity activity) {
        if (primaryAd != null) {
            primaryAd.destroy(activity);
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy(activity);
            secondaryAd = null;
        }
        setListener(null);
        primaryContainer = null;
        secondaryContainer = null;
    }

    public void detachContainer() {
        if (primaryContainer != null) {
            // Empties the view's whole parent rather than removing just this view, so any sibling
            // views in that parent go too.
            ViewGroup parent = (ViewGroup) primaryContainer.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    /**
     * Loads the primary ad.
     *
     * @param activity The current {@link Activity}.
     */
    public synchronized void loadPrimaryAd(Activity activity) {
        if (DebugFlags.ENABLED) return;
        // Loads only when no primary loader exists, the activity is non-null, the user is not pro
        // and the display is at least 480 wide and 800 tall. For example, 720 by 1280 passes and
        // 480 by 640 does not.
        if (primaryAd == null && activity != null && !ProStatus.isPro(activity) && (activity.getResources().getDisplayMetrics().widthPixels >= 480 && activity.getResources().getDisplayMetrics().heightPixels >= 800)) {
            context = activity;
            primaryAd = new AdLoader();
            primaryAd.load(activity, createAdView(activity, primaryListener), AdListener.DEFAULT);
        }
    }

    public synchronized void loadSecondaryAd(Activity activity) {
        if (DebugFlags.ENABLED) return;
        // The activity must be non-null here, unlike in loadPrimaryAd. The load is also skipped
        // while the secondary view still holds children, meaning a loaded ad is waiting to be
        // promoted.
        if (activity.getResources().getDisplayMetrics().widthPixels >= 480 && activity.getResources().getDisplayMetrics().heightPixels >= 800 && secondaryAd == null && !ProStatus.isPro(activity) && !(secondaryContainer != null && secondaryContainer.getChildCount() > 0)) {
            context = activity;
            loading = true;
            secondaryAd = new AdLoader();
            secondaryAd.load(activity, createAdView(activity, secondaryListener), AdListener.DEFAULT);
        }
    }

    public void setListener(ReadyCallback listener) {
        this.listener = listener;
    }

    /** The workout screens' native ad controller. */
    public static AdController getInstance() {
        return AdManager.getInstance();
    }

    public void setReadyCallback(ReadyCallback listener) {
        setListener(listener);
    }

    public boolean showNativeAd(Activity activity, ViewGroup container) {
        return showAd(activity, container);
    }

    /** Called when the shown ad is wholly on screen: it counts as seen. */
    public void onAdVisible() {
        shown = true;
    }

    public void updateLayout() {
        onAdVisible();
    }

    public boolean showAd(Activity activity, ViewGroup container) {
        if (DebugFlags.ENABLED) return false;
        if (activity.getResources().getDisplayMetrics().widthPixels >= 480 && activity.getResources().getDisplayMetrics().heightPixels >= 800) {
            // A secondary view with children replaces the primary: the old primary loader is
            // destroyed, the secondary loader and view take its place, and the emptied secondary
            // slot lets loadSecondaryAd fill it again.
            if (secondaryContainer != null && secondaryContainer.getChildCount() > 0) {
                if (primaryAd != null) {
                    primaryAd.destroy(activity);
                    primaryAd = null;
                }
                primaryAd = secondaryAd;
                secondaryAd = null;
                primaryContainer = secondaryContainer;
                secondaryContainer = null;
            }

            // Returns false with nothing attached when no slot holds a loaded view with children.
            if (primaryContainer == null || primaryContainer.getChildCount() <= 0) {
                return false;
            }

            shown = true;
            // Clears the host and the view's previous parent, since an Android view may have only
            // one parent when addView is called.
            container.removeAllViews();
            ViewGroup currentParent = (ViewGroup) primaryContainer.getParent();
            if (currentParent != null) {
                currentParent.removeAllViews();
            }
            container.addView(primaryContainer);
            primaryContainer.setVisibility(View.VISIBLE);
            lastShownTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
