package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PostClickProcessor extends SectionProcessor<MediaSection> {

    public static PostClickProcessor create() {
        return new PostClickProcessor();
    }

    @Override
    public MediaSection process(MediaSection mediaSection, LoadSettings sectionData, ErrorRecorder errorRecorder, Context context) {
        List<Banner> banners = mediaSection.getBanners();
        if (banners.isEmpty()) {
            SectionContent postClick = mediaSection.getContent();
            if (postClick == null || !postClick.hasContent()) {
                errorRecorder.record(AdErrors.EMPTY_SECTION);
                return null;
            } else {
                return mediaSection;
            }
        }
        ArrayList<ImageData> storageData = new ArrayList<>();
        int cacheLevel = sectionData.getCachingMode();
        // флаг необходимости скачивания изображений
        boolean needCaching = false;
        int caching = cacheLevel;

        if (caching == 0 || caching == 1) {
            needCaching = true;
        }
        for (Banner banner : banners) {
            MediaData<HtmlData> multiBannerData = banner.getHtmlMediaData();
            if (multiBannerData != null) {
                HtmlData html = multiBannerData.getContent();
                if (html != null && (caching == 0 || caching == 2)) {
                    if (html.needsLoading()) {
                        // загружаем html пакет
                        html.setHtml((String) HtmlLoader.getInstance().load(html.getUrl(), null, context).getData());
                    }
                }
            }
            ImageData image = banner.getImage();
            if (image != null) {
                image.setCached(true);
                if (needCaching) {
                    storageData.add(image);
                }
            }
            ImageData icon = banner.getIcon();
            if (icon != null) {
                icon.setCached(true);
                if (needCaching) {
                    storageData.add(icon);
                }
            }
            for (CarouselBanner carouselBanner : banner.getCarouselBanners()) {
                image = carouselBanner.getImage();
                if (image != null) {
                    image.setCached(true);
                    if (needCaching) {
                        storageData.add(image);
                    }
                }
            }
            com.my.target.c video = banner.getVideo();
            if (video != null) {
                image = video.e();
                image.setCached(true);
                if (needCaching) {
                    storageData.add(image);
                }
            }
            image = banner.getExtraImage();
            if (image != null) {
                storageData.add(image);
            }
        }
        int size = storageData.size();
        if (size > 0) {
            com.my.target.c1.f(storageData).c(sectionData.getTimeout(), null).q(context);
        }
        return mediaSection;
    }
}
