package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.DragCallback;
import unnamed.EventLogger;
import unnamed.IndexAdapter;
import unnamed.IndexItem;
import unnamed.InstructionAdapter;
import unnamed.IntegrityGuard;
import unnamed.PrefsHelper;
import unnamed.SignatureGuard;
import unnamed.StringDecoder;
import unnamed.SwipeCallback;

public class IndexSortActivity extends ToolbarActivity implements DragCallback.Listener {

    private RecyclerView recyclerView;
    private IndexAdapter adapter;
    private ArrayList<IndexItem> items = new ArrayList<>();

    private void setupRecycler() {
        items = loadIndexItems(this);
        adapter = new IndexAdapter(this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DragCallback callback = new DragCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback.attach(this));
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new SwipeCallback(recyclerView) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder vh, float x, float y) {
                if (adapter != null) {
                    try {

                        if (vh instanceof InstructionAdapter.InstructionViewHolder) {
                            EventLogger.logSwipe(IndexSortActivity.this, IndexSortActivity.this.getScreenName(),
                                    StringDecoder.decode("", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onItemTouched(RecyclerView.ViewHolder vh, float x, float y) {
                if (vh == null) {
                    return;
                }
                IndexAdapter.IndexViewHolder viewHolder = (IndexAdapter.IndexViewHolder) vh;
                // only the row's content area starts a drag
                if (x <= viewHolder.content.getWidth()) {
                    touchHelper.startDrag(vh);
                }
            }

        });
    }


    private void findViews() {
        recyclerView = findViewById(R.id.listview);
    }

    private void initUi() {
        setupRecycler();
    }

    public static ArrayList<IndexItem> loadIndexItems(Context ctx) {
        String oldData = PrefsHelper.getString2(ctx, StringDecoder.decode("", ""), "");
        Log.e(StringDecoder.decode("", ""), oldData);
        ArrayList<IndexItem> result = new ArrayList<>();

        if (!TextUtils.isEmpty(oldData) && oldData.contains(StringDecoder.decode("", ""))) {
            if (oldData.contains(StringDecoder.decode("", ""))) {
                String[] items = oldData.split(StringDecoder.decode("", ""));
                for (String item : items) {
                    if (!TextUtils.isEmpty(item) && TextUtils.isDigitsOnly(item)) {
                        try {
                            int id = Integer.parseInt(item);
                            IndexItem it = new IndexItem(id);
                            result.add(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } else {

            boolean enabled1 = PrefsHelper.getBooleanPref(ctx, StringDecoder.decode("", ""), false);
            boolean enabled2 = PrefsHelper.getBooleanPref(ctx, StringDecoder.decode("", ""), false);
            boolean enabled3 = PrefsHelper.getBooleanPref(ctx, StringDecoder.decode("", ""), false);
            boolean enabled4 = PrefsHelper.getBooleanPref(ctx, StringDecoder.decode("", ""), false);


            result.add(new IndexItem(0, true));

            result.add(new IndexItem(1, enabled1));
            result.add(new IndexItem(2, enabled2));
            result.add(new IndexItem(3, enabled3));
            result.add(new IndexItem(4, enabled4));

            Collections.sort(result, new Comparator<IndexItem>() {
                @Override
                public int compare(IndexItem o1, IndexItem o2) {
                    if (o1 != null && o2 != null) {
                        return o1.order > o2.order ? 1 : -1;
                    }
                    return 0;
                }
            });

            saveIndexItems(ctx, result);
        }

        return result;
    }

    public static void saveIndexItems(Context ctx, ArrayList<IndexItem> items) {
        StringBuffer sb = new StringBuffer();
        for (IndexItem it : items) {
            if (it != null) {
                sb.append(it.id + StringDecoder.decode("", ""));
            }
        }
        String value = sb.toString();
        if (!TextUtils.isEmpty(value)) {
            PrefsHelper.setStringPref(ctx, StringDecoder.decode("", ""), value);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_sort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IntegrityGuard.verifyIntegrity(this);
        SignatureGuard.verify(this);
        super.onCreate(savedInstanceState);
        findViews();
        initUi();
    }

    @Override
    protected void setupToolbar() {
        getSupportActionBar().setTitle(getString(R.string.lw_sargs_customization));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onListChanged() {
        saveIndexItems(this, items);
        loadIndexItems(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
