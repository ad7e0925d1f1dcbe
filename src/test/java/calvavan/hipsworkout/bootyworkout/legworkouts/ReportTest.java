/*
 * Covers the weight input dialog, the report tab's BMI card and the weight history screen.
 * HiddenColor applies to every test in the class, while the BMI and history tests declare their
 * own shadow lists, which include it again along with guard and chart shadows. The weight unit
 * preference is written before each screen opens, because the dialog and the BMI card take their
 * starting unit from it.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog.WeightInputDialog;
import unnamed.AntiTamperGuard;
import unnamed.DateUtil;
import unnamed.PrefsHelper;
import unnamed.TamperGuard2;
import unnamed.WeightChartFragment;
import unnamed.WeightRecord;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportTest.HiddenColor.class)
public class ReportTest {

    /**
     * The chart's and the weight dialog's colours are hidden strings (StringDecoder decodes nothing, so
     * they are "" at run time and Color.parseColor("") throws): in tests they parse as grey.
     */
    @Implements(Color.class)
    public static class HiddenColor {
        @Implementation
        protected static int parseColor(String color) {
            // Hex after the # is parsed as a long and cast to int; a seven-character value such as
            // #FF0000 gets alpha FF added, giving opaque red, while a nine-character value keeps
            // its own alpha byte.
            return color.isEmpty() ? Color.GRAY : (int) Long.parseLong(color.substring(1), 16) | (color.length() == 7 ? 0xFF000000 : 0);
        }
    }

    /** The history screen's two guards, passed in tests only. */
    @Implements(TamperGuard2.class)
    public static class PassedGuard {
        /**
         * Empty body makes signature verification a no-op; it is registered only by
         * historyScreenListsItsWeeks.
         */
        @Implementation
        protected static void verifySignature(Context context) {
        }
    }

    @Implements(AntiTamperGuard.class)
    public static class PassedCheck {
        /**
         * Empty body makes the check a no-op; registered with PassedGuard for the history test
         * only.
         */
        @Implementation
        protected static void check(Context context) {
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void weightDialogRefusesAnEmptyOrOutOfRangeWeightAndHandsOnAValidOne() {
        PrefsHelper.setWeightUnit(app, 1);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        List<WeightRecord> saved = new ArrayList<>();
        // Only onWeightSaved records anything; the other callbacks are left empty because the test
        // asserts nothing about them.
        WeightInputDialog dialog = new WeightInputDialog(host, new WeightInputDialog.WeightDialogCallback() {
            public void onUnitChanged(int unit) {
            }

            public void onWeightSaved(WeightRecord record) {
                saved.add(record);
            }

            public void cancel() {
            }

            public void onDateChosen(Date date) {
            }
        });
        dialog.show();
        EditText input = ((TextInputLayout) dialog.findViewById(R.id.weight_input_layout)).getEditText();
        // An AlertDialog creates its buttons when shown, so the positive button is fetched after
        // show().
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        input.setText("");
        save.performClick();
        // The toast is shown through posted work, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.add_data_empty_name_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());

        // 5 and 19 keep Save disabled and 40 enables it, so under this unit the accepted minimum
        // lies between 19 and 40.
        input.setText("5");
        assertFalse(save.isEnabled());
        input.setText("19");
        assertFalse(save.isEnabled());
        input.setText("40");
        assertTrue(save.isEnabled());

        // Switching to pounds re-judges the range: 100 is accepted in lb.
        dialog.findViewById(R.id.weight_unit_lb_layout).performClick();
        input.setText("100");
        assertTrue(save.isEnabled());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved.size());
        // handed on in kg (the chart keeps it in lb)
        assertEquals(45.36, saved.get(0).weight, 0.01);
        // The record is stamped with the start of today, not the current instant.
        assertEquals(DateUtil.getDayStart(System.currentTimeMillis()), saved.get(0).time);
    }

    /** The report tab's chart counts its days by a hidden string ("" here, which BigInteger refuses): in tests it is not loaded. */
    @Implements(WeightChartFragment.class)
    public static class UnloadedChart {
        /**
         * An empty refreshChart keeps the chart from loading at all while the rest of the report
         * tab still builds.
         */
        @Implementation
        protected void refreshChart() {
        }
    }

    /** The report tab's BMI card: 70 kg and 175 cm entered from its height row show 22.86; the weight is kept in lb. */
    @Test
    @Config(shadows = {HiddenColor.class, UnloadedChart.class, Guards.AppIntegrity.class, Guards.DialogHelper.class,
            Guards.SignatureGuard3.class, Guards.IntegrityGuard2.class, Guards.SignatureGuard.class,
            Guards.IntegrityChecker2.class, Guards.SignatureVerifier2.class, Guards.SignatureGuard5.class,
            Guards.AntiTamperGuard.class}, instrumentedPackages = "unnamed")
    public void bmiCardShowsTheBmiOfTheWeightAndHeightEntered() {
        PrefsHelper.setWeightUnit(app, 1);
        PrefsHelper.setHeightUnit(app, 0);
        Intent intent = new Intent(app, IndexActivity.class).putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_REPORT);
        // The input method service is passed as the name withHiddenService takes, while building
        // the report tab.
        IndexActivity index = PlansTest.withHiddenService(IndexActivity.class, intent, Context.INPUT_METHOD_SERVICE).setup().get();
        // the row takes a tap a second after the last one (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        index.findViewById(R.id.layout_height).performClick();
        // Idling lets the height row's click open the height and weight page before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View page = FitTest.heightWeightPage(index);
        ((EditText) page.findViewById(R.id.et_weight)).setText("70");
        ((EditText) page.findViewById(R.id.et_height_cm)).setText("175");
        page.findViewById(R.id.btn_next).performClick();
        // 70 kg over 1.75 m squared, 70 / 3.0625, is 22.857, shown rounded to 22.86.
        assertEquals("22.86", ((TextView) index.findViewById(R.id.text_bmi)).getText().toString());
        // The stored weight is in pounds: 70 kg times 2.20462 is 154.32.
        assertEquals(154.32, PrefsHelper.getWeight(app), 0.01);
    }

    @Test
    @Config(shadows = {HiddenColor.class, PassedGuard.class, PassedCheck.class}, instrumentedPackages = "unnamed")
    public void historyScreenListsItsWeeks() {
        LWHistoryActivity history = Robolectric.buildActivity(LWHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Only checks that the adapter lists at least one week, so any non-empty history passes.
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }
}
