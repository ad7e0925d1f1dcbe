/*
 * Loads one native ad for a configured slot and turns it into a view for the caller's listener.
 * load checks its arguments, copies optional slot params into fields, and waits for AdSdkHelper
 * initialization before loadAd runs on the UI thread. loadAd registers two callbacks: a lambda
 * that routes each loaded ad to getAdLoaded, and NativeAdCallback for clicks, impressions and
 * failures. getAdLoaded swaps in the new ad, builds a view through getAdView when the listener
 * asks for one, and hooks paid events for reporting. The nativeAd field is shared by loading,
 * getAdView and destroy, and listener must be set by load before any callback fires.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

internal class NativeAdHolder : AdHolderBase() {

    /**
     * adConfig and listener are lateinit and assigned only after load accepts its arguments;
     * callbacks and getAdLoaded read listener, so they depend on that having happened.
     */
    private lateinit var adConfig: SlotConfig
    private lateinit var listener: Listener
    /**
     * The single live ad: replaced in getAdLoaded, where a different previous instance is
     * destroyed, and cleared by destroy.
     */
    private var nativeAd: NativeAd? = null
    private var skipInit: Boolean = false
    // 是否给未成年人看的（家长控制）
    private var adForChild = false
    /**
     * Read from "common_config" and passed unchanged into every paid-event report.
     */
    private var commonConfig: String? = null
    private var banVideo = false
    /**
     * Width in pixels of the media area; divided by mediaAspectRatio it fixes the media view
     * height in getAdView.
     */
    private var coverWidth = 0f

    private val tag = "AdManagerNativeCard"
    /**
     * Passed to setPriority on the request options; 1 unless the "ad_choices_position" param
     * overrides it.
     */
    private var adChoicesPosition = 1
    /**
     * Layout that getAdLoaded passes to getAdView; overridable through "layout_id".
     */
    private var layoutId = ResourceIds.defaultNativeLayout

    /**
     * Stays empty until loadAd runs; used by getAdDescription, getAdRequestInfo and paid-event
     * reports.
     */
    private var adUnitId: String = ""

    /**
     * 封面默认宽高比例
     */
    private var mediaAspectRatio = 1.7758986f

    override fun load(activity: Activity?, adItem: AdItem?, listener: Listener?) {
        ErrorHandler.getInstance().log2(activity, "$tag:load")
        // Any missing argument is reported through the listener when one exists; with no listener
        // there is nobody to notify, so it throws instead.
        if (activity == null || adItem == null || adItem.adConfig == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, AdError("$tag:Please check params is right."))
            } else {
                throw IllegalArgumentException("$tag:Please check MediationListener is right.")
            }
            return
        }
        this.listener = listener
        adConfig = adItem.adConfig
        // Without params every field keeps its initial value, except coverWidth, which defaults
        // to 90% of the screen width.
        coverWidth = activity.resources.displayMetrics.widthPixels * 0.9f
        if (adConfig.params != null) {
            val params = adConfig.params
            // ad_for_child and skip_init are read without a fallback argument, while the other
            // reads fall back to the current or default values.
            adForChild = params.getBoolean("ad_for_child") // 是否给未成年人看的（家长控制）
            adChoicesPosition = params.getInt("ad_choices_position", 1)
            layoutId = params.getInt("layout_id", ResourceIds.defaultNativeLayout)
            commonConfig = params.getString("common_config", "")
            // 是否屏蔽 NativeCard 视频类型封面，默认：false
            banVideo = params.getBoolean("ban_video", banVideo)
            // 展示封面宽度，默认使用屏幕宽度的 90%
            coverWidth = params.getFloat("cover_width", activity.resources.displayMetrics.widthPixels * 0.9f)
            skipInit = params.getBoolean("skip_init")
        }

        // Applied before initialization and the ad request, so the request is made with these
        // settings in place.
        if (adForChild) {
            AdUtils.applyChildSettings()
        }
        val holder = this
        // The callback's boolean tells whether initialization succeeded; both outcomes are handled
        // on the UI thread.
        AdSdkHelper.ensureInitialized(activity, skipInit) {
            activity.runOnUiThread {
                if (it) {
                    holder.loadAd(activity, holder.adConfig)
                } else {
                    listener.onAdLoadFailed(activity, AdError("$tag:Admob has not been inited or is initing"))
                }
            }
        }
    }

    private fun loadAd(activity: Activity, config: SlotConfig) {
        val context = activity.applicationContext
        try {
            val id = config.id
            if (MessageUtil.debug) Log.e("ad_log", "$tag:id $id")
            // Only when both checks are false is configure called, with false, before building the
            // loader.
            if (!MessageUtil.isConfigured(context) && !ConnectivityHelper.isAvailable(context)) {
                AdSdkHelper.configure(context, false)
            }
            // Recorded before the request starts so later callbacks and paid events can report
            // which unit they came from.
            adUnitId = id

            val builder = AdLoader.Builder(context.applicationContext, id)
            // The loaded-ad lambda from setAdListener carries success, while NativeAdCallback
            // carries the other lifecycle events.
            setAdListener(activity, builder)
            builder.e(NativeAdCallback(context, this))

            val adOptions = RequestOptions.Builder().setVerbose(false).setEnabled(false)
                .setPriority(adChoicesPosition) // 设置广告选择的位置
                .setMaxRetries(2)
                .setListener(
                    Callback.Builder().setEnabled(true).build()
                ).build()
            builder.f(adOptions)

            val adRequest = AdRequest.Builder()
            val ad = builder.a()
            ad.a(adRequest.c())
        } catch (t: Throwable) {
            listener.onAdLoadFailed(context, AdError("$tag:load exception, please check log"))
            ErrorHandler.getInstance().logException(context, t)
        }
    }

    private fun setAdListener(activity: Activity, builder: AdLoader.Builder) {
        val context = activity.applicationContext
        // Every loaded ad goes to the companion's getAdLoaded together with this holder and both
        // contexts.
        builder.c { nativeAd -> getAdLoaded(this, context, activity, nativeAd) }
    }

    /**
     * Forwards SDK events to the holder's listener; open and close events are only logged, and
     * load success is left to getAdLoaded.
     */
    internal class NativeAdCallback(private val context: Context, private val holder: NativeAdHolder) :
        AdListenerBase() {

        override fun onAdClicked() {
            super.onAdClicked()
            ErrorHandler.getInstance().log2(context, "${holder.tag}:onAdClicked")
            holder.listener.onAdClicked(context, holder.getAdRequestInfo())
        }

        override fun onAdClosed() {
            super.onAdClosed()
            ErrorHandler.getInstance().log2(context, "${holder.tag}:onAdClosed")
        }

        /**
         * The same code-and-message text is logged and handed to the listener as the failure
         * reason.
         */
        override fun onAdFailedToLoad(loadAdError: ApiResponseError) {
            super.onAdFailedToLoad(loadAdError)
            ErrorHandler.getInstance().log2(context, "${holder.tag}:onAdFailedToLoad errorCode:${loadAdError.code} -> ${loadAdError.message}")
            holder.listener.onAdLoadFailed(context, AdError("${holder.tag}:onAdFailedToLoad errorCode:${loadAdError.code} -> ${loadAdError.message}"))
        }

        override fun onAdImpression() {
            super.onAdImpression()
            ErrorHandler.getInstance().log2(context, "${holder.tag}:onAdImpression")
            holder.listener.onAdImpression(context)
        }

        override fun onAdLoaded() {
            // 在 onNativeAdLoaded 中回调
        }

        override fun onAdOpened() {
            super.onAdOpened()
            ErrorHandler.getInstance().log2(context, "${holder.tag}:onAdOpened")
        }
    }

    /**
     * Synchronized with getAdView, so the ad cannot be destroyed while a view is being bound from
     * it; errors while destroying are logged, not rethrown.
     */
    @Synchronized
    override fun destroy(activity: Activity?) {
        try {
            nativeAd?.destroy()
            nativeAd = null
        } catch (t: Throwable) {
            ErrorHandler.getInstance().logException(activity, t)
        }
    }

    override fun getAdDescription(): String {
        return "$tag@${formatAdId(adUnitId)}"
    }

    fun getAdRequestInfo(): AdInfo {
        // Fixed strings "AM" and "NC" plus the current unit id, which is empty if loadAd never
        // ran.
        return AdInfo("AM", "NC", adUnitId, null)
    }

    /**
     * Attached to the MediaView so every ImageView it adds later keeps its drawable's proportions
     * through adjustViewBounds.
     */
    private class NativeHierarchyListener : android.view.ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) child.adjustViewBounds = true
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

    @Synchronized
    fun getAdView(activity: Activity, layoutId: Int, skipMedia: Boolean): View? {
        val context = activity.applicationContext
        ErrorHandler.getInstance().log2(context, "$tag:getAdView")
        try {
            val ad = nativeAd
            val skip = skipMedia
            if (ad != null) {
                // The blocked check runs on the headline and body joined by one space.
                if (!PrefsHelper.isBlocked(context, "${ad.headline} ${ad.body}")) {
                    if (!skipMedia) {
                        // 第一张图作为封面
                        val images = ad.images
                        val cover = if (images.isNullOrEmpty()) null else images[0]
                        if (cover != null) {
                            try {
                                val d = cover.drawable
                                if (d != null) {
                                    // Example: a 1200x628 cover gives about 1.91, within range, so
                                    // it is adopted; a 1080x1080 cover gives 1.0 and the previous
                                    // ratio stays. A zero height yields Infinity or NaN, which
                                    // also fails the range check. The adopted ratio persists into
                                    // later calls.
                                    val ratio = d.intrinsicWidth.toFloat() / d.intrinsicHeight
                                    // 限定范围，仅 5:4 - 2:1（横版）
                                    if (ratio in 1.25f..2f) mediaAspectRatio = ratio
                                    ErrorHandler.getInstance().log2(context, "$tag cover ${d.intrinsicWidth}/${d.intrinsicHeight} # ${d.intrinsicWidth.toFloat() / d.intrinsicHeight}")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Video ads return null if banVideo is set or PrefsHelper says to skip; an
                        // exception in this check is swallowed and building continues.
                        try {
                            val mediaContent = ad.mediaContent
                            if (mediaContent != null && mediaContent.hasVideo()) {
                                // 配置不展示
                                if (banVideo) return null
                                if (PrefsHelper.shouldSkipVideo(context)) return null
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }

                    // Inflated without a parent and then wrapped in a NativeAdView, whose asset
                    // view fields are assigned below.
                    val adView = LayoutInflater.from(activity).inflate(layoutId, null)
                    val rst = NativeAdView(context.applicationContext)
                    rst.addView(adView)

                    // The layout must contain these ids; a missing one makes a cast below throw,
                    // which the outer catch turns into null.
                    rst.headlineView = adView.findViewById(NativeViewIds.headline)
                    rst.bodyView = adView.findViewById(NativeViewIds.body)
                    rst.callToActionView = adView.findViewById(NativeViewIds.callToAction)
                    rst.iconView = adView.findViewById(NativeViewIds.icon)

                    // Hides the static cover image and adds a MediaView to the media container in
                    // code.
                    if (!skip) {
                        val ac_image: ImageView = adView.findViewById(NativeViewIds.coverImage)
                        val ac_media: LinearLayout = adView.findViewById(NativeViewIds.mediaContainer)
                        ac_image.visibility = View.GONE
                        ac_media.visibility = View.VISIBLE
                        val mediaView = MediaView(context)
                        mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                        // Height is coverWidth / ratio: a 1080px screen gives 972px width, and at
                        // 1.91 that is about 508px.
                        mediaView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (coverWidth / mediaAspectRatio).toInt()
                        )
                        ac_media.addView(mediaView)
                        mediaView.setOnHierarchyChangeListener(NativeHierarchyListener())
                        rst.mediaView = mediaView
                        ad.mediaContent?.let {
                            mediaView.setMediaContent(it)
                        }
                    }

                    // Bind the ad data to the ad view.
                    (rst.headlineView as TextView).text = ad.headline
                    (rst.bodyView as TextView).text = ad.body
                    (rst.callToActionView as TextView).text = ad.callToAction

                    val icon = ad.icon
                    // With no icon asset the icon view is hidden instead of left empty.
                    if (icon != null) {
                        (rst.iconView as ImageView).setImageDrawable(icon.drawable)
                    } else {
                        (rst.iconView as ImageView).visibility = View.GONE
                    }

                    // Called last, after every asset view is assigned and filled.
                    rst.setNativeAd(ad)
                    return rst
                }
                return null
            }
            return null
        } catch (t: Throwable) {
            ErrorHandler.getInstance().logException(context, t)
        }
        return null
    }

    companion object {

        private fun getAdLoaded(
            holder: NativeAdHolder,
            context: Context,
            activity: Activity,
            nativeAd: NativeAd
        ) {
            // A different previous ad is destroyed before being replaced; if the same instance
            // arrives again it is kept.
            holder.nativeAd?.let { if (it !== nativeAd) it.destroy() }
            holder.nativeAd = nativeAd

            ErrorHandler.getInstance().log2(context, "${holder.tag}:onNativeAdLoaded")

            // needsAdView picks the path; if getAdView returns null, the listener gets a load
            // failure instead of onAdLoaded.
            if (holder.listener.needsAdView()) {
                holder.getAdView(activity, holder.layoutId, false)?.let {
                    holder.listener.onAdLoaded(
                        context,
                        it,
                        holder.getAdRequestInfo()
                    )
                } ?: run {
                    holder.listener.onAdLoadFailed(
                        context,
                        AdError("${holder.tag}:getAdView return null")
                    )
                }
            } else {
                // The listener gets success with no view; it can build one later through
                // getAdView.
                holder.listener.onAdLoaded(context, null, holder.getAdRequestInfo())
            }

            // The paid listener is attached only after the listener has been told about the load.
            holder.nativeAd?.let {
                it.setOnPaidEventListener {
                    onPaidEvent(context, holder, it)
                }
            }
        }

        private fun onPaidEvent(
            context: Context,
            holder: NativeAdHolder,
            adValue: AdValue
        ) {
            // Unit id and response id are read from the holder when the event fires, so a newer ad
            // that replaced this one supplies its own response id.
            val id = holder.adUnitId
            val sp = holder.nativeAd?.responseInfo?.responseId

            AdSdkHelper.reportPaidEvent(
                context,
                adValue,
                id,
                sp,
                holder.tag,
                holder.commonConfig
            )
        }

    }

}
