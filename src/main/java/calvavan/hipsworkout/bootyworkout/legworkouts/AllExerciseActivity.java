package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.AntiTamperGuard;
import unnamed.ExerciseListAdapter;
import unnamed.ExerciseConstants;
import unnamed.ExerciseDetail;
import unnamed.LanguageManager;
import unnamed.StringDecoder;
import unnamed.WindowHelper;

public class AllExerciseActivity extends ToolbarActivity {

    public static final String KEY_PRIMARY = StringDecoder.decode("", "");
    public static final String KEY_SECONDARY = StringDecoder.decode("", "");
    public static int typeFirst = 0;
    public static int typeSecond = 1;
    public static int typeThird = 2;
    public static int typeFourth = 3;
    public static String extraKey = StringDecoder.decode("", "");

    public static ArrayList<ExerciseDetail> exerciseList = new ArrayList<>();
    private RecyclerView recyclerView;

    private ExerciseListAdapter adapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            setupList();
        }
    };

    private void setupList() {
        adapter = new ExerciseListAdapter(this, exerciseList);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    private static ArrayList<ExerciseDetail> sortById(ArrayList<ExerciseDetail> list) {
        ArrayList<ExerciseDetail> arrayList = new ArrayList<>();
        HashMap<Integer, ExerciseDetail> hashMap = new HashMap<>();
        int[] ids = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ExerciseDetail detail = list.get(i);
            if (detail != null) {
                hashMap.put(detail.id, detail);
                ids[i] = detail.id;
            }
        }
        Arrays.sort(ids);
        for (int id : ids) {
            arrayList.add(hashMap.get(Integer.valueOf(id)));
        }
        return arrayList;
    }

    public static ArrayList<ExerciseDetail> loadExercises(Context context) {
        Map<Integer, ExerciseDetail> exercises = LanguageManager.getInstance(context).cache;
        ArrayList<ExerciseDetail> list = new ArrayList<>();
        for (Integer key : exercises.keySet()) {
            list.add(exercises.get(key));
        }
        return sortById(list);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AntiTamperGuard.check(this);
        WindowHelper.init(this);
        super.onCreate(bundle);
        bindViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            this.adapter.releaseItems();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.td_fragment_exercise_list;
    }

    @Override
    public void setupToolbar() {
    }

    public void bindViews() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.listview);
    }

    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AllExerciseActivity.exerciseList = AllExerciseActivity.loadExercises(AllExerciseActivity.this);
                int[] ids = ExerciseConstants.exerciseIds;
                String cueText = "";
                // collect the ids that have no loaded exercise
                for (int i : ids) {
                    boolean found = false;
                    for (ExerciseDetail detail : AllExerciseActivity.exerciseList) {
                        if (detail.id == i) {
                            found = true;
                        }
                    }
                    if (!found) {
                        cueText = cueText + i + StringDecoder.decode("", "");
                    }
                }
                if (!TextUtils.isEmpty(cueText)) {
                    String str = cueText;
                    AllExerciseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AllExerciseActivity.this, str, 1).show();
                        }
                    });
                }
                AllExerciseActivity.this.handler.sendEmptyMessage(0);
            }
        }).start();
        setupList();
    }
}
