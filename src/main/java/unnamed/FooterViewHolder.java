/*
 * Holds the footer row's view and wires the given listener to clicks on the whole row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row under a plan's days. */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public final View footerView;

    public FooterViewHolder(View view, View.OnClickListener listener) {
        super(view);
        footerView = view;
        view.setOnClickListener(listener);
    }
}
