package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkoutFragment extends BaseFragment2 {
   public static final String tag = StringDecoder.decode("", "");
   private Toolbar toolbar;
   private RelativeLayout viewPagerContainer;
   private ViewPager viewPager;
   private WorkoutPagerAdapter pagerAdapter;
   private int selectedPosition = -1;
   private boolean userNavigated;
   private Handler handler = new Handler();

   // Pager positions 5 and 6 correspond to swapped stored level positions
   private int swapTabIndex(int position) {
      switch (position) {
         case 0:
         default:
            return 0;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 6;
         case 6:
            return 5;
      }
   }

   private int toPagerIndex(int levelPos) {
      switch (levelPos) {
         case 0:
         default:
            return 0;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 6;
         case 6:
            return 5;
      }
   }

   private void setupPager() {
      if (this.isAdded()) {
         this.pagerAdapter = new WorkoutPagerAdapter(this.getChildFragmentManager());
         this.pagerAdapter.addFragment("", new IntroPageFragment());
         this.pagerAdapter.addFragment("", new WorkoutBaseFragment());
         this.pagerAdapter.addFragment("", new ChartPageFragment());
         this.pagerAdapter.addFragment("", new WorkoutBaseFragment2());
         if (PrefsHelper.isTestIabEnabled(this.getActivity())) {
            this.pagerAdapter.addFragment("", new StatsPageFragment());
            this.pagerAdapter.addFragment("", new BaseWorkoutFragment());
            this.pagerAdapter.addFragment("", new ReminderPageFragment());
         } else {
            this.pagerAdapter.addFragment("", new TipsPageFragment());
         }

         this.viewPager.setAdapter(this.pagerAdapter);
         int pageWidth = DpUtils.getScreenWidth(this.getActivity()) - DpUtils.dpToPx(this.getActivity(), 36.0F);
         this.viewPager.setClipChildren(false);
         this.viewPager.setOffscreenPageLimit(2);
         this.viewPagerContainer.setClipChildren(false);
         this.viewPager.setPageTransformer(true, new DepthPageTransformer(DpUtils.dpToPx(this.getActivity(), 16.0F)));
         RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pageWidth, -1);
         lp.setMargins(DpUtils.dpToPx(this.getActivity(), 8.0F), 0, 0, 0);
         lp.addRule(14);
         this.viewPager.setLayoutParams(lp);
         this.viewPager.setPageMargin(DpUtils.dpToPx(this.getActivity(), 10.0F));
         this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
               if (WorkoutFragment.this.isAdded()) {
                  WorkoutFragment.this.selectedPosition = position;
                  if (WorkoutFragment.this.viewPager != null) {
                     PrefsHelper.setLevelPos(WorkoutFragment.this.getActivity(), WorkoutFragment.this.swapTabIndex(position));
                     RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pageWidth, -1);
                     if (position == 0) {
                        lp.setMargins(DpUtils.dpToPx(WorkoutFragment.this.getActivity(), 8.0F), 0, 0, 0);
                        lp.addRule(9);
                     } else if (position == WorkoutFragment.this.pagerAdapter.getCount() - 1) {
                        lp.setMargins(0, 0, DpUtils.dpToPx(WorkoutFragment.this.getActivity(), 8.0F), 0);
                        lp.addRule(11);
                     } else {
                        lp.setMargins(0, 0, 0, 0);
                        lp.addRule(14);
                     }

                     WorkoutFragment.this.viewPager.setLayoutParams(lp);
                  }

                  if (!PrefsHelper.isTestIabEnabled(WorkoutFragment.this.getActivity()) && WorkoutFragment.this.selectedPosition == 4 && WorkoutFragment.this.pagerAdapter != null && WorkoutFragment.this.pagerAdapter.getItem(WorkoutFragment.this.selectedPosition) instanceof TipsPageFragment) {
                     ((TipsPageFragment)WorkoutFragment.this.pagerAdapter.getItem(WorkoutFragment.this.selectedPosition)).onPageShown();
                  }

               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
         });
         if (this.selectedPosition == -1) {
            this.selectedPosition = this.toPagerIndex(PrefsHelper.getLevelPos(this.getActivity()));
         }

         if (!this.userNavigated) {
            this.viewPager.setCurrentItem(this.selectedPosition);
         }

      }
   }

   @Override
   public void onDestroy() {
      AppLog.log(StringDecoder.decode("", ""));
      EventBusProvider.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public void onResume() {
      if (this.isAdded()) {
         int levelPos = PrefsHelper.getLevelPos(this.getActivity());
         if (this.viewPager != null && this.viewPager.getCurrentItem() != this.selectedPosition && !this.userNavigated) {
            this.viewPager.setCurrentItem(this.toPagerIndex(levelPos));
         }

         if (this.userNavigated) {
            this.userNavigated = false;
         }
      }

      super.onResume();
   }

   @Override
   public void findViews() {
      this.viewPager = (ViewPager)this.findViewById(calvavan.hipsworkout.bootyworkout.legworkouts.R.id.pager);
      this.viewPagerContainer = (RelativeLayout)this.findViewById(calvavan.hipsworkout.bootyworkout.legworkouts.R.id.main_viewPagerContainer);
      this.toolbar = (Toolbar)this.findViewById(calvavan.hipsworkout.bootyworkout.legworkouts.R.id.toolbar);
   }

   @Override
   public int getLayoutId() {
      return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout;
   }

   @Override
   public void initViews() {
      if (this.isAdded()) {
         this.viewPagerContainer.setVisibility(0);
         this.setupPager();
         this.toolbar.setTitle(this.getString(2131755078));
      }
   }

   public void selectPage(int position) {
      if (this.viewPager != null) {
         this.viewPager.setCurrentItem(this.toPagerIndex(position));
         this.userNavigated = true;
      }
   }

   public void refreshPager() {
      this.setupPager();
   }

   @Subscribe(
      sticky = true,
      threadMode = ThreadMode.MAIN
   )
   public void onEventMainThread(PageSelectEvent event) {
      if (this.viewPager != null) {
         try {
            this.viewPager.setCurrentItem(event.position, true);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Context context = this.requireContext();
      AppIntegrity.verifySignature(context);
      DialogHelper.verify(context);
      this.setHasOptionsMenu(true);
      super.onCreate(savedInstanceState);
      AppLog.log(StringDecoder.decode("", ""));
      EventBusProvider.getDefault().register(this);
   }

   public static class DepthPageTransformer implements ViewPager.PageTransformer {
      private int padding;
      private final float baseAlpha = 0.6F;

      public DepthPageTransformer(int padding) {
         this.padding = padding;
      }

      @Override
      public void transformPage(View page, float position) {
         Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + position);
         if (position < -1.0F) {
            page.setPadding(0, this.padding, 0, 0);
            page.setAlpha(0.6F);
         } else if (position <= 1.0F) {
            page.setPadding(0, (int)(Math.abs(position) * this.padding), 0, 0);
            page.setAlpha(0.6F + (1.0F - Math.abs(position)) * 0.39999998F);
            if (position > 0.0F) {
               page.setTranslationX(-2.0F);
            } else if (position < 0.0F) {
               page.setTranslationX(2.0F);
            }
         } else {
            page.setPadding(0, this.padding, 0, 0);
            page.setAlpha(0.6F);
         }

      }
   }
}
