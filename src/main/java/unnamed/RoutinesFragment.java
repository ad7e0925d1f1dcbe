package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class RoutinesFragment extends BaseFragment2 {

   public static final String TAG = StringDecoder.decode("", "");

   private ListView listView;

   private LinearLayout adContainer;
   private LinearLayout adCard;

   private ArrayList<ValueGroup> routines = new ArrayList<>();
   private ItemAdapter<ValueGroup> adapter;


   private ValueGroup createRoutine(int kind) {
      Context context = getActivity();
      long total = WorkoutHelper.getTotalSeconds(context, kind, 0) * 1000;
      ValueGroup valueGroup;
      switch (kind) {
         case 7:
            valueGroup = new ValueGroup(kind, getString(2131755404), new int[]{10}, new long[]{total});
            break;
         case 8:
            valueGroup = new ValueGroup(kind, getString(2131755655), new int[]{13}, new long[]{total});
            break;
         case 9:
            valueGroup = new ValueGroup(kind, getString(2131755678), new int[]{18}, new long[]{total});
            break;
         case 10:
            valueGroup = new ValueGroup(kind, getString(2131755687), new int[]{17}, new long[]{total});
            break;
         case 11:
            valueGroup = new ValueGroup(kind, getString(2131755656), new int[]{6}, new long[]{total});
            break;
         case 12:
            valueGroup = new ValueGroup(kind, getString(2131755208), new int[]{6}, new long[]{total});
            break;
         case 13:
            valueGroup = new ValueGroup(kind, getString(2131755689), new int[]{10}, new long[]{total});
            break;
         case 14:
            valueGroup = new ValueGroup(kind, getString(2131755688), new int[]{12}, new long[]{total});
            break;
         default:
            valueGroup = new ValueGroup(7, getString(2131755404), new int[]{10}, new long[]{total});
            break;
      }
      return valueGroup;
   }

   private void openRoutine(ValueGroup group) {
      if (!isAdded()) {
         return;
      }
      if (group == null) {
         return;
      }

      int kind = group.kind;
      ArrayList<WorkoutSession> items = group.loadItems(getActivity());
      FragmentFlowManager.getInstanceFor(this).show2(items, kind);
   }

   private void loadRoutines() {
      routines.clear();
      CalendarEvent latestRecord = RecordStore.loadLatest(getActivity());
      FragmentFlowManager.getInstanceFor(this).started = false;
      if (latestRecord != null) {
         int lastPlanKind = latestRecord.getType();
         ValueGroup valueGroup = createRoutine(lastPlanKind);
         routines.add(valueGroup);

         FragmentFlowManager.getInstanceFor(this).started = true;
      }

      routines.add(createRoutine(7));
      routines.add(createRoutine(8));
      routines.add(createRoutine(11));
      routines.add(createRoutine(12));
      routines.add(createRoutine(13));
      routines.add(createRoutine(14));
      routines.add(createRoutine(10));
      routines.add(createRoutine(9));
   }

   /*--------------------lifecycle----------------------*/

   @Override
   public void onAttach(Context activity) {
      super.onAttach(activity);
      EventBusProvider.getDefault().register(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Context context = requireContext();
      SignatureVerifier2.verify(context);
      SignatureGuard.verify(context);
      super.onCreate(savedInstanceState);
   }

   @Override
   public void findViews() {
      listView = (ListView) findViewById(R.id.listview);

      adContainer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.rountines_ad_container, null);
      adCard = (LinearLayout) adContainer.findViewById(R.id.ly_card_ad);
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_routines;
   }

   @Override
   public void initViews() {
      if (!isAdded()) {
         return;
      }

      loadRoutines();
      adapter = new ItemAdapter<ValueGroup>(getActivity(), routines, R.layout.item_rontines) {
         @Override
         public void bindView(ViewHolder holder, ValueGroup item, int position) {
            if (!isAdded()) {
               return;
            }

            if (item == null) {
               return;
            }

            TextView groupTitle = (TextView) holder.findView(R.id.tv_group_title);
            if (FragmentFlowManager.getInstanceFor(RoutinesFragment.this).started) {
               if (position == 0) {
                  groupTitle.setVisibility(View.VISIBLE);
                  groupTitle.setText(getString(2131755498));
               } else if (position == 1) {
                  groupTitle.setVisibility(View.VISIBLE);
                  groupTitle.setText(getString(2131755072));
               } else {
                  groupTitle.setVisibility(View.GONE);
               }
            }

            TextView title = (TextView) holder.findView(R.id.tv_title);
            title.setText(item.label);

            TextView count = (TextView) holder.findView(R.id.tv_count);
            count.setText(item.joinIntValues()
                    + " " + getString(2131755828));

            TextView time = (TextView) holder.findView(R.id.tv_time);
            time.setText(item.formatLongValues(getActivity()));

            try {
               ImageView cover = (ImageView) holder.findView(R.id.iv_cover);
               cover.setImageResource(WorkoutHelper.getCoverImage(getActivity(), item.kind));
            } catch (Throwable throwable) {
               throwable.printStackTrace();
            }

            ImageView proIcon = (ImageView) holder.findView(R.id.iv_pro);
            if (!item.isPro()) {
               proIcon.setVisibility(View.GONE);
            } else {
               proIcon.setVisibility(View.VISIBLE);
            }
         }
      };
      listView.addFooterView(adContainer);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!isAdded()) {
               return;
            }

            if (position >= routines.size()) {
               return;
            }

            ValueGroup routine = routines.get(position);
            openRoutine(routine);
         }
      });
   }

   @Override
   public void onPause() {
      FragmentFlowManager.getInstanceFor(this).enabled = false;

      super.onPause();
   }

   @Override
   public void onResume() {
      FragmentFlowManager.getInstanceFor(this).enabled = true;

      loadRoutines();

      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      super.onResume();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      EventBusProvider.getDefault().unregister(this);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(BusEvent event) {
      if (isAdded()) {
         loadRoutines();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
   }
}
