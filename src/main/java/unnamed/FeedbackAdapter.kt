package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import calvavan.hipsworkout.bootyworkout.legworkouts.R
import com.bumptech.glide.Glide
import com.drojian.alpha.feedbacklib.adapter.ReasonType

/**
 * The feedback page's behaviour (FeedbackActivity builds it from its "adapter" extra): theme,
 * texts, photo count, when the submit button shows, and the submit itself, an email with the
 * ticked reasons, the text and the photos.
 */
open class FeedbackAdapter : FeedbackPageConfigAdapter {
    open fun getThemeId(context: Context, dark: Boolean) =
        if (dark) FeedbackStyles.dark_theme else FeedbackStyles.default_theme

    open fun getSubmitThemeId(context: Context, dark: Boolean) = getThemeId(context, dark)

    open fun getTitle(context: Context): CharSequence = context.getString(R.string.fb_title)

    open fun getInputHint(context: Context): CharSequence = context.getString(R.string.fb_input_hint)

    /** Most photos the user may add. */
    open fun getImageConfig(context: Context) = 3

    open fun useFlexLayout(context: Context) = true

    /** Sending needs a ticked reason or some text; until then only the tip shows. */
    open fun getSubmitState(context: Context, reasons: List<ReasonType>, images: List<Uri>, input: EditText) =
        if (reasons.isNotEmpty() || input.text.isNotBlank()) SubmitState.VISIBLE else SubmitState.VISIBLE_NOCLICK

    override fun loadImage(context: Context, uri: Uri, placeholder: Int, view: ImageView) {
        Glide.with(context).load(uri).placeholder(placeholder).centerCrop().into(view)
    }

    open fun submit(
        activity: Activity, reasons: List<ReasonType>, images: ArrayList<Uri>, input: EditText,
        attacher: ContextAttacher, done: () -> Unit
    ) {
        val lines = reasons.map { it.name } + input.text.toString().trim()
        val intent = Intent(if (images.isEmpty()) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.fb_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.fb_subject, activity.getString(R.string.app_name)))
        intent.putExtra(Intent.EXTRA_TEXT, lines.filter { it.isNotEmpty() }.joinToString("\n"))
        if (images.isNotEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            activity.startActivity(intent)
            done()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.fb_no_email_app, Toast.LENGTH_LONG).show()
        }
    }

    open fun close(activity: Activity) = activity.finish()
}
