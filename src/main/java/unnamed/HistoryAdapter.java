/*
 * Binds a list of CalendarItem to three row kinds, chosen by each item's getItemType. Type 0 gets
 * an empty placeholder view. Type 1 inflates the week row and shows a DateRange's dates and
 * totals. Any other type inflates the record row for a CalendarEvent's time, day and duration. The
 * adapter keeps the caller's list reference and never changes it.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.List;

/**
 * The workout history list: the top item (item type 0), a header per week with its totals (1), and the workouts (2).
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<? extends CalendarItem> items;

    public HistoryAdapter(Context context, List<? extends CalendarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // A bare View with no layout, so nothing is drawn in this row.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        int layout = viewType == 1 ? R.layout.item_history_week : R.layout.item_history_record;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarItem item = items.get(position);
        View v = holder.itemView;
        // A DateRange counts as a week only when its type is 1; otherwise the next branch is
        // tried, and an item of neither class is left unbound.
        if (item instanceof DateRange && item.getItemType() == 1) {
            // Week totals are the count, the duration taken as milliseconds and divided by 1000
            // for formatElapsedTime (3,725,000 ms shows as 1:02:05), and calories.
            DateRange week = (DateRange) item;
            ((TextView) v.findViewById(R.id.tv_week_range)).setText(DateUtils.formatDateRange(context, week.getStart(), week.getEnd(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
            ((TextView) v.findViewById(R.id.tv_week_total)).setText(context.getString(R.string.history_week_total,
                    week.getCount(), DateUtils.formatElapsedTime(week.getDuration() / 1000), week.getCalories()));
        } else if (item instanceof CalendarEvent) {
            // The record time is active time plus rest: 600,000 + 120,000 ms gives 720 s, shown as
            // 12:00.
            CalendarEvent event = (CalendarEvent) item;
            // The title adds getDayIndex() + 1, so a zero-based index of 0 shows as day 1.
            String when = DateUtils.formatDateTime(context, event.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            ((TextView) v.findViewById(R.id.tv_record_title)).setText(context.getString(R.string.history_record_title, when, event.getDayIndex() + 1));
            ((TextView) v.findViewById(R.id.tv_record_detail)).setText(context.getString(R.string.history_record_detail,
                    DateUtils.formatElapsedTime((event.getDuration() + event.getRestTime()) / 1000), event.getCalories()));
        }
    }
}
