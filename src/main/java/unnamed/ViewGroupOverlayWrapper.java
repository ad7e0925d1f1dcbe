package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayWrapper implements OverlayHost {
    private final ViewGroupOverlay overlay;

    ViewGroupOverlayWrapper(ViewGroup viewGroup) {
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(View view) {
        overlay.add(view);
    }

    @Override
    public void remove(View view) {
        overlay.remove(view);
    }
}
