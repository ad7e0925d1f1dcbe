/*
 * Holds a day row's views, looked up once at construction, and forwards a click anywhere on the
 * row to a settable callback with the row's current adapter position.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.RoundProgressBar;

/** A day row of a plan page; a click hands the row on to the callback. */
public class LevelViewHolder extends RecyclerView.ViewHolder {
    public interface Callback {
        void onLevelClick(int position);
    }

    /**
     * May be assigned at any time after construction; while it is null, clicks are ignored.
     */
    public Callback callback;
    public final View container;
    public final TextView titleText;
    public final RoundProgressBar progressView;
    public final ImageView statusIcon;

    public LevelViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.ly_level_item);
        titleText = view.findViewById(R.id.tv_day);
        progressView = view.findViewById(R.id.progress_day);
        statusIcon = view.findViewById(R.id.iv_day_status);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The position is read when the click happens, not fixed at construction, so
                    // it follows moved rows. It can be RecyclerView.NO_POSITION (-1) if the row
                    // was removed before the click landed.
                    callback.onLevelClick(getAdapterPosition());
                }
            }
        });
    }
}
