/*
 * Loads one native ad through the Google Mobile Ads SDK, builds a view for it and reports the
 * outcome to a BaseTask.Listener. load checks its arguments, reads options from the config bundle
 * and waits for AdHelper.initialize, whose callback moves to the UI thread before onInitResult
 * calls loadAd. loadAd registers a callback for the loaded ad and a listener for lifecycle events,
 * then sends the request. onNativeAdLoaded keeps the ad, builds its view with createAdView, hands
 * the view to the listener and then hooks paid events. listener and adConfig are lateinit and set
 * only in load, so no callback may fire before load has run.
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
import com.google.android.gms.ads.a.a_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdManagerNativeBannerAdapter : Task() {

    /**
     * Prefixes every log line and error message, forms part of getAdId and is passed to
     * AdHelper.logPaidEvent.
     */
    private val tag = "AdManagerNativeBanner"

    // 广告
    private var nativeAd: NativeAd? = null

    /**
     * NativeAdListener and onNativeAdLoaded read this without a check, so an event that arrives
     * before load has set it throws.
     */
    private lateinit var listener: BaseTask.Listener
    private lateinit var adConfig: AdConfig

    private var skipInit = false
    private var forChild = false
    /**
     * Stays 1 when there is no bundle or the bundle lacks "ad_choices_position"; loadAd passes it
     * to optionsBuilder.c.
     */
    private var adChoicesPosition = 1
    /**
     * Stays null when there is no bundle, and becomes "" when the bundle lacks "common_config".
     */
    private var commonConfig: String? = null

    /**
     * Empty until loadAd runs, so getAdId and getAdInfo report an empty unit id before the first
     * request.
     */
    private var adUnitId = ""
    /**
     * The layout must hold views with the AdViewIds headline, body, callToAction and icon ids, or
     * createAdView returns null.
     */
    private var layoutId: Int = AdLayouts.defaultLayout
    /**
     * The layout must hold a LinearLayout with id AdViewIds.adContainer, which receives the
     * NativeAdView.
     */
    private var rootLayoutId: Int = AdLayouts.defaultRootLayout

    override fun start() {
    }

    /**
     * Uses the same instance lock as createAdView, so the ad is not destroyed while a view is
     * being built from it. Errors are logged and not rethrown.
     */
    @Synchronized
    override fun destroy(context: Activity?) {
        try {
            nativeAd?.destroy()
            nativeAd = null
        } catch (e: Throwable) {
            ErrorHandler.getInstance().logError(context, e)
        }
    }

    override fun getAdId(): String {
        return tag + "@" + formatAdUnitId(adUnitId)
    }

    override fun load(context: Activity?, adItem: AdItem?, listener: BaseTask.Listener?) {
        ErrorHandler.getInstance().logInfo(context, "$tag:load")
        // Without a listener there is no way to report failure, so it throws. Other missing
        // arguments are reported through onAdFailed, which can then receive a null context.
        if (context == null || adItem == null || adItem.adConfig == null || listener == null) {
            if (listener == null) {
                throw IllegalArgumentException("$tag:Please check MediationListener is right.")
            }
            listener.onAdFailed(context, AdError("$tag:Please check params is right."))
            return
        }
        this.listener = listener
        adConfig = adItem.adConfig

        // Without a bundle, values from an earlier load or the defaults stay in place. Keys
        // missing from the bundle give false, or the given defaults.
        if (adConfig.bundle != null) {
            forChild = adConfig.bundle!!.getBoolean("ad_for_child")
            adChoicesPosition = adConfig.bundle!!.getInt("ad_choices_position", 1)
            layoutId = adConfig.bundle!!.getInt("layout_id", AdLayouts.defaultLayout)
            rootLayoutId = adConfig.bundle!!.getInt("root_layout_id", AdLayouts.defaultRootLayout)
            commonConfig = adConfig.bundle!!.getString("common_config", "")
            skipInit = adConfig.bundle!!.getBoolean("skip_init")
        }

        // The setting is turned on before initialization and the request. Nothing here turns it
        // off, so it stays on for later loads.
        if (forChild) {
            ChildAdSettings.enable()
        }

        // runOnUiThread makes onInitResult, and with it the whole request setup, run on the UI
        // thread, whatever thread the init callback uses.
        AdHelper.initialize(context, skipInit) { isSuccess ->
            context.runOnUiThread { onInitResult(isSuccess, context, listener) }
        }
    }

    private fun onInitResult(isSuccess: Boolean, context: Activity, listener: BaseTask.Listener?) {
        if (isSuccess) {
            loadAd(context, adConfig)
        } else {
            listener?.onAdFailed(context, AdError("$tag:Admob has not been inited or is initing"))
        }
    }

    override fun stop() = Unit

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param adConfig config
     */
    private fun loadAd(context: Activity, adConfig: AdConfig) {
        // The ad builder, the event listener and error reports use the application context. Only
        // view inflation, in onNativeAdLoaded, uses the activity.
        val applicationContext = context.applicationContext
        try {
            val unitId = adConfig.id
            if (MessageUtil.isDebug) {
                Log.e("ad_log", "$tag:id $unitId")
            }

            // Consent is set to false only when both checks fail. Otherwise it is left as it is.
            if (!MessageUtil.isAgreed(applicationContext) && !ConsentHelper.isConsentGiven(applicationContext)) {
                AdHelper.setConsent(applicationContext, false)
            }

            // Saved before the request, so the load callbacks, getAdInfo and paid-event reports
            // all carry this unit id.
            adUnitId = unitId
            val builder = a_2(applicationContext, unitId)
            setNativeAdListener(context, builder)
            builder.e(this.NativeAdListener(applicationContext))
            val optionsBuilder = pu1.a()
            optionsBuilder.f(false)
            optionsBuilder.g(false)
            optionsBuilder.c(adChoicesPosition)
            optionsBuilder.d(2)
            optionsBuilder.h(hj3.a().a())
            builder.f(optionsBuilder.a())
            val request = com.google.android.gms.ads.b.a()
            builder.a().a(request.c())
        } catch (e: Throwable) {
            // Any exception while building or sending the request becomes one generic failure, and
            // the details go to the error log.
            listener.onAdFailed(applicationContext, AdError("$tag:load exception, please check log"))
            ErrorHandler.getInstance().logError(applicationContext, e)
        }
    }

    /**
     * 设置广告监听器
     *
     * @param context 上下文
     * @param builder a_2
     */
    private fun setNativeAdListener(context: Activity, builder: a_2) {
        val applicationContext = context.applicationContext
        builder.c { ad: NativeAd -> onNativeAdLoaded(applicationContext, context, ad) }
    }

    /**
     * Being an inner class lets it reach listener and tag. onAdLoaded does nothing because the ad
     * itself arrives through the callback set in setNativeAdListener.
     */
    private inner class NativeAdListener(private val context: Context) : l3() {
        override fun onAdImpression() {
            super.onAdImpression()
            listener.onAdImpression(context)
        }

        /**
         * 广告被点击时调用。
         */
        override fun onAdClicked() {
            super.onAdClicked()
            ErrorHandler.getInstance().logInfo(context, "$tag:onAdClicked")
            listener.onAdClicked(context, getAdInfo())
        }

        override fun onAdClosed() {
            super.onAdClosed()
            ErrorHandler.getInstance().logInfo(context, "$tag:onAdClosed")
        }

        /**
         * 当广告请求失败时调用。
         *
         * @param loadAdError 错误信息
         */
        override fun onAdFailedToLoad(loadAdError: zd1) {
            super.onAdFailedToLoad(loadAdError)
            ErrorHandler.getInstance().logInfo(
                context, "$tag:onAdFailedToLoad errorCode:" +
                        loadAdError.a() + " -> " + loadAdError.c()
            )
            // The same error code and message that were just logged are sent to the listener.
            listener.onAdFailed(
                context, AdError(
                    "$tag:onAdFailedToLoad errorCode:" +
                            loadAdError.a() + " -> " + loadAdError.c()
                )
            )
        }

        override fun onAdLoaded() = Unit

        override fun onAdOpened() {
            super.onAdOpened()
            ErrorHandler.getInstance().logInfo(context, "$tag:onAdOpened")
        }
    }

    /**
     * 原生广告加载完成后的处理。
     *
     * @param context  上下文
     * @param activity 当前页面
     * @param nativeAd google广告
     */
    private fun onNativeAdLoaded(
        context: Context,
        activity: Activity,
        nativeAd: NativeAd
    ) {
        // The old ad is destroyed only if it is a different object, so a repeated callback with
        // the same ad does not destroy the ad being shown.
        this.nativeAd?.let { if (it !== nativeAd) it.destroy() }
        this.nativeAd = nativeAd
        ErrorHandler.getInstance().logInfo(context, "$tag:onNativeAdLoaded")
        val view = createAdView(activity, layoutId, this.nativeAd)
        if (view != null) {
            listener.onAdLoaded(activity, view, getAdInfo())
            // The paid-event listener is attached only after a view has been delivered. Blocked
            // ads and ads whose view failed get none.
            this.nativeAd?.setOnPaidEventListener { adValue: m5 ->
                reportPaidEvent(context, adValue)
            }
        } else {
            // Reached as well when the ad text is blocked. The ad then stays held in nativeAd
            // until destroy or the next load.
            listener.onAdFailed(context, AdError("$tag:getAdView failed"))
        }
    }

    /**
     * 详细ＵＩ广告的转换
     *
     * @param nativeAd ad
     * @return view
     */
    @Synchronized
    private fun createAdView(context: Activity, layoutId: Int, nativeAd: NativeAd?): View? {
        val applicationContext = context.applicationContext
        try {
            // Inflated without a parent so that it can be added to the NativeAdView with explicit
            // layout params.
            val adContentView = LayoutInflater.from(context).inflate(layoutId, null)
            if (nativeAd != null) {
                val text = nativeAd.headline + " " + nativeAd.body
                // Blocked headline or body text yields null, which onNativeAdLoaded reports as a
                // failure.
                if (FileStorage.isBlocked(applicationContext, text)) {
                    return null
                }
                val tempView = NativeAdView(applicationContext)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                tempView.addView(adContentView, ViewGroup.LayoutParams(-1, -2))
                tempView.headlineView = adContentView.findViewById(AdViewIds.headline)
                tempView.bodyView = adContentView.findViewById(AdViewIds.body)
                tempView.callToActionView = adContentView.findViewById(AdViewIds.callToAction)
                tempView.iconView = adContentView.findViewById(AdViewIds.icon)

                (tempView.headlineView as TextView).text = nativeAd.headline
                (tempView.bodyView as TextView).text = nativeAd.body
                (tempView.callToActionView as TextView).text = nativeAd.callToAction
                val icon = nativeAd.icon
                if (icon != null) {
                    (tempView.iconView as ImageView).setImageDrawable(icon.drawable)
                } else {
                    (tempView.iconView as ImageView).visibility = View.GONE
                }
                tempView.setNativeAd(nativeAd)
                // The caller receives the outer root layout, not the NativeAdView itself.
                val adParentView = LayoutInflater.from(context).inflate(rootLayoutId, null)
                val adParent = adParentView.findViewById<LinearLayout>(AdViewIds.adContainer)
                adParent.addView(tempView)
                return adParentView
            }
        } catch (t: Throwable) {
            ErrorHandler.getInstance().logError(applicationContext, t)
        }
        // Reached when nativeAd is null or when any step above threw.
        return null
    }

    /**
     * 汇报付费事件
     *
     * @param context  上下文
     * @param adValue  广告值
     */
    private fun reportPaidEvent(
        context: Context,
        adValue: m5
    ) {
        // The response info is read from whichever ad is held when the event fires.
        AdHelper.logPaidEvent(
            context,
            adValue,
            adUnitId,
            nativeAd?.responseInfo?.a(),
            tag,
            commonConfig
        )
    }

    /**
     * 有关此广告的信息。
     */
    fun getAdInfo(): AdInfo = AdInfo("AM", "NB", adUnitId, null)

    companion object
}
