/*
 * Robolectric tests of the feedback screen that FeedbackLauncher opens. Each test starts a plain
 * host activity, lets the launcher start its intent, and builds FeedbackActivity from that intent.
 * The first test checks that, with no reason and no text, submit is hidden and the tip is shown.
 * The second picks a reason, types text, and returns a photo as an activity result. It then checks
 * that the mail intent carries all three.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.FeedbackLauncher;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private FeedbackActivity openFeedback(Activity host) {
        FeedbackLauncher.open(host, "");
        // The launcher only starts an intent on the host. Building the screen from that captured
        // intent lets the launcher's extras reach it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackWithoutReasonOrTextOffersNoSubmit() {
        FeedbackActivity page = openFeedback(Robolectric.setupActivity(Activity.class));
        assertTrue(!page.isFinishing());
        assertEquals(View.GONE, page.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tip).getVisibility());
    }

    @Test
    public void feedbackSendsReasonTextAndPhotoByEmail() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        FeedbackActivity page = openFeedback(host);
        RecyclerView reasons = page.findViewById(R.id.rv_reasons);
        // Idling the main looper lets the reasons list lay out, so the view holder at position 0
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) page.findViewById(R.id.et_input)).setText("Counts are too fast");

        File photo = new File(page.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[100]);
        }
        Uri uri = Uri.fromFile(photo);
        // Hands the photo back as a successful result for request code 1002, with the file's Uri
        // as the data.
        shadowOf(page).callOnActivityResult(1002, Activity.RESULT_OK, new Intent().setData(uri));
        RecyclerView images = page.findViewById(R.id.rv_images);
        // Waits at most 200 rounds of 10 ms, about two seconds, idling the main looper each round.
        // It stops as soon as the list holds two items.
        for (int i = 0; i < 200 && images.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, images.getAdapter().getItemCount()); // the photo and the add slot

        View submit = page.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        // Submit must start a SEND_MULTIPLE intent. Its text must hold both the first reason and
        // the typed text, and its first stream must be the photo's Uri.
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        String reason = page.getResources().getStringArray(R.array.fb_reasons)[0];
        assertTrue(text, text.contains(reason) && text.contains("Counts are too fast"));
        ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(uri, streams.get(0));
    }
}
