package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.content.Context

import androidx.fragment.app.DialogFragment

/**
 * One step of the onboarding. It shows embedded in its host's container, or as a dialog, and
 * hands on to the host that runs the onboarding when it is done.
 */
abstract class OnboardingStepFragment : DialogFragment() {

    /**
     * The host that runs the onboarding.
     */
    interface OnboardingListener {
        fun getOnboardingContext(): Context?

        fun showNextStep()
    }

    var onboardingListener: OnboardingListener? = null

    val isDialog: Boolean
        get() = showsDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            onboardingListener = context
        }
    }

    override fun onStart() {
        super.onStart()
        onFragmentStart()
    }

    /**
     * Fills the step's view; called once the view is inflated.
     */
    abstract fun bindFragmentContent()

    /**
     * True when what the step asks for is already given, so the step can be skipped.
     */
    abstract fun hasPermission(context: Context): Boolean?

    open fun onPositiveButtonClicked() {}

    open fun onFragmentStart() {}

    open fun getMetricsViewName(): String? = null

    fun proceedToNextStep() {
        onboardingListener?.showNextStep()
    }
}
