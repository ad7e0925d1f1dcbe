package unnamed;

import java.util.List;

@Deprecated
public abstract class ImageTextModel {
    public abstract List<ImageEntry> getImages();

    public abstract CharSequence getText();
}
