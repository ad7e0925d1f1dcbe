/*
 * Adapts a native banner ad to the mediation listener interface. load validates its inputs, reads
 * layout options from the slot config, creates the banner and registers a listener whose callbacks
 * forward load, failure, impression and click events. On a successful load, createAdView inflates
 * the configured layout, fills it from the banner content and wraps it in a root layout.
 * createAdView and destroy synchronize on this adapter, and destroy drops the banner so later view
 * building returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.nativeads.views.IconAdView;

import java.util.ArrayList;

public class VkNativeBannerAdapter extends Task {
    TargetNativeBannerAd banner;
    SlotConfig adConfig;
    String slotId;
    /**
     * These defaults apply until load reads overrides from the slot config params.
     */
    int adChoicesPosition = 0;
    int layoutId = LayoutIds.DEFAULT_LAYOUT;
    int rootLayoutId = LayoutIds.DEFAULT_ROOT_LAYOUT;

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Returns null when no banner is held, when FileStorage flags the title and description as a
     * duplicate, or when building fails before the wrapper layout is inflated; errors are logged
     * rather than thrown.
     */
    private synchronized View createAdView(Context context) {
        TargetNativeBannerAd nativeBannerAd = banner;
        View wrapperView = null;
        if (nativeBannerAd == null) {
            return null;
        }

        try {
            NativeBannerContent content = nativeBannerAd.getContent();
            // Title plus description is the duplicate key, so two ads that differ only in CTA text
            // count as the same.
            if (FileStorage.isDuplicate(context, content.getTitle() + content.getDescription())) {
                return null;
            }

            View adView = LayoutInflater.from(context).inflate(layoutId, null);
            TextView titleView = (TextView) adView.findViewById(ViewIds.TITLE);
            TextView descriptionView = (TextView) adView.findViewById(ViewIds.DESCRIPTION);
            Button buttonView = (Button) adView.findViewById(ViewIds.CTA);
            ImageView iconImageView = (ImageView) adView.findViewById(ViewIds.ICON_IMAGE);
            // The layout's static image is hidden and the icon container shown, since the icon is
            // drawn by an IconAdView added below.
            iconImageView.setVisibility(View.GONE);
            LinearLayout iconLayout = (LinearLayout) adView.findViewById(ViewIds.ICON_CONTAINER);

            iconLayout.setVisibility(View.VISIBLE);
            titleView.setText(content.getTitle());
            descriptionView.setText(content.getDescription());
            buttonView.setText(content.getCtaText());

            IconAdView iconView = IconAdViewFactory.create(context);
            int iconSize = context.getResources().getDimensionPixelSize(DimensionIds.ICON_SIZE);
            // The icon view is square, ICON_SIZE pixels on each side.
            iconLayout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

            ArrayList<View> mediaClickableViews = new ArrayList<>();
            mediaClickableViews.add(titleView);
            mediaClickableViews.add(descriptionView);
            mediaClickableViews.add(buttonView);
            mediaClickableViews.add(iconView);

            // Registers the inflated ad with the banner, passing title, description, button and
            // icon as its clickable views.
            banner.registerView(adView, mediaClickableViews);
            // The ad layout is nested in a separately configured root layout, whose AD_ROOT
            // container must be a LinearLayout.
            wrapperView = LayoutInflater.from(context).inflate(rootLayoutId, null);
            LinearLayout rootLayout = (LinearLayout) wrapperView.findViewById(ViewIds.AD_ROOT);
            rootLayout.addView(adView);
        } catch (Throwable th) {
            ErrorHandler.getInstance().logException(context, th);
        }
        return wrapperView;
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (banner != null) {
                banner.setListener(null);
                banner = null;
            }
        } catch (Throwable th) {
            ErrorHandler.getInstance().logException(activity, th);
        }
    }

    @Override
    public String describe() {
        return "VKNativeBanner@" + formatId(slotId);
    }

    @Override
    public void load(Activity activity, AdItem adItem, MediationAd.Listener listener) {
        ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:load");
        // A missing listener throws, since there is nothing to report to; any other missing
        // argument is reported through the listener as a load failure.
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError("VKNativeBanner:Please check params is right."));
                return;
            }
            throw new IllegalArgumentException("VKNativeBanner:Please check MediationListener is right.");
        }
        MyTargetInitializer.initialize(activity);
        try {
            adConfig = adItem.getConfig();
            if (adConfig.getParams() != null) {
                // Each key falls back to the field's default when absent.
                layoutId = adConfig.getParams().getInt("layout_id", LayoutIds.DEFAULT_LAYOUT);
                adChoicesPosition = adConfig.getParams().getInt("ad_choices_position", 0);
                rootLayoutId = adConfig.getParams().getInt("root_layout_id", LayoutIds.DEFAULT_ROOT_LAYOUT);
            }
            slotId = adConfig.getId();
            // The slot id must parse as an int; a NumberFormatException lands in the catch below
            // and is reported as a load failure.
            banner = new TargetNativeBannerAd(Integer.parseInt(adConfig.getId()), activity.getApplicationContext());
            banner.setCachePolicy(0);
            banner.setAdChoicesPosition(adChoicesPosition);
            banner.setListener(new TargetNativeBannerAd.Listener() {
                @Override
                public void onLoad(BannerInfo info, TargetNativeBannerAd ad) {
                    // The view is built as soon as the ad loads; a null view, e.g. after destroy
                    // or for duplicate content, is reported as a failure.
                    View adView = createAdView(activity);
                    if (listener != null) {
                        if (adView != null) {
                            listener.onAdLoaded(activity, adView, getStatParams());
                            ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onLoad");
                        } else {
                            listener.onAdLoadFailed(activity, new AdError("VKNativeBanner:getAdView failed"));
                        }
                    }
                }

                @Override
                public void onNoAd(MyTargetError reason, TargetNativeBannerAd ad) {
                    if (listener != null) {
                        // Error code and message go into both the failure report and the log.
                        listener.onAdLoadFailed(activity, new AdError("VKNativeBanner:onNoAd errorCode:" + reason.getCode() + " " + reason.getMessage()));
                    }
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onNoAd errorCode:" + reason.getCode() + " " + reason.getMessage());
                }

                @Override
                public void onShow(TargetNativeBannerAd ad) {
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onShow");
                    if (listener != null) {
                        // The show callback is what drives the impression report.
                        listener.onAdImpression(activity);
                    }
                }

                // Video events are only logged, never forwarded.
                @Override
                public void onVideoComplete(TargetNativeBannerAd ad) {
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onVideoComplete");
                }

                @Override
                public void onVideoPause(TargetNativeBannerAd ad) {
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onVideoPause");
                }

                @Override
                public void onVideoPlay(TargetNativeBannerAd ad) {
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onVideoPlay");
                }

                @Override
                public void onClick(TargetNativeBannerAd ad) {
                    ErrorHandler.getInstance().logEvent(activity, "VKNativeBanner:onClick");
                    if (listener != null) {
                        listener.onAdClicked(activity, getStatParams());
                    }
                }
            });

            //加载广告
            banner.load();
        } catch (Throwable th) {
            // listener is non-null here because the validation above returned or threw otherwise.
            listener.onAdLoadFailed(activity, new AdError("VKNativeBanner:load exception, please check log"));
            ErrorHandler.getInstance().logException(activity, th);
        }
    }

    /**
     * Builds a fresh AdInfo on each call, tagged with the current slot id.
     */
    public AdInfo getStatParams() {
        return new AdInfo("VK", "NB", slotId, null);
    }
}
