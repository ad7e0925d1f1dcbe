package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdLoaders {
  @Benchmark(warnAtMillis = 1, failAtMillis = 5)
  public static Ad.LoadConfigBuilder withBid(
      AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder, String bidderToken) {
    return adViewLoadConfigBuilder.withBid(bidderToken);
  }

  @Benchmark(warnAtMillis = 1, failAtMillis = 5)
  public static Ad.LoadAdConfig buildLoadConfig(
      AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder) {
    return adViewLoadConfigBuilder.build();
  }
}
