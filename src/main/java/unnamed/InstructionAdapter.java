package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder> implements DragCallback.MoveAdapter {
    private boolean editMode;
    private boolean enabled;
    private ArrayList<ExerciseEntry> items;
    private ItemListener listener;
    private int mode;
    private final int imageHeight;
    private final int imageWidth;
    private Context context;
    public ArrayList<InstructionViewHolder> holders;
    private int selectedPosition;
    private boolean expanded;
    public ArrayList<ImageSlideshow> players;

    public InstructionAdapter(Activity activity, WorkoutPlan provider) {
        this.enabled = true;
        this.mode = 0;
        this.editMode = false;
        this.selectedPosition = -1;
        this.players = new ArrayList<>();
        this.holders = new ArrayList<>();
        this.context = activity;
        if (provider.getExercises() != null) {
            this.items = new ArrayList<>(provider.getExercises());
            Collections.copy(this.items, provider.getExercises());
        } else {
            this.items = new ArrayList<>();
        }
        this.imageWidth = this.context.getResources().getDimensionPixelSize(R.dimen.instruction_action_image_height);
        this.imageHeight = this.context.getResources().getDimensionPixelSize(R.dimen.instruction_action_image_height);
    }

    private void detachFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        try {
            ((ViewGroup) view.getParent()).removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditMode(boolean editMode) {
        if (this.editMode != editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }
    }

    public ExerciseEntry getItem(int i) {
        ArrayList<ExerciseEntry> arrayList = this.items;
        if (arrayList != null && i >= 0 && i < arrayList.size()) {
            return this.items.get(i);
        }
        return null;
    }

    public ArrayList<ExerciseEntry> getItems() {
        return this.items;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onBindViewHolder(InstructionViewHolder instructionViewHolder, int i) {
        ExerciseEntry exerciseEntry = this.items.get(i);
        if (exerciseEntry == null) {
            return;
        }
        instructionViewHolder.titleText.setText(exerciseEntry.getName());
        String timeLabel = TextUtils.equals(exerciseEntry.getType(), StringDecoder.decode("", ""))
                ? TimeFormatter.format(exerciseEntry.getCount())
                : StringDecoder.decode("", "") + exerciseEntry.getCount();
        if (this.editMode) {
            instructionViewHolder.replaceLayout.setVisibility(0);
            instructionViewHolder.barView.setVisibility(0);
            instructionViewHolder.textContainer.setPadding(0, 0, 0, 0);
        } else {
            int dpToPx = DpUtils.dpToPx(this.context, 30.0f);
            instructionViewHolder.textContainer.setPadding(dpToPx, 0, 0, 0);
            instructionViewHolder.replaceLayout.setVisibility(8);
            instructionViewHolder.barView.setVisibility(8);
        }
        instructionViewHolder.timeText.setText(timeLabel);
        instructionViewHolder.rootView.setTag(Integer.valueOf(i));
        if (this.selectedPosition == i) {
            instructionViewHolder.titleLayout.setBackgroundResource(R.drawable.bg_replaced_item);
        } else {
            instructionViewHolder.titleLayout.setBackgroundResource(R.color.no_color);
        }
        if (exerciseEntry.isReplaced()) {
            instructionViewHolder.replaceMark.setVisibility(0);
        } else {
            instructionViewHolder.replaceMark.setVisibility(8);
        }
        ImageSlideshow imageSlideshow = instructionViewHolder.player;
        if (imageSlideshow != null) {
            imageSlideshow.setSource(exerciseEntry.getImages());
            instructionViewHolder.player.showFirst();
            instructionViewHolder.player.stop(false);
        }
        if (i == getItemCount() - 1) {
            instructionViewHolder.bottomView.setVisibility(0);
        } else {
            instructionViewHolder.bottomView.setVisibility(8);
        }
    }

    @Override
    public InstructionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        InstructionViewHolder instructionViewHolder = new InstructionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instruction_list_item, viewGroup, false));
        this.holders.add(instructionViewHolder);
        return instructionViewHolder;
    }

    public void playAll() {
        ArrayList<ImageSlideshow> arrayList = this.players;
        if (arrayList != null) {
            Iterator<ImageSlideshow> it = arrayList.iterator();
            while (it.hasNext()) {
                ImageSlideshow next = it.next();
                if (next != null) {
                    next.stop(true);
                }
            }
        }
    }

    public void releaseAll() {
        ArrayList<ImageSlideshow> arrayList = this.players;
        if (arrayList != null) {
            Iterator<ImageSlideshow> it = arrayList.iterator();
            while (it.hasNext()) {
                ImageSlideshow next = it.next();
                if (next != null) {
                    next.destroy();
                }
            }
            this.players.clear();
        }
        ArrayList<InstructionViewHolder> arrayList2 = this.holders;
        if (arrayList2 != null) {
            Iterator<InstructionViewHolder> it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                detachFromParent(it2.next().itemView);
            }
            this.holders.clear();
        }
    }

    public void setItems(ArrayList<ExerciseEntry> arrayList) {
        try {
            this.items = new ArrayList<>(arrayList);
            Collections.copy(this.items, arrayList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseAll() {
        ArrayList<ImageSlideshow> arrayList = this.players;
        if (arrayList != null) {
            Iterator<ImageSlideshow> it = arrayList.iterator();
            while (it.hasNext()) {
                ImageSlideshow next = it.next();
                if (next != null) {
                    next.stop(false);
                    next.showFirst();
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(ItemListener itemListener) {
        this.listener = itemListener;
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void updateItems(ArrayList<ExerciseEntry> arrayList) {
        if (arrayList == null || arrayList.size() != this.items.size()) {
            return;
        }
        Collections.copy(this.items, arrayList);
    }

    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null || !(viewHolder instanceof InstructionViewHolder)) {
            return;
        }
        ((InstructionViewHolder) viewHolder).bottomView.setVisibility(8);
    }

    public void onItemDismiss(int i) {
        this.items.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public void onMove(int i, int i2) {
        try {
            int position = i;
            if (i < i2) {
                while (position < i2) {
                    int i3 = position + 1;
                    Collections.swap(this.items, position, i3);
                    position = i3;
                }
            } else {
                while (position > i2) {
                    int i4 = position - 1;
                    Collections.swap(this.items, position, i4);
                    position = i4;
                }
            }
            notifyItemMoved(i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class InstructionViewHolder extends RecyclerView.ViewHolder {
        public ImageView exerciseImage;
        public ImageView replaceMark;
        public TextView timeText;
        public TextView titleText;
        public ImageSlideshow player;
        LinearLayout textContainer;
        View bottomView;
        public View rootView;
        public View titleLayout;
        public LinearLayout replaceLayout;
        public View barView;

        public InstructionViewHolder(View view) {
            super(view);
            this.rootView = view.findViewById(R.id.root);
            this.titleLayout = view.findViewById(R.id.title_layout);
            this.titleText = (TextView) view.findViewById(R.id.title);
            this.exerciseImage = (ImageView) view.findViewById(R.id.iv_exercise);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.exerciseImage.getLayoutParams();
            layoutParams.width = InstructionAdapter.this.imageWidth;
            layoutParams.height = InstructionAdapter.this.imageHeight;
            this.exerciseImage.setLayoutParams(layoutParams);
            this.player = new ImageSlideshow(InstructionAdapter.this.context, this.exerciseImage, InstructionAdapter.this.imageWidth, InstructionAdapter.this.imageHeight, StringDecoder.decode("", ""));
            InstructionAdapter.this.players.add(this.player);
            this.timeText = (TextView) view.findViewById(R.id.time);
            this.barView = view.findViewById(R.id.ly_bar);
            this.replaceMark = (ImageView) view.findViewById(R.id.iv_replace_mark);
            this.textContainer = (LinearLayout) view.findViewById(R.id.ly_text_container);
            this.replaceLayout = (LinearLayout) view.findViewById(R.id.ly_replace);
            this.bottomView = view.findViewById(R.id.view_bottom);
        }
    }

    public interface ItemListener {
    }
}
