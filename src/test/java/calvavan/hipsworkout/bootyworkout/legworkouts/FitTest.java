/*
 * Robolectric tests of the profile and Google Fit settings. They cover the unit and gender radios
 * on FitActivity, the weight dialog's range check and saving, and the Fit switch and permission
 * flow in IndexActivity's settings tab. The Config swaps the app's start-up guards for the empty
 * shadows in Guards. instrumentedPackages lets those shadows act on the unnamed classes. Weights
 * are seeded and read through PrefsHelper and BmiCalculator, whose log keeps pounds, while the
 * screen shows them in the chosen unit.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.setting.FitActivity;
import unnamed.ActivityResultHandler;
import unnamed.BmiCalculator;
import unnamed.DateUtil;
import unnamed.FitPrefs;
import unnamed.PrefsHelper;
import unnamed.SettingsFragment;
import unnamed.StringDecoder;
import unnamed.UnitConverter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Guards.SignatureVerifier.class, Guards.AppIntegrity.class,
        Guards.DialogHelper.class, Guards.SignatureGuard3.class, Guards.IntegrityGuard2.class,
        Guards.SignatureGuard.class, Guards.IntegrityChecker2.class, Guards.SignatureVerifier2.class,
        Guards.SignatureGuard5.class, Guards.AntiTamperGuard.class, Guards.SignatureChecker2.class,
        Guards.IntegrityChecker3.class},
        instrumentedPackages = "unnamed")
public class FitTest {

    // The application context shared by the seeding calls and the screens, so the preferences the
    // test writes are the ones the screens read.
    private final Context app = RuntimeEnvironment.getApplication();

    /** Kg/cm and lbs/ft-in radios save the units and show the logged weight and height in them. */
    @Test
    public void unitRadiosSaveTheUnitsAndShowWeightAndHeightInThem() {
        // 60 kg: the log keeps lb
        BmiCalculator.saveRecord(app, DateUtil.getDayStart(System.currentTimeMillis()), 132.28, 170);
        PrefsHelper.setLastInputHeight(app, 170f);
        // The unit setters take raw codes. This test treats weight unit 1 with height unit 0 as
        // kg/cm, and weight unit 0 with height unit 3 as lbs/ft-in.
        PrefsHelper.setWeightHeightUnitValue(app, 0);
        PrefsHelper.setHeightUnit(app, 0);
        PrefsHelper.setWeightUnitValue(app, 1);
        FitActivity fit = Robolectric.buildActivity(FitActivity.class).setup().get();
        TextView weight = fit.findViewById(R.id.text_weight);
        TextView height = fit.findViewById(R.id.text_height);
        // The logged 132.28 lb converts to 60 kg (132.28 / 2.2046 ≈ 60.0). It is shown with two
        // decimals, then a space and the unit.
        assertTrue(weight.getText().toString(), weight.getText().toString().startsWith(UnitConverter.formatDecimal(2, 60.0) + " "));
        // The height of 170 cm is expected with one decimal, in cm.
        assertTrue(height.getText().toString(), height.getText().toString().startsWith(UnitConverter.formatDecimal(1, 170.0) + " "));

        // Tapping lbs/ft-in saves the weight unit, the height unit and the combined unit choice
        // together.
        fit.findViewById(R.id.radio_lbs_ft).performClick();
        assertEquals(0, PrefsHelper.getWeightUnit(app));
        assertEquals(3, PrefsHelper.getHeightUnit(app));
        assertEquals(1, PrefsHelper.getWeightHeightUnit(app));
        assertTrue(weight.getText().toString(), weight.getText().toString().startsWith("132.28 "));
        // In lb the logged value shows as is, 132.28. 170 cm is about 66.9 in, or 5 ft 6.9 in, so
        // the height text starts with the feet, 5.
        assertTrue(height.getText().toString(), height.getText().toString().startsWith("5 "));

        // A new screen must open with the lbs/ft-in radio checked, which shows the choice was
        // saved and not only displayed.
        FitActivity again = Robolectric.buildActivity(FitActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radio_lbs_ft)).isChecked());
        // Switching back to kg/cm restores weight unit 1 and height unit 0, and the weight again
        // shows as 60 in kg.
        again.findViewById(R.id.radio_kg_cm).performClick();
        assertEquals(1, PrefsHelper.getWeightUnit(app));
        assertEquals(0, PrefsHelper.getHeightUnit(app));
        assertTrue(((TextView) again.findViewById(R.id.text_weight)).getText().toString()
                .startsWith(UnitConverter.formatDecimal(2, 60.0) + " "));
    }

    /** The profile opens on the gender it saves (female); a tap on male saves male. */
    @Test
    public void genderShowsAndATapOnMaleSavesIt() {
        FitActivity fit = Robolectric.buildActivity(FitActivity.class).setup().get();
        assertTrue(((RadioButton) fit.findViewById(R.id.radio_female)).isChecked());
        // The key is whatever StringDecoder.decode returns for these arguments. The stored gender
        // reads 2 while female is checked, then 1 after the male tap.
        assertEquals(2, PrefsHelper.getIntPref(app, StringDecoder.decode("", ""), 0));
        fit.findViewById(R.id.radio_male).performClick();
        assertEquals(1, PrefsHelper.getIntPref(app, StringDecoder.decode("", ""), 0));
    }

    /** Finds the switch of the settings row titled Google Fit. */
    private static SwitchCompat fitSwitch(IndexActivity index) {
        // SettingsTest.row finds the settings row by its title string; the switch is looked up
        // inside that row.
        return SettingsTest.row(index, R.string.google_fit).findViewById(R.id.switch_toggle);
    }

    /** The sign-in is not rebuilt here: tapping the switch ends with a cancelled sign-in result. */
    @Test
    public void googleFitSwitchStaysOffWhenSignInIsCancelled() {
        // The extra opens IndexActivity on its settings tab, so the SettingsFragment sits in
        // index_container.
        Intent intent = new Intent().putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_SETTINGS);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) index.getSupportFragmentManager().findFragmentById(R.id.index_container);
        assertFalse(fitSwitch(index).isChecked());

        View row = fitSwitch(index);
        // The switch itself may carry no click listener, so the loop climbs the parents to the
        // first view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers a cancelled result under request code 3 straight to the fragment's
        // onActivityResult, which is the path a cancelled sign-in takes here.
        settings.onActivityResult(3, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // After the cancel, the switch, the connected flag and the option flag must all still be
        // off.
        assertFalse(fitSwitch(index).isChecked());
        assertFalse(FitPrefs.isConnected(app));
        assertFalse(FitPrefs.isOptionEnabled(app));
    }

    /** The Fit permission asked from the main screen answers there; the settings tab's handler takes the result. */
    @Test
    public void fitPermissionResultReachesTheSettingsTabThroughTheMainScreen() {
        Intent intent = new Intent().putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_SETTINGS);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The request is made from the main screen. A dialog shows while it waits, and the
        // cancelled answer must close it.
        ActivityResultHandler.INSTANCE.requestPermission(index);
        android.app.Dialog asking = ShadowDialog.getLatestDialog();
        assertTrue(asking.isShowing());
        // The permission screen must have been started for a result under request code 13 from
        // IndexActivity.
        ShadowActivity.IntentForResult request = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(13, request.requestCode);
        // receiveResult sends the answer through IndexActivity. The dialog closing shows that the
        // settings handler received it.
        shadowOf(index).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(asking.isShowing());
    }

    /** The page of the HeightWeightDialog the screen shows. */
    static View heightWeightPage(androidx.fragment.app.FragmentActivity screen) {
        // Scans all fragments and keeps the last HeightWeightDialog. If none is shown, dialog
        // stays null and getView throws, failing the test.
        unnamed.HeightWeightDialog dialog = null;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof unnamed.HeightWeightDialog) {
                dialog = (unnamed.HeightWeightDialog) fragment;
            }
        }
        return dialog.getView();
    }

    /**
     * The weight row opens HeightWeightDialog: a weight out of range (3000 or 19 kg) is refused; 40 kg, and 100 lb
     * after a switch to lb, are saved (in lb) and shown.
     */
    @Test
    public void weightRowSavesAValidWeightFromTheDialogAndShowsIt() {
        // Seeds a height and kg/cm units so the dialog starts in kg and the last input weight
        // starts at 0.
        PrefsHelper.setLastInputHeight(app, 170f);
        PrefsHelper.setHeightUnit(app, 0);
        PrefsHelper.setWeightUnitValue(app, 1);
        // the screen asks for the keyboard service under a hidden name ("" here); the test hands it that service
        FitActivity fit = PlansTest.withHiddenService(FitActivity.class, null, Context.INPUT_METHOD_SERVICE).setup().get();
        // The weight row opens the dialog; idling lets the fragment transaction commit so
        // heightWeightPage can find it.
        fit.findViewById(R.id.layout_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = heightWeightPage(fit);
        ((android.widget.EditText) page.findViewById(R.id.et_weight)).setText("3000");
        // 3000 kg is refused, so nothing is saved and the last input weight stays 0.
        page.findViewById(R.id.btn_next).performClick();
        assertEquals(0f, PrefsHelper.getLastInputWeight(app), 0f);
        ((android.widget.EditText) page.findViewById(R.id.et_weight)).setText("19");
        // 19 kg is refused as well, so the accepted range starts above 19 kg.
        page.findViewById(R.id.btn_next).performClick();
        assertEquals(0f, PrefsHelper.getLastInputWeight(app), 0f);

        ((android.widget.EditText) page.findViewById(R.id.et_weight)).setText("40");
        // 40 kg is accepted and stored in lb, 40 × 2.2046 ≈ 88.18, both as the last input and as
        // the logged weight.
        page.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(88.18f, PrefsHelper.getLastInputWeight(app), 0.01f);
        assertEquals(88.18, BmiCalculator.getLatestWeight(app), 0.01);
        String shown = ((TextView) fit.findViewById(R.id.text_weight)).getText().toString();
        // The screen converts the pounds back and shows 40 in kg with two decimals.
        assertTrue(shown, shown.startsWith(UnitConverter.formatDecimal(2, 40.0) + " "));

        fit.findViewById(R.id.layout_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = heightWeightPage(fit);
        // Switching the dialog to lb before typing makes 100 count as pounds, so it is stored
        // unchanged as 100.
        page.findViewById(R.id.ly_unit_lb).performClick();
        ((android.widget.EditText) page.findViewById(R.id.et_weight)).setText("100");
        page.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, PrefsHelper.getLastInputWeight(app), 0.01f);
        shown = ((TextView) fit.findViewById(R.id.text_weight)).getText().toString();
        // With the display now in lb, the screen shows the stored 100 as is.
        assertTrue(shown, shown.startsWith(UnitConverter.formatDecimal(2, 100.0) + " "));
    }
}
