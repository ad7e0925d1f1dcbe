package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import unnamed.FeedbackDialog;

/**
 * First-run reminder step. Opened from SelectTrainingPlanIndex it hands on to the set-up screens
 * (AreaChooseActivity). Opened for a result by SetGoalActivity it offers the reminder time
 * (FeedbackDialog, the quick hour picker), then the body data (InfoInputActivity), and answers
 * RESULT_OK when that closes.
 */
public class SetRemindActivity extends ToolbarActivity {

    private static final int INFO_REQUEST = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_remind;
    }

    @Override
    protected void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getCallingActivity() == null) {
            startActivity(new Intent(this, AreaChooseActivity.class));
            finish();
            return;
        }
        new FeedbackDialog().show(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivityForResult(new Intent(SetRemindActivity.this, InfoInputActivity.class), INFO_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INFO_REQUEST) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
