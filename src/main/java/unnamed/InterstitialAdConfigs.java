package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class InterstitialAdConfigs {
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildLoadConfig(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder) {
        return interstitialAdLoadConfigBuilder.build();
    }

    public static Ad.LoadConfigBuilder withBid(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder, String str) {
        return interstitialAdLoadConfigBuilder.withBid(str);
    }
}
