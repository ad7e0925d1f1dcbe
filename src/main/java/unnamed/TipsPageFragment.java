/*
 * Shows the locked-plans page from fragment_tips_page and wires its button to the pro screen.
 * findViews has nothing to look up because initViews finds the button itself.
 */
package unnamed;

import android.view.View;

import calvavan.hipsworkout.bootyworkout.legworkouts.ProInstructionActivityNew;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The plans pager's last page without pro: the locked plans, with the way to pro. */
public class TipsPageFragment extends BaseFragment2 {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tips_page;
    }

    @Override
    public void findViews() {
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_go_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProInstructionActivityNew.launch(getActivity(), 1);
            }
        });
    }

    /**
     * Logs the tips_page_shown event each time it is called.
     */
    public void onPageShown() {
        EventLogger.log(getActivity(), "tips_page_shown");
    }
}
