/*
 * Builds a list dialog for choosing a photo source and turns the tapped row into one Listener
 * call; the caller must show the returned dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Camera, gallery and (for a photo already chosen) remove, as a list dialog. */
public class ImagePickDialog {
    public interface Listener {
        void onTakePhoto();

        void onRemove();

        void onPickImage();
    }

    public static AlertDialog create(Activity activity, final boolean hasImage, final Listener listener) {
        // The remove row is appended only when hasImage, so take-photo stays at index 0 and
        // pick-image at 1 in both lists.
        String[] items = hasImage
                ? new String[]{activity.getString(R.string.fb_take_photo), activity.getString(R.string.fb_pick_image), activity.getString(R.string.fb_remove_image)}
                : new String[]{activity.getString(R.string.fb_take_photo), activity.getString(R.string.fb_pick_image)};
        return new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (which == 0) {
                listener.onTakePhoto();
            } else if (which == 1) {
                listener.onPickImage();
            } else {
                listener.onRemove();
            }
        }).create();
    }
}
