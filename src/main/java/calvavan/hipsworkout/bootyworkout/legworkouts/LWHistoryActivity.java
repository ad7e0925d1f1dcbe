package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AntiTamperGuard;
import unnamed.DateRange;
import unnamed.HistoryAdapter;
import unnamed.CalendarItem;
import unnamed.RecordStore;
import unnamed.StringDecoder;
import unnamed.TamperGuard2;
import unnamed.TrackingHelper;

public class LWHistoryActivity extends ToolbarActivity {

    private HistoryAdapter adapter;

    private final int pageSize = 5;
    private int page = 0;
    private DateRange lastItem;

    private ArrayList<CalendarItem> items = new ArrayList<>();

    private void navigateToIndex() {
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 2);
        startActivity(intent);
        finish();
    }

    public void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
    }

    public void loadInitialData() {
        List<CalendarItem> his = RecordStore.loadPage(this, lastItem, page, pageSize);
        updateLastItem(his);

        DateRange range = new DateRange();
        range.setItemType(0);

        items.add(range);
        items.addAll(his);

        initList();
    }

    private boolean isScrolledToEnd(RecyclerView view) {
        if (view == null) {
            return false;
        }

        int offset = view.computeVerticalScrollOffset();
        int extent = view.computeVerticalScrollExtent();
        int range = view.computeVerticalScrollRange();

        return extent + offset >= range;
    }

    private void updateLastItem(List<CalendarItem> his) {
        if (his != null && his.size() > 0) {
            for (int i = his.size() - 1; i >= 0; i--) {
                CalendarItem item = his.get(i);
                if (item instanceof DateRange) {
                    lastItem = (DateRange) item;
                    break;
                }
            }
        }
    }

    private void initList() {
        adapter = new HistoryAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // load the next page once the list is scrolled to its end
                if (isScrolledToEnd(recyclerView)) {
                    page++;
                    List<CalendarItem> his = RecordStore.loadPage(LWHistoryActivity.this, lastItem, page * pageSize, pageSize);
                    updateLastItem(his);
                    if (his != null && his.size() > 0) {
                        items.addAll(his);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.lw_activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AntiTamperGuard.check(this);
        TamperGuard2.verifySignature(this);
        super.onCreate(savedInstanceState);
        TrackingHelper.trackScreen(this, StringDecoder.decode("", ""), null, null);
        findViews();
        loadInitialData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateToIndex();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToIndex();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupToolbar() {
        getSupportActionBar().setTitle(getResources().getString(R.string.lw_history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
