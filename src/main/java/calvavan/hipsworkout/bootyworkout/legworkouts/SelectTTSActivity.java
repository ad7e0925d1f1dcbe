/*
 * Forwards straight to IndexActivity with tab 3 and the tag_select_tts flag, then finishes so it
 * leaves nothing on the back stack.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;

public class SelectTTSActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("tab", 3);
        intent.putExtra("tag_select_tts", true);
        startActivity(intent);
        finish();
    }
}
