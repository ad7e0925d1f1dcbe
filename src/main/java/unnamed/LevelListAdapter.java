/*
 * Adapter for a list of workout days followed by one footer row. updateCurrentLevel runs at
 * construction and in setLevels. It reads per-day progress and the saved day through DataResetter,
 * picks the first unfinished day as currentLevel, and finds the row showing that day, which gets
 * the highlighted styling. Each day row shows a completed icon, a rest-day icon or a progress
 * ring, depending on its exercises and on its progress, where 100 counts as finished. A click on
 * the footer goes to clickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private int workoutId;

    private LevelViewHolder.Callback callback;

    private View.OnClickListener clickListener;
    private ArrayList<WorkoutSession> levels;

    private HashMap<Integer, LevelProgress> dayProgressMap = new HashMap<>();

    /**
     * Day index to highlight, or -1 when every day from the search start through 29 is finished.
     */
    private int currentLevel = 0;

    /**
     * Row whose session's day equals currentLevel; it keeps its old value when no row matches,
     * such as for -1.
     */
    private int currentPosition = 0;

    public LevelListAdapter(Context context, int workoutId, LevelViewHolder.Callback callback, View.OnClickListener onClickListener, ArrayList<WorkoutSession> levels, ArrayList<Long> values) {
        this.context = context;
        this.callback = callback;
        this.clickListener = onClickListener;
        this.workoutId = workoutId;
        this.levels = levels;
        updateCurrentLevel();
    }

    /**
     * Returns 0 for day -1, for a null map and for days with no entry, so unknown days count as
     * unfinished.
     */
    private int getDayProgress(int i) {
        if (i == -1) {
            return 0;
        }
        HashMap<Integer, LevelProgress> hashMap = this.dayProgressMap;
        if (hashMap == null) {
            return 0;
        }
        LevelProgress entry = hashMap.get(i);
        return entry == null ? 0 : entry.progress;
    }

    private void updateCurrentLevel() {
        this.dayProgressMap = DataResetter.getProgressMap(this.context, this.workoutId);
        int savedDay = DataResetter.getCurrentDay(this.context, this.workoutId);
        this.currentLevel = savedDay;
        if (savedDay > -1) {
            // When the saved day is 29 and already at 100, the scan starts again from day 0.
            if (savedDay == 29 && getDayProgress(savedDay) == 100) {
                this.currentLevel = 0;
            }
            // first day from here on that is not finished; -1 when all 30 days are done
            for (int i = this.currentLevel; i < 30; i++) {
                // Only days from the starting day up to 29 are checked. A saved day of 5, with
                // days 5 and 6 at 100 and day 7 at 40, gives 7. If days 5 to 29 are all at 100,
                // the result is -1, whatever days 0 to 4 hold.
                if (getDayProgress(i) < 100) {
                    this.currentLevel = i;
                    break;
                } else if (i == 29 && getDayProgress(i) >= 100) {
                    this.currentLevel = -1;
                }
            }
        } else {
            // A negative saved day selects day 0 without scanning.
            this.currentLevel = 0;
        }
        // The highlighted row is found by matching the session's day, not by using currentLevel as
        // an index; null rows are skipped.
        for (int i2 = 0; i2 < this.levels.size(); i2++) {
            WorkoutSession exercise = this.levels.get(i2);
            if (exercise != null && exercise.day == this.currentLevel) {
                this.currentPosition = i2;
                return;
            }
        }
    }

    public int getCurrentLevel() {
        return this.currentLevel;
    }

    public void setLevels(ArrayList<WorkoutSession> levels, ArrayList<Long> values) {
        // A null list keeps the current rows but still recomputes the current day from stored
        // progress.
        if (levels != null) {
            this.levels = levels;
            notifyDataSetChanged();
        }
        updateCurrentLevel();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, which sits at position levels.size().
        return this.levels.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return i == this.levels.size() ? -1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LevelViewHolder) {
            WorkoutSession exercise = this.levels.get(i);
            // Null sessions are left unbound, keeping whatever the recycled holder showed.
            if (exercise == null) {
                return;
            }
            LevelViewHolder holder = (LevelViewHolder) viewHolder;
            holder.callback = this.callback;
            // Day indexes are zero-based, so day 0 is titled as day 1.
            TimeFormatter.setText(holder.titleText, TimeFormatter.formatDay(this.context, exercise.day + 1));
            ArrayList<ExerciseItem> arrayList = exercise.exercises;
            boolean isRestDay = arrayList == null || arrayList.size() <= 0;
            int dayProgress = getDayProgress(exercise.day);
            if (isRestDay) {
                if (dayProgress == 100) {
                    holder.statusIcon.setImageResource(R.drawable.ic_day_completed);
                } else if (this.currentPosition == i) {
                    holder.statusIcon.setImageResource(R.drawable.ic_rest_day_current);
                } else {
                    holder.statusIcon.setImageResource(R.drawable.ic_rest_day_future);
                }
                // 8 and 0 are View.GONE and View.VISIBLE: rest days show only the icon, never the
                // ring.
                holder.progressView.setVisibility(8);
                holder.statusIcon.setVisibility(0);
            } else if (dayProgress >= 100) {
                holder.statusIcon.setImageResource(R.drawable.ic_day_completed);
                holder.progressView.setVisibility(8);
                holder.statusIcon.setVisibility(0);
            } else {
                holder.progressView.setProgress(dayProgress);
                holder.progressView.setVisibility(0);
                holder.statusIcon.setVisibility(8);
            }
            // Both branches set the background and every color, since a recycled holder would
            // otherwise keep the other branch's styling.
            if (this.currentPosition == i) {
                holder.container.setBackgroundResource(R.drawable.lw_bg_item_level_list_current);
                holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
                holder.progressView.setCricleColor(this.context.getResources().getColor(R.color.progress_bg_white));
                holder.progressView.setCricleProgressColor(this.context.getResources().getColor(R.color.progress_white));
                holder.progressView.setTextColor(this.context.getResources().getColor(R.color.progress_text_white));
                return;
            }
            holder.container.setBackgroundResource(R.drawable.lw_bg_item_level_list_normal);
            holder.titleText.setTextColor(this.context.getResources().getColor(R.color.index_title_black));
            holder.progressView.setCricleColor(this.context.getResources().getColor(R.color.progress_bg_green));
            holder.progressView.setCricleProgressColor(this.context.getResources().getColor(R.color.progress_green));
            holder.progressView.setTextColor(this.context.getResources().getColor(R.color.progress_text_green));
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).footerView.setVisibility(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // -1 is the footer type from getItemViewType. The click listener reads clickListener at
        // click time, so a null one is ignored.
        if (i == -1) {
            return new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lw_item_level_list_footer, viewGroup, false), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LevelListAdapter.this.clickListener != null) {
                        LevelListAdapter.this.clickListener.onClick(view);
                    }
                }
            });
        }
        return new LevelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(RtlUtil.isRtl(this.context) ? R.layout.lw_item_level_list_rtl : R.layout.lw_item_level_list, viewGroup, false));
    }
}
