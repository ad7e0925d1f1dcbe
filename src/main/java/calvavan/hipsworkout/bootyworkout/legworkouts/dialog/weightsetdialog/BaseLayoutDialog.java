package calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseLayoutDialog extends AlertDialog {
    protected BaseLayoutDialog(Context context) {
        super(context);
    }

    abstract int getLayoutRes();

    abstract void initViews();

    abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
        setView(view);
        initViews();
        super.onCreate(savedInstanceState);
        initData();
    }
}
