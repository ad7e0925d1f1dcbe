/*
 * Collects a feedback report made of chosen reasons, free text and a list of images, and hands it
 * to a FeedbackAdapter that supplies the theme, title, hint, submit rules and the submit step
 * itself. The adapter class arrives as an intent extra and is built by reflection; if that fails,
 * a default FeedbackAdapter is used. Any change to the text, the reason selection or the image
 * list calls refreshSubmitState, which asks the adapter which of three submit states to show.
 * Images come back through onActivityResult, where the request code tells whether to append or
 * replace, and a background space check must pass before the list changes. The static attacher
 * must be set before launch: without it onCreate ends the page at once, and a successful submit
 * only closes the page on the next onStop.
 */
package androidx.appcompat.widget.alpha.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drojian.alpha.feedbacklib.adapter.ReasonType
import com.google.android.flexbox.FlexboxLayoutManager

import java.io.File

import kotlin.concurrent.thread

import unnamed.AppUtils
import unnamed.BaseClickListener
import unnamed.ChangeReasonAdapter
import unnamed.ContextAttacher
import unnamed.FeedbackAdapter
import unnamed.FeedbackAttrs
import unnamed.FeedbackDimens
import unnamed.FeedbackFileProvider
import unnamed.FeedbackIds
import unnamed.FeedbackLayouts
import unnamed.FeedbackStrings
import unnamed.FeedbackStyles
import unnamed.PhotoAdapter
import unnamed.ImagePickDialog
import unnamed.ReasonState
import unnamed.SubmitState

class FeedbackActivity : AppCompatActivity() {
    companion object {
        private var themeId = FeedbackStyles.default_theme
        /**
         * Shared by every instance through the companion. It wraps the base context, receives
         * onTrim calls before external pages open and is passed to submit. finishWithResult sets
         * it back to null, so each launch needs it set again.
         */
        var attacher: ContextAttacher? = null
    }

    /**
     * Reads a Class from the "adapter" extra and calls its public no-arg constructor. A missing
     * constructor, a throwing constructor or an instance that is not a FeedbackAdapter all fall
     * back to a plain FeedbackAdapter.
     */
    private val adapter: FeedbackAdapter by lazy {
        val adapterClass = intent.getSerializableExtra("adapter") as Class<*>
        val instance = try {
            adapterClass.getConstructor().newInstance() as? FeedbackAdapter
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        instance ?: FeedbackAdapter()
    }

    /**
     * Passed to the theme lookup, PhotoAdapter and the submit theme, so the extra only takes
     * effect at creation.
     */
    private val dark by lazy {
        intent.getBooleanExtra("isDark", false)
    }

    private val inputReason by lazy {
        findViewById<EditText>(FeedbackIds.et_input)
    }

    private val submitView by lazy {
        findViewById<TextView>(FeedbackIds.tv_submit)
    }

    private val tipView by lazy {
        findViewById<TextView>(FeedbackIds.tv_tip)
    }

    // reasons
    private val reasonRecycler by lazy {
        findViewById<RecyclerView>(FeedbackIds.rv_reasons)
    }

    /**
     * The reason list comes from the "reasonList" extra. The callback refreshes the submit state
     * after every selection change.
     */
    private val reasonAdapter by lazy {
        ChangeReasonAdapter(
            landScape = isWideLayout,
            list = intent.getSerializableExtra("reasonList") as ArrayList<ReasonType>
        ) { refreshSubmitState() }
    }

    /**
     * PhotoAdapter is given this same list, so every change here must be followed by
     * notifyDataSetChanged. Positions in it are the indexes used by selectedIndex.
     */
    private val imageList = ArrayList<Uri>()

    // images
    private val imageRecycler by lazy { findViewById<RecyclerView>(FeedbackIds.rv_images) }
    private val imageAdapter by lazy {
        PhotoAdapter(
            this, dark, isWideLayout, imageList, adapter.getImageConfig(this), adapter,
            object : PhotoAdapter.PhotoActionListener {
                // Tapping an existing photo opens the dialog with that position, while the add
                // slot passes -1, which later means append.
                override fun onPhotoClicked(i: Int) = showPickerDialog(true, i)
                override fun onPhotoRemoved(i: Int) = removeImage(i)
                override fun onAddClicked() = showPickerDialog(false, -1)
            }
        )
    }
    /**
     * Position to overwrite when a taken or picked image comes back; -1 means the new image is
     * appended.
     */
    private var selectedIndex = -1
    /**
     * Where the camera writes its picture. The camera result intent is not read for it, so
     * onActivityResult uses this field for codes 1001 and 1003, and it is saved across recreation.
     */
    private var takePhotoUri: Uri? = null

    // 提交后置为 true，onStop 时带结果关闭页面
    private var pendingFinish: Boolean = false

    private val tablet: Boolean by lazy {
        AppUtils.instance.isTablet(this)
    }
    private val folded by lazy {
        AppUtils.instance.isFolded(this)
    }
    /**
     * True only on a tablet that is not folded; a folded tablet uses the narrow layout.
     */
    private val isWideLayout
        get() = tablet && !folded

    /**
     * Despite its name, it only checks space: hasEnoughSpace runs off the UI thread with the
     * current list, the new uri and a 20971520 byte (20 × 1024 × 1024) limit. The answer is posted
     * back with runOnUiThread, so the callback may touch views and imageList.
     */
    private fun compressImages(images: ArrayList<Uri>, newUri: Uri, back: (Boolean) -> Unit) {
        thread {
            // 20MB
            val result = AppUtils.instance.hasEnoughSpace(this, images, newUri, 20971520)
            runOnUiThread { back.invoke(result) }
        }
    }

    private fun showPickerDialog(
        // false => add item
        hasImage: Boolean,
        position: Int
    ) {
        // The keyboard is hidden first so it does not stay over the dialog.
        AppUtils.instance.hideKeyboard(this, inputReason)

        ImagePickDialog.create(
            this,
            hasImage,
            object : ImagePickDialog.Listener {
                override fun onTakePhoto() = takePhoto(position)
                override fun onRemove() = removeImage(position)
                override fun onPickImage() = pickImage(position)
            }
        ).show()
    }

    /**
     * Out-of-range indexes are ignored: with 3 images, index 3 or -1 returns without a change.
     */
    private fun removeImage(index: Int) {
        if (index < 0 || index >= imageList.size) {
            return
        }
        imageList.removeAt(index)
        imageAdapter.notifyDataSetChanged()
        refreshSubmitState()
    }

    private fun setupInput() {
        inputReason.hint = adapter.getInputHint(this)
        inputReason.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Each edit re-evaluates the submit state, because the adapter receives the
                // EditText itself and may judge by its text.
                override fun afterTextChanged(editable: Editable) = refreshSubmitState()
            }
        )
    }

    /**
     * 设置图片列表
     */
    private fun setupImageList() {
        // Three columns. The grid scrolls on its own only on tablets; elsewhere it returns false
        // for vertical scrolling.
        val manager =
            object : GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return tablet
                }
            }

        // Update LayoutParams
        if (isWideLayout) {
            val layoutParams = imageRecycler.layoutParams as ConstraintLayout.LayoutParams
            // In the wide layout the end constraint is cleared, so the grid is no longer tied to
            // the parent's end edge.
            layoutParams.endToEnd = -1
            imageRecycler.layoutParams = layoutParams
        }

        imageRecycler.layoutManager = manager
        imageRecycler.addItemDecoration(
            // 设置 item 间间距
            object : RecyclerView.ItemDecoration() {
                private val spacing = resources.getDimension(FeedbackDimens.image_spacing).toInt()

                // Example on a phone: position 4 is column 4 % 3 = 1, so it gets right spacing,
                // and since 4 >= 3 it also gets top spacing. Position 0 gets none. In the wide
                // layout every item gets left spacing, and a folded tablet gives columns 1 and 2
                // left spacing instead of right.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (isWideLayout) {
                        outRect.left = spacing
                    } else if (position % 3 > 0) {
                        if (tablet && folded) {
                            outRect.left = spacing
                        } else {
                            outRect.right = spacing
                        }
                    }
                    if (position >= 3) {
                        outRect.top = spacing
                    }
                }
            }
        )
        imageRecycler.adapter = imageAdapter
    }

    /**
     * 设置原因列表
     */
    private fun setupReasonList() {
        // The adapter decides between a flex layout and a plain vertical list; with flex, the
        // justify value depends on whether the page is wide.
        reasonRecycler.layoutManager = if (adapter.useFlexLayout(this)) {
            FlexboxLayoutManager(this).apply {
                flexDirection = 0
                justifyContent = if (isWideLayout) 1 else 0
            }
        } else {
            LinearLayoutManager(this)
        }
        reasonRecycler?.adapter = reasonAdapter
        // A second layout is requested after the first pass so the list is measured again with its
        // adapter attached.
        reasonRecycler?.post {
            reasonRecycler.requestLayout()
        }
    }

    /**
     * This checks only whether CAMERA is declared in the manifest, not whether it is granted. If
     * the package lookup throws, it counts as not declared.
     */
    private fun hasCameraPermission(): Boolean {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions
            val has = requestedPermissions?.contains(Manifest.permission.CAMERA) == true
            if (has) {
                Log.d("feedback", "has declare CAMERA permission in AndroidManifest.")
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("feedback", "no CAMERA permission in AndroidManifest.")
        return false
    }

    private fun takePhoto(index: Int) {
        // A runtime request is made only when the manifest declares CAMERA. If requestPermission
        // returns true, this call stops and onRequestPermissionsResult with code 40 starts it
        // again.
        if (hasCameraPermission()) {
            if (AppUtils.instance.requestPermission(this, Manifest.permission.CAMERA, 40)) {
                return
            }
        }
        val authority = FeedbackFileProvider.getAuthority(this)
        var takePhotoUri: Uri? = null
        try {
            val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The file name is the current time in milliseconds, so each capture gets a new file
            // in the image cache dir.
            val photoFile = File(AppUtils.instance.getImageCacheDir(this), "${System.currentTimeMillis()}.jpg")
            takePhotoUri =
                FileProvider.getUriForFile(
                    this,
                    authority,
                    photoFile
                )
            // The write grant is given both by the flag and through clipData, so the camera app
            // can write to the FileProvider uri.
            takeIntent.flags =
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            takeIntent.clipData = ClipData.newRawUri("", takePhotoUri)
            takeIntent.putExtra(
                // 拍完后，保存到 takePhotoUri 中
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, authority, photoFile)
            )
            try {
                attacher?.onTrim(2)
                startActivityForResult(
                    takeIntent,
                    if (setSelectedIndex(index)) 1003 else 1001
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned even when building the intent threw; in that case the local value may still be
        // null and the field becomes null.
        this.takePhotoUri = takePhotoUri
    }

    private fun pickImage(index: Int) {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/* video/*"
            attacher?.onTrim(3)
            startActivityForResult(
                intent,
                if (setSelectedIndex(index)) 1004 else 1002
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example with 2 images: index 1 returns true and stores 1; index 2 or -1 returns false and
     * stores -1.
     */
    private fun setSelectedIndex(index: Int): Boolean {
        val selectedValid = if (index < 0 || index >= imageList.size) {
            false
        } else true
        selectedIndex = if (!selectedValid) -1 else index
        return selectedValid
    }

    /**
     * Nothing happens when attacher is null. The callback only sets pendingFinish; the page is
     * closed later in onStop.
     */
    private fun submitFeedback() {
        attacher?.let {
            themeId = adapter.getSubmitThemeId(this, dark)
            adapter.submit(this, reasonAdapter.data, imageList, inputReason, it) {
                pendingFinish = true
            }
        }
    }

    /**
     * 刷新提交按钮、提示文字
     */
    private fun refreshSubmitState() {
        // GONE hides both views, VISIBLE_NOCLICK shows only the tip, VISIBLE shows only the submit
        // button.
        when (
            adapter.getSubmitState(this, reasonAdapter.data, imageList, inputReason)
        ) {
            SubmitState.GONE -> {
                tipView.visibility = View.GONE
                submitView.visibility = View.GONE
            }

            SubmitState.VISIBLE_NOCLICK -> {
                tipView.visibility = View.VISIBLE
                submitView.visibility = View.GONE
            }

            SubmitState.VISIBLE -> {
                tipView.visibility = View.GONE
                submitView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Result code 602 is set only on success. Clearing the static attacher means a later launch
     * must set it again before creation.
     */
    private fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(602)
        }
        attacher = null
        adapter.close(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the attacher must be set before the activity starts for its
        // wrapped context to take effect.
        super.attachBaseContext(attacher?.wrapBaseContext(newBase) ?: newBase)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 1001 and 1003 come from the camera and use the saved file uri; 1002 and 1004 come
            // from the picker and use the returned data.
            val uri = when (requestCode) {
                1001, 1003 -> takePhotoUri
                1002, 1004 -> data?.data
                else -> null
            }
            uri?.let {
                // Replace only when the code asks for it and selectedIndex still fits the list.
                // Otherwise a replace code falls back to appending.
                val replace =
                    (requestCode == 1003 ||
                        requestCode == 1004) &&
                        selectedIndex in imageList.indices
                // When replacing, the space check runs on a copy without the old image. Example: 3
                // images, selectedIndex 1 and code 1004: the check sees images 0 and 2 plus the
                // new uri, and on success imageList[1] becomes the new uri.
                val list = if (replace) ArrayList(imageList) else imageList
                if (replace) {
                    list.removeAt(selectedIndex)
                }
                compressImages(list, it) { success ->
                    if (success) {
                        if (replace) {
                            // The index is checked again because the list may have changed while
                            // the check ran; if it no longer fits, the image is appended.
                            if (selectedIndex in 0 until imageList.size) {
                                imageList[selectedIndex] = it
                            } else {
                                imageList.add(it)
                            }
                        } else {
                            imageList.add(it)
                        }
                        imageAdapter.notifyDataSetChanged()
                        refreshSubmitState()
                    } else {
                        Toast.makeText(
                            this@FeedbackActivity,
                            getString(FeedbackStrings.image_size_limit, "20"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else {
            // A cancelled or failed result clears the selection so the next result cannot
            // overwrite a stale position.
            setSelectedIndex(-1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the layout inflated below uses it.
        val theme = adapter.getThemeId(this, dark)
        setTheme(theme)
        super.onCreate(savedInstanceState)
        // Wide Page
        setContentView(
            if (isWideLayout) {
                FeedbackLayouts.activity_feedback_wide
            } else {
                FeedbackLayouts.activity_feedback
            }
        )

        try {
            // Indexes 0, 1 and 2 in the getColor and getBoolean calls follow the order of the
            // attribute array. If reading fails, the bars keep their current colors.
            with(
                obtainStyledAttributes(
                    theme,
                    intArrayOf(FeedbackAttrs.fb_statusBarColor, FeedbackAttrs.fb_lightStatusBar, FeedbackAttrs.fb_navigationBarColor)
                )
            ) {
                AppUtils.instance.setStatusBarColor(this@FeedbackActivity, getColor(0, Color.TRANSPARENT), getBoolean(1, false))
                window.navigationBarColor = getColor(2, Color.TRANSPARENT)
                recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pendingFinish = false

        // The adapters must be set up before refreshSubmitState, which reads reasonAdapter.data
        // and imageList.
        setupInput()
        setupReasonList()
        setupImageList()
        refreshSubmitState()

        // Without an attacher there is nothing to submit through: the page closes without a result
        // and the submit and close listeners are not set.
        if (attacher == null) {
            // no attacher, exit
            finishWithResult(false)
            return
        }

        submitView.setOnClickListener(
            object : BaseClickListener() {
                override fun onViewClick(view: View) = submitFeedback()
            }
        )
        findViewById<TextView>(FeedbackIds.tv_title).text = adapter.getTitle(this)
        findViewById<ImageView>(FeedbackIds.iv_close).setOnClickListener { finishWithResult(false) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back ends with finishWithResult(false) and returns false rather than passing the key on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            40 -> {
                if (grantResults.isNotEmpty()) {
                    val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    if (granted) {
                        // Once the permission is granted, the capture restarts with -1, so the new
                        // photo is appended and any earlier replace position is not kept.
                        takePhoto(-1)
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this@FeedbackActivity, permissions[0])) {
                        // 用户点了禁止后
                        attacher?.onTrim(4)
                        AppUtils.instance.openAppSettings(this@FeedbackActivity)
                    }
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores reason selections, the image uris through imageAdapter and the camera file uri,
        // then recomputes the submit state from the restored data.
        savedInstanceState.getSerializable("reasonStateList")?.let {
            try {
                @Suppress("UNCHECKED_CAST")
                reasonAdapter.replaceItems(it as ArrayList<ReasonState>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getSerializable("uriList")?.let {
            try {
                @Suppress("UNCHECKED_CAST")
                imageAdapter.setUris((it as ArrayList<Uri>))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Restoring this lets a camera result delivered after recreation still find the file it
        // wrote.
        savedInstanceState.getParcelable<Uri>("takePhotoUri")?.let { takePhotoUri = it }
        refreshSubmitState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys here must match those read in onRestoreInstanceState.
        outState.putSerializable("reasonStateList", reasonAdapter.items)
        outState.putSerializable("uriList", imageList)
        takePhotoUri?.let { outState.putParcelable("takePhotoUri", it) }
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared first so a later onStop does not close the page again.
        if (pendingFinish) {
            pendingFinish = false
            finishWithResult(true)
        }
    }
}
