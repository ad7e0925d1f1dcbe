package calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.Date;

import unnamed.DpUtils;
import unnamed.StringDecoder;

public class HorizontalDatePicker extends LinearLayout {
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private Date maxDate;

    public HorizontalDatePicker(Context context) {
        super(context);
        maxDate = new Date();
        initView();
    }

    public HorizontalDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxDate = new Date();
        initView();
    }

    @TargetApi(11)
    public HorizontalDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxDate = new Date();
        initView();
    }

    private void centerItem(RecyclerView recyclerView, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int viewWidthPx = DpUtils.dpToPx(getContext(), 250.0f);
        this.recyclerView.removeOnScrollListener(this.scrollListener);
        layoutManager.scrollToPositionWithOffset(position, viewWidthPx / 2);
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    private void selectCenteredItem(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstVisible + StringDecoder.decode("", "") + lastVisible);
        int center = ((lastVisible - firstVisible) & 1) != 0 ? lastVisible - 1 : lastVisible;
        lastVisible = firstVisible + ((center - firstVisible) / 2);
        int extraDays = adapter.getPositionOf(this.maxDate);
        if (lastVisible > extraDays) {
            lastVisible = extraDays;
        }
        centerItem(recyclerView, lastVisible);
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + lastVisible);
        adapter.setSelectedDate(adapter.getDateAt(lastVisible));
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.horizontal_date_picker, this, true);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(layoutManager);
        DateAdapter adapter = new DateAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        layoutManager.scrollToPositionWithOffset(adapter.getPositionOf(adapter.getSelectedDate()), this.recyclerView.getMeasuredWidth() / 2);
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else if (newState == 0) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    HorizontalDatePicker.this.selectCenteredItem(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        this.scrollListener = listener;
        this.recyclerView.addOnScrollListener(listener);
        ItemClickSupport.attachTo(this.recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                DateAdapter adapter2 = (DateAdapter) recyclerView.getAdapter();
                if (adapter2.getDateAt(position).after(HorizontalDatePicker.this.maxDate)) {
                    return;
                }
                adapter2.setSelectedDate(adapter2.getDateAt(position));
                recyclerView.removeOnScrollListener(HorizontalDatePicker.this.scrollListener);
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + position);
                HorizontalDatePicker.this.centerItem(recyclerView, position);
                recyclerView.addOnScrollListener(HorizontalDatePicker.this.scrollListener);
            }
        });
    }

    public void setDateRange(Date startDate, Date endDate) {
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setStartDate(startDate);
        adapter.setEndDate(endDate);
        adapter.notifyDataSetChanged();
    }

    public void setEndDate(Date date) {
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setEndDate(date);
        adapter.notifyDataSetChanged();
    }

    public void setMaxDate(Date date) {
        this.maxDate = date;
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setMaxDate(date);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedDate(Date date) {
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setSelectedDate(date);
        int position = adapter.getPositionOf(adapter.getSelectedDate());
        centerItem(this.recyclerView, position);
    }

    public void setSelectedDateChangeListener(DateAdapter.OnDateChangedListener dateListener) {
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setDateListener(dateListener);
    }

    public void setStartDate(Date date) {
        DateAdapter adapter = (DateAdapter) this.recyclerView.getAdapter();
        adapter.setStartDate(date);
        adapter.notifyDataSetChanged();
    }
}
