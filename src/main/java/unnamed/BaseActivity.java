package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of screens that name their layout and then set up their views. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public void setupScreen() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupScreen();
    }
}
