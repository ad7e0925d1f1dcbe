package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseInfoActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;

public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ViewHolder> {

    private boolean enabled = true;
    private ArrayList<ExerciseDetail> items;
    private Context context;

    public ArrayList<ImageSlideshow> expandedItems = new ArrayList<>();

    public ArrayList<ViewHolder> holders = new ArrayList<>();
    private int lastPosition = 0;
    private final int imageHeight;
    private final int imageWidth;

    public ExerciseListAdapter(Activity context, ArrayList<ExerciseDetail> items) {
        this.context = context;
        this.items = items;
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.instruction_action_image_height);
        imageWidth = this.context
                .getResources()
                .getDimensionPixelSize(R.dimen.instruction_action_image_height);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageSlideshow actionController;

        public ViewHolder(View view) {
            super(view);

            this.titleView = view.findViewById(R.id.tv_title);

            this.iconView = view.findViewById(R.id.iv_action_icon);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.iconView.getLayoutParams();
            params.width = imageHeight;
            params.height = imageWidth;
            this.iconView.setLayoutParams(params);

            actionController = new ImageSlideshow(
                    ExerciseListAdapter.this.context,
                    iconView,
                    imageHeight,
                    imageWidth, StringDecoder.decode("", "")
            );

            expandedItems.add(actionController);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        context = parent.getContext();
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.td_item_exercise_list_2, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseItem item = new ExerciseItem();
                item.exerciseId = items.get(holder.getAdapterPosition()).id;
                Intent intent = new Intent(context, ExerciseInfoActivity.class);
                intent.putExtra(ExerciseInfoActivity.EXTRA_EXERCISE, item);
                context.startActivity(intent);
            }
        });

        ExerciseDetail detail = items.get(position);
        holder.titleView.setText(detail.id + StringDecoder.decode("", "") + detail.name);

        if (holder.actionController != null) {
            ImageResource pictures = WorkoutHelper.loadExerciseInfo(context, detail.id);
            holder.actionController.setSource(pictures);
            holder.actionController.showFirst();
            holder.actionController.stop(false);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void detachFromParent(View v) {
        if (v != null && v.getParent() != null) {
            try {
                ((ViewGroup) v.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseItems() {
        if (expandedItems != null) {
            for (ImageSlideshow slideshow : expandedItems) {
                if (slideshow != null)
                    slideshow.destroy();
            }
            expandedItems.clear();
        }

        if (holders != null) {
            for (ViewHolder holder : holders) {
                detachFromParent(holder.itemView);
            }
            holders.clear();
        }
    }
}
