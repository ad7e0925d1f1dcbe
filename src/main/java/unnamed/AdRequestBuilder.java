package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One ad request: the sources to try in order and the listener to tell. */
public class AdRequestBuilder {
    private AdListener listener;
    public final ArrayList<AdItem> items = new ArrayList<>();

    public AdRequestBuilder(AdListener listener) {
        this.listener = listener;
    }

    public void addAll(List<AdItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
