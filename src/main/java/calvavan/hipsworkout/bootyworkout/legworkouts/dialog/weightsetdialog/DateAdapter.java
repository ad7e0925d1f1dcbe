package calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.DateUtil;
import unnamed.StringDecoder;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private Context context;
    private OnDateChangedListener dateListener;
    private SimpleDateFormat dateFormat;
    private Date endDate;
    private Date maxDate;
    private Date selectedDate;
    private Date startDate;

    public interface OnDateChangedListener {
        void onDateChanged(Date date, Date date2);
    }

    private void initialize(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(1, 1);
        Date d = calendar.getTime();
        calendar.add(1, -2);
        Date pastDate = calendar.getTime();
        this.context = context;
        this.startDate = pastDate;
        this.endDate = d;
        this.selectedDate = new Date();
        this.maxDate = new Date();
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), context.getResources().getConfiguration().locale);
    }

    public DateAdapter(Context context) {
        initialize(context);
    }

    public Date getDateAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startDate);
        calendar.add(5, position);
        return calendar.getTime();
    }

    public Date getSelectedDate() {
        return this.selectedDate;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startDate);
        calendar.add(5, position);
        holder.valueText.setText("" + calendar.get(5));
        if (DateUtil.isSameDay(calendar.getTime(), Calendar.getInstance().getTime())) {
            holder.abbrText.setText(this.context.getResources().getString(2131755760));
        } else {
            holder.abbrText.setText(this.dateFormat.format(calendar.getTime()));
        }
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(this.selectedDate);
        if (DateUtil.isSameDay(calendar.getTime(), selectedCal.getTime())) {
            holder.valueText.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            holder.abbrText.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else if (calendar.getTime().after(maxDate)) {
            holder.valueText.setTextColor(this.context.getResources().getColor(R.color.gray_d6));
            holder.abbrText.setTextColor(this.context.getResources().getColor(R.color.gray_d6));
        } else {
            holder.valueText.setTextColor(this.context.getResources().getColor(R.color.gray_6d));
            holder.abbrText.setTextColor(this.context.getResources().getColor(R.color.gray_6d));
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_item, parent, false);
        return new DateViewHolder(view);
    }

    public int getPositionOf(Date date) {
        return DateUtil.daysBetween(this.startDate, date);
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setSelectedDate(Date date) {
        if (!DateUtil.isSameDay(this.selectedDate, date)) {
            Date oldDate = this.selectedDate;
            int oldIndex = getPositionOf(oldDate);
            this.selectedDate = date;
            notifyItemChanged(oldIndex);
            notifyItemChanged(getPositionOf(this.selectedDate));
            OnDateChangedListener onDateChangedListener = this.dateListener;
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(oldDate, this.selectedDate);
            }
        }
    }

    public void setDateListener(OnDateChangedListener dateListener) {
        this.dateListener = dateListener;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getItemCount() {
        return DateUtil.daysBetween(this.startDate, this.endDate) + 1;
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView abbrText;
        public TextView valueText;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.valueText = (TextView) itemView.findViewById(R.id.value_text);
            this.abbrText = (TextView) itemView.findViewById(R.id.abbr_text);
        }
    }
}
