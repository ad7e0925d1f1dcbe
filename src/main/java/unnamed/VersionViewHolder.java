package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class VersionViewHolder extends RecyclerView.ViewHolder {
   public TextView versionText;

   public VersionViewHolder(View itemView) {
      super(itemView);
      this.versionText = (TextView)itemView.findViewById(R.id.tv_version);
   }
}
