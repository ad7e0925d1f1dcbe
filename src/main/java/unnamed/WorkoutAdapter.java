package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;

public class WorkoutAdapter extends BaseAdapter
{
    private Context context;
    private int iconHeight;
    private int iconWidth;
    public ArrayList<ImageSlideshow> itemControllers;
    private ArrayList<ExerciseEntry> items;
    private int selectedPosition;
    
    public WorkoutAdapter(final Context context, final ArrayList<ExerciseEntry> items) {
        this.selectedPosition = -1;
        this.itemControllers = new ArrayList<ImageSlideshow>();
        this.context = context;
        this.items = items;
    }
    
    public int getSelectedPosition() {
        return this.selectedPosition;
    }
    
    public void pauseAll() {
        final ArrayList<ImageSlideshow> itemControllers = this.itemControllers;
        if (itemControllers != null) {
            for (final ImageSlideshow imageSlideshow : itemControllers) {
                if (imageSlideshow != null) {
                    imageSlideshow.stop(true);
                }
            }
        }
    }
    
    public void releaseAll() {
        final ArrayList<ImageSlideshow> itemControllers = this.itemControllers;
        if (itemControllers != null) {
            for (final ImageSlideshow imageSlideshow : itemControllers) {
                if (imageSlideshow != null) {
                    imageSlideshow.destroy();
                }
            }
            this.itemControllers.clear();
        }
    }
    
    public void resumeAll() {
        final ArrayList<ImageSlideshow> itemControllers = this.itemControllers;
        if (itemControllers != null) {
            for (final ImageSlideshow imageSlideshow : itemControllers) {
                if (imageSlideshow != null) {
                    imageSlideshow.showFirst();
                    imageSlideshow.stop(false);
                }
            }
        }
    }
    
    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public int getCount() {
        return this.items.size();
    }
    
    public Object getItem(final int index) {
        return this.items.get(index);
    }
    
    public long getItemId(final int position) {
        return position;
    }
    
    @SuppressLint({ "NewApi" })
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final ExerciseEntry exerciseRecord = this.items.get(position);
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            this.iconWidth = DpUtils.dpToPx(this.context, 30.0f);
            this.iconHeight = DpUtils.dpToPx(this.context, 30.0f);
            itemViewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_replace_exercise, (ViewGroup)null);
            itemViewHolder.groupTitle = (TextView)convertView.findViewById(R.id.tv_group_title);
            itemViewHolder.header = convertView.findViewById(R.id.ly_header);
            itemViewHolder.workoutName = (TextView)convertView.findViewById(R.id.tv_workout_name);
            itemViewHolder.title = (TextView)convertView.findViewById(R.id.title);
            itemViewHolder.checkLayout = (LinearLayout)convertView.findViewById(R.id.ly_check);
            itemViewHolder.time = (TextView)convertView.findViewById(R.id.time);
            itemViewHolder.exerciseImage = (ImageView)convertView.findViewById(R.id.iv_exercise);
            itemViewHolder.titleLayout = (LinearLayout)convertView.findViewById(R.id.title_layout);
            itemViewHolder.lineImage = (ImageView)convertView.findViewById(R.id.iv_line);
            itemViewHolder.iconImage = (ImageView)convertView.findViewById(R.id.iv_icon);
            itemViewHolder.exerciseView = new ImageSlideshow(this.context, itemViewHolder.exerciseImage, this.iconWidth, this.iconHeight, StringDecoder.decode("", ""));
            this.itemControllers.add(itemViewHolder.exerciseView);
            convertView.setTag((Object)itemViewHolder);
        }
        else {
            itemViewHolder = (ItemViewHolder)convertView.getTag();
        }
        if (exerciseRecord == null) {
            return convertView;
        }
        itemViewHolder.titleLayout.setVisibility(View.VISIBLE);
        itemViewHolder.header.setVisibility(View.GONE);
        final ExerciseDetail exercise = LanguageManager.getInstance(this.context).cache.get(exerciseRecord.getId());
        if (exercise == null) {
            return convertView;
        }
        TimeFormatter.setText(itemViewHolder.title, exercise.name);
        String amountText;
        if (TextUtils.equals((CharSequence)exerciseRecord.getType(), (CharSequence)StringDecoder.decode("", ""))) {
            amountText = TimeFormatter.formatTime(exerciseRecord.getCount());
        }
        else {
            amountText = StringDecoder.decode("", "") + exerciseRecord.getCount();
        }
        itemViewHolder.time.setText((CharSequence)amountText);
        final ImageResource group = exerciseRecord.getImages();
        if (group != null) {
            itemViewHolder.exerciseView.setSource(group);
            itemViewHolder.exerciseView.showFirst();
            itemViewHolder.exerciseView.stop(false);
        }
        return convertView;
    }
    
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    class ItemViewHolder
    {
        ImageView exerciseImage;
        ImageSlideshow exerciseView;
        TextView groupTitle;
        View header;
        ImageView iconImage;
        LinearLayout checkLayout;
        ImageView lineImage;
        TextView time;
        TextView title;
        LinearLayout titleLayout;
        TextView workoutName;
        
        public ItemViewHolder() {
        }
    }
}
