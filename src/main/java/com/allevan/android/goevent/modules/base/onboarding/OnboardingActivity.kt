package com.allevan.android.goevent.modules.base.onboarding

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.allevan.android.goevent.goframework.util.PermissionHelper
import com.allevan.android.goevent.modules.base.onboarding.privacy.PrivacyWebFragment
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.FacebookOnboardingStepFragment
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.LocationOnboardingStepFragment
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment
import com.allevan.charlestonwinefood.R

/**
 * The app's start: shows the onboarding steps one after the other in its container, skipping a
 * step whose permission is already given, then the privacy policy.
 */
class OnboardingActivity : FragmentActivity(), OnboardingStepFragment.OnboardingListener {

    private var stepIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // A step is asked whether it can be skipped once it is attached, as it reads its context.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is OnboardingStepFragment && fragment.hasPermission(this) == true) {
                showNextStep()
            }
        }
        // A recreated activity gets its shown step back from the fragment manager.
        if (savedInstanceState == null) showNextStep() else stepIndex = savedInstanceState.getInt(STEP_INDEX)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STEP_INDEX, stepIndex)
    }

    override fun getOnboardingContext(): Context? = this

    override fun showNextStep() {
        stepIndex++
        val next: Fragment = when (stepIndex) {
            0 -> LocationOnboardingStepFragment(null)
            1 -> FacebookOnboardingStepFragment()
            else -> PrivacyWebFragment.newInstance()
        }
        supportFragmentManager.beginTransaction().replace(R.id.onboarding_container, next).commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private companion object {
        const val STEP_INDEX = "stepIndex"
    }
}
