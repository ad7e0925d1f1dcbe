package unnamed;

import com.airbnb.lottie.LottieDrawable;

public interface ContentFactory {
   Content createContent(LottieDrawable drawable, BaseLayer layer);
}
