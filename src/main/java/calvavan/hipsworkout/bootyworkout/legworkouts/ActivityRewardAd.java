package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.RewardAdManager;

/**
 * Shows the rewarded ad loaded for the unlocked day, and closes when it ends. With no ad loaded
 * (ads never fill in this build) it closes at once.
 */
public class ActivityRewardAd extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!RewardAdManager.getInstance().show(this)) {
            finish();
        }
    }
}
