package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.view.LinearLayoutForListView;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.ItemAdapter;
import unnamed.StatusBarHelper;
import unnamed.ViewHolder;
import unnamed.WorkoutHelper;

public class ProPlanInstructionActivity extends ToolbarActivity {

    private ArrayList<PlanItem> items = new ArrayList<>();
    private ItemAdapter<PlanItem> adapter;

    private TextView instructionText, equipmentText, levelText, exerciseTitle;
    private LinearLayoutForListView exerciseList;
    private ImageView coverImage;
    private Button finishButton;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ProPlanInstructionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);
        bindViews();
        setupViews();
    }

    private void exit(){
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_plan_instruction;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    private void setupViews() {
        applyKeepScreenOn();
        setupAdapter();
        String level = WorkoutHelper.getLevelName(this, themeIndex);
        String equipment = WorkoutHelper.getLevelLabel(this, themeIndex);
        instructionText.setText(level);
        equipmentText.setText(equipment);

        if(themeIndex == 2){
            coverImage.setImageResource(R.drawable.pic_cover_tighter_instruction);
            exerciseTitle.setText(getString(R.string.tighter_glutes));
        } else {
            coverImage.setImageResource(R.drawable.pic_cover_bigger_instruction);
            exerciseTitle.setText(getString(R.string.bigger_legs));
        }
        levelText.setText(buildLevelText());


        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInstruction();
            }
        });

        exerciseList.setOnItemClickListener(new LinearLayoutForListView.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                openInstruction();
            }
        });

    }

    private void openInstruction(){
        ProInstructionActivityNew.launchWithSubType(this, themeIndex == 3 ? 0 : 7, themeIndex);
        finish();

    }
    private void bindViews() {
        finishButton = findViewById(R.id.btn_finish);
        levelText = findViewById(R.id.tv_level);
        instructionText = findViewById(R.id.tv_instruction);
        equipmentText = findViewById(R.id.tv_equipment);
        exerciseList = findViewById(R.id.list);
        coverImage = findViewById(R.id.iv_cover);
        exerciseTitle = findViewById(R.id.tv_exercise_title);
    }

    private void populateItems() {
        if(themeIndex == 3){
            items.add(new PlanItem(R.drawable.pic_dumbbell_plie_squats, getString(R.string.dumbbell_plie_squats)));
            items.add(new PlanItem(R.drawable.pic_dumbbell_lunges, getString(R.string.dumbbell_lunges)));
            items.add(new PlanItem(R.drawable.pic_more1, getString(R.string.and_more)));
        } else if(themeIndex == 2) {
            items.add(new PlanItem(R.drawable.pic_high_stepping, getString(R.string.high_stepping)));
            items.add(new PlanItem(R.drawable.pic_jumping_squat, getString(R.string.jumping_squat)));
            items.add(new PlanItem(R.drawable.pic_more2, getString(R.string.and_more)));
        }
    }

    private String buildLevelText(){
        if(themeIndex == 3){
            return getString(R.string.level_advanced)+"\n"+getString(R.string.default_rest_time);
        } else{
            return getString(R.string.level_beginner)+"\n"+getString(R.string.default_rest_time);
        }
    }
    private void setupAdapter() {
        populateItems();
        adapter = new ItemAdapter<PlanItem>(this, items, R.layout.layout_item_pro_plan_list) {
            @Override
            public void bindView(ViewHolder holder, PlanItem item, int position) {
               ImageView img = (ImageView) holder.findView(R.id.iv_img);
               TextView title = (TextView) holder.findView(R.id.tv_title);

               View padL = holder.findView(R.id.view_padding_left);
               View padR = holder.findView(R.id.view_padding_right);

               if(position == 0 ){
                   padL.setVisibility(View.VISIBLE);
               } else {
                   padL.setVisibility(View.GONE);
               }

                if(position == items.size()-1 ){
                    padR.setVisibility(View.VISIBLE);
                } else {
                    padR.setVisibility(View.GONE);
                }

                if(item != null){
                    img.setImageResource(item.imageRes);
                    title.setText(item.title);

                }
            }
        };

        exerciseList.setAdapter(adapter);

    }

    public class PlanItem {
        public int imageRes;
        public String title;

        public PlanItem(int imageRes, String title) {
            this.imageRes = imageRes;
            this.title = title;
        }
    }
}
