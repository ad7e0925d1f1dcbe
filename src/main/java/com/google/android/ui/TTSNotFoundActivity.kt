/*
 * Shows a panel that guides the user through two stages of setting up a text-to-speech engine,
 * each stage having a prompt, a waiting and a complete fragment. The current Step value drives
 * updateStepUi, which picks the matching fragment, swaps it into the container and, for
 * STEP1_WAITING and STEP2, asks StepController to start checking. The results of those checks come
 * back through onStep1Result and onStep2Result. Public methods such as openPlayStore and
 * openTtsSettings move the step forward from outside. A back press first plays a fade-and-slide
 * exit, tracked by exitAnimState, and only then finishes the activity.
 */
package com.google.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ActivityUtils
import unnamed.AnimResources
import unnamed.BaseActivity
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Logger2
import unnamed.Preferences
import unnamed.Step1Fragment
import unnamed.Step1WaitingFragment
import unnamed.Step2CompleteFragment
import unnamed.Step2Fragment
import unnamed.Step2WaitingFragment
import unnamed.StepController
import unnamed.StepInfo
import unnamed.StringResources
import unnamed.TTSNotFoundStep1CompleteFragment
import unnamed.TtsBaseFragment
import unnamed.TtsManager
import unnamed.ViewUtils

class TTSNotFoundActivity : BaseActivity(), StepController.StepCallback {
    /**
     * Created on first use, which is the start() call in setupScreen. The activity passes itself
     * for both constructor arguments, and because it implements StepCallback it receives the step
     * results.
     */
    private val stepController: StepController by lazy {
        StepController(
            this,
            this
        )
    }

    /**
     * The state only moves forward, NONE to DOING to DONE. onBackPressed acts in NONE and DONE, so
     * back presses made while the exit animation runs are ignored.
     */
    enum class ExitAnimState {
        EXIT_ANIM_NONE,
        EXIT_ANIM_DOING,
        EXIT_ANIM_DONE,
    }

    /**
     * advanceStep walks these values in their declared order.
     */
    enum class Step {
        STEP1,
        STEP1_WAITING,
        STEP1_COMPLETE,
        STEP2,
        STEP2_WAITING,
        STEP2_COMPLETE,
    }

    companion object {}

    private var exitAnimState: ExitAnimState = ExitAnimState.EXIT_ANIM_NONE
    private val step1Fragment by lazy { Step1Fragment.newInstance() }
    private val step1WaitingFragment by lazy { Step1WaitingFragment.newInstance() }
    private val step1CompleteFragment by lazy { TTSNotFoundStep1CompleteFragment() }
    private val step2Fragment by lazy { Step2Fragment() }
    private val step2WaitingFragment by lazy { Step2WaitingFragment() }
    private val step2CompleteFragment by lazy { Step2CompleteFragment.newInstance() }
    private var currentStep = Step.STEP1
    /**
     * Starting with step1Fragment creates it right away. The Step1Fragment test in updateStepUi
     * lets the first call commit it even though it already equals the target.
     */
    private var currentFragment: TtsBaseFragment = step1Fragment

    override fun getLayoutResId() = LayoutResources.activity_tts_not_found

    override fun setupScreen() {
        ActivityUtils.initWindow(this, true)
        ActivityUtils.initStatusBar(this)
        ViewUtils.setup(this)

        stepController.start()
        updateStepUi()
        startEntranceAnimation()
        bindClickListeners()

        // On the first showing the count goes from 0 to 1. On every later showing the count is
        // already 1 or more, so the shown-enough flag is set and the count stays where it is.
        Preferences.also {
            if (it.getShowCount() >= 1) {
                it.setShownEnough(true)
            } else {
                it.setShowCount(it.getShowCount() + 1)
            }
        }
        // The next button is shown only when debug logging is enabled. It lets the steps be walked
        // by hand.
        if (Logger2.getInstance().debugEnabled) {
            findViewById<Button>(IdResources.btn_next).visibility = View.VISIBLE
        } else {
            findViewById<Button>(IdResources.btn_next).visibility = View.GONE
        }
        Logger2.getInstance().notifyListener("TTSNotFoundActivity", "show")
    }

    override fun onStepChanged(currStep: StepInfo) {}
    /**
     * A failed result changes nothing, so the waiting fragment stays on screen.
     */
    override fun onStep1Result(success: Boolean) {
        if (success) {
            currentStep = Step.STEP1_COMPLETE
            updateStepUi()
        }
    }

    override fun onStep2Result(success: Boolean) {
        if (success) {
            currentStep = Step.STEP2_COMPLETE
            updateStepUi()
        }
    }

    /**
     * Only the debug next button uses this. STEP2_COMPLETE maps to itself, so extra taps leave the
     * same fragment in place, and updateStepUi then does nothing.
     */
    private fun advanceStep() {
        currentStep = when (currentStep) {
            Step.STEP1 -> Step.STEP1_WAITING
            Step.STEP1_WAITING -> Step.STEP1_COMPLETE
            Step.STEP1_COMPLETE -> Step.STEP2
            Step.STEP2 -> Step.STEP2_WAITING
            Step.STEP2_WAITING -> Step.STEP2_COMPLETE
            Step.STEP2_COMPLETE -> Step.STEP2_COMPLETE
        }
    }

    private fun bindClickListeners() {
        findViewById<Button>(IdResources.btn_next).setOnClickListener {
            advanceStep()
            updateStepUi()
        }
        findViewById<ImageView>(IdResources.iv_close).setOnClickListener {
            Logger2.getInstance().notifyListener("TTSNotFoundActivity", "click close")
            onBackPressed()
        }
    }

    /**
     * The root background goes from alpha 0 to 127 black in 300 ms, which is about half opacity.
     * At the same time the panel is placed one screen height lower and slides back to its layout
     * position, translationY 0.
     */
    private fun startEntranceAnimation() {
        ValueAnimator.ofInt(0, 127).apply {
            duration = 300
            addUpdateListener { valueAnimator ->
                try {
                    val value = valueAnimator.animatedValue as Int
                    findViewById<ConstraintLayout>(IdResources.cl_root).setBackgroundColor(
                        Color.argb(
                            value,
                            0,
                            0,
                            0
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
        findViewById<ConstraintLayout>(IdResources.cl_panel).apply {
            y = resources.displayMetrics.heightPixels.toFloat()
            visibility = View.VISIBLE
            animate().translationY(0f).setDuration(300).start()
        }
    }

    /**
     * DOING is set before the animations start, so further back presses are ignored. When the
     * slide ends, the state becomes DONE and onBackPressed runs again, and this time it calls
     * finish.
     */
    private fun startExitAnimation() {
        exitAnimState = ExitAnimState.EXIT_ANIM_DOING
        ValueAnimator.ofInt(127, 0).apply {
            duration = 300
            addUpdateListener { valueAnimator ->
                try {
                    val value = valueAnimator.animatedValue as Int
                    findViewById<ConstraintLayout>(IdResources.cl_root).setBackgroundColor(
                        Color.argb(
                            value,
                            0,
                            0,
                            0
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
        findViewById<ConstraintLayout>(IdResources.cl_panel).apply {
            animate().translationY(resources.displayMetrics.heightPixels.toFloat()).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            exitAnimState = ExitAnimState.EXIT_ANIM_DONE
                            onBackPressed()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).start()
        }
    }

    private fun switchFragment() {
        try {
            // The first step is swapped in without transition animations. Every later step uses
            // the enter, exit and pop animations. commitAllowingStateLoss avoids the exception
            // that commit throws once the activity state has been saved, for example after the
            // store app has been opened.
            if (currentStep == Step.STEP1) {
                supportFragmentManager.beginTransaction()
                    .replace(IdResources.fragment_container, currentFragment).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    AnimResources.enter,
                    AnimResources.exit,
                    AnimResources.pop_enter,
                    AnimResources.pop_exit
                ).replace(IdResources.fragment_container, currentFragment).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, moving from STEP1 to STEP1_WAITING gives step1WaitingFragment as the target.
     * That differs from the current fragment, so it is swapped in and checking starts. Calling
     * again with the same step makes no change.
     */
    private fun updateStepUi() {
        val target: TtsBaseFragment = when (currentStep) {
            Step.STEP1 -> step1Fragment
            Step.STEP1_WAITING -> step1WaitingFragment
            Step.STEP1_COMPLETE -> step1CompleteFragment
            Step.STEP2 -> step2Fragment
            Step.STEP2_WAITING -> step2WaitingFragment
            Step.STEP2_COMPLETE -> step2CompleteFragment
        }
        // While the current fragment is a Step1Fragment this test is always true, so STEP1
        // re-commits it on every call.
        if (currentFragment is Step1Fragment || currentFragment != target) {
            currentFragment = target
            switchFragment()
            when (currentStep) {
                Step.STEP1_WAITING -> stepController.startChecking()
                // For STEP2, checking starts 500 ms after the swap, on the main thread. Any
                // exception it throws is printed and not raised further.
                Step.STEP2 -> Handler(Looper.getMainLooper()).postDelayed({ try {
                    stepController.startChecking()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }, 500)

                else -> {}
            }
        }
    }

    fun moveToStep2() {
        currentStep = Step.STEP2
        updateStepUi()
    }

    /**
     * The view intent is sent to the store app package. If that app is missing,
     * ActivityNotFoundException is caught and the step stays as it is, so the step moves to
     * STEP1_WAITING only after a successful launch.
     */
    fun openPlayStore() {
        try {
            startActivity(Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                `package` = "com.android.vending"
            })
            currentStep = Step.STEP1_WAITING
            updateStepUi()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike openPlayStore, this always moves to STEP2_WAITING after asking TtsManager to open the
     * data installer.
     */
    fun openTtsSettings() {
        TtsManager.openTtsDataInstaller(this)
        currentStep = Step.STEP2_WAITING
        updateStepUi()
    }

    /**
     * Plays the sample text resource through the shared TtsManager instance.
     */
    fun showMessage() {
        TtsManager.getInstance(this).playSampleWithLoading(getString(StringResources.tts_sample_text), false)
    }

    /**
     * In DOING neither branch runs. A back press during the exit animation does nothing.
     */
    override fun onBackPressed() {
        if (exitAnimState == ExitAnimState.EXIT_ANIM_DONE) {
            finish()
        } else if (exitAnimState == ExitAnimState.EXIT_ANIM_NONE) {
            startExitAnimation()
        }
    }

    /**
     * ActivityUtils.onFinish runs after the platform finish.
     */
    override fun finish() {
        super.finish()
        ActivityUtils.onFinish(this)
    }

    /**
     * The controller is released before the platform teardown in super.onDestroy.
     */
    override fun onDestroy() {
        stepController.release()
        Logger2.getInstance()
        super.onDestroy()
    }

    /**
     * The controller gets onResume before the platform's own onResume, which matters when the user
     * returns from the store or the installer.
     */
    override fun onResume() {
        stepController.onResume()
        super.onResume()
    }
}
