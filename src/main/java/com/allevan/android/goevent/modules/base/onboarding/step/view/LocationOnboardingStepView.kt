/*
 * Sets up the location-permission onboarding step by supplying button labels and an icon name,
 * then deciding during initial setup whether the permission counts as blocked.
 * getPositiveButtonText reads permissionBlocked, so its label reflects that state only after
 * setUpInitialView has run. Until then the flag is false and the 108005 text is chosen.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.view

import android.Manifest
import android.text.SpannableString
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.goframework.util.PermissionHelper
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment

class LocationOnboardingStepView(parentFragment: OnboardingStepFragment) : OnboardingStepView(parentFragment) {

    companion object {
        val TAG: String = LocationOnboardingStepView::class.java.simpleName
    }

    private var textManager: GOTextManager? = GOTextManager.from(parentFragment.context)
    private var permissionHelper: PermissionHelper? = PermissionHelper.with(parentFragment.activity)

    val featureTexts = arrayListOf<SpannableString>()

    /**
     * Set only in setUpInitialView and selects which positive button text is returned.
     */
    private var permissionBlocked: Boolean = false

    override fun getNegativeButtonText(): String? = textManager?.getString(108007)
    override fun getPositiveButtonText(): String? {
        return if (permissionBlocked) {
            textManager?.getString(108006)
        } else {
            textManager?.getString(108005)
        }
    }

    override fun getPositiveButtonImage(): String? {
        return "onboarding_location_icon"
    }

    override fun setUpInitialView() {
        super.setUpInitialView()

        // With a null context this block is skipped, so permissionBlocked keeps its earlier value.
        parentFragment.context?.run {
            val secureSharedPreferences = SecureSharedPreferences(GOUtils.SHARED_PREFS, this)

            // Blocked when the user chose "never ask again" or more explanation is required
            permissionBlocked = secureSharedPreferences.getBoolean(GOUtils.getLocationNeverAskAgain(), false)
                    || permissionHelper?.shouldShowMoreExplanations(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }

        // An empty list adds nothing. Each remaining text becomes one bullet view, spaced by
        // bulletGap and margin, in list order.
        featureTexts.filterNotNull().map {
            bodyContainerLayout.addView(createFeatureText(it, bulletGap, margin))
        }
    }

}
