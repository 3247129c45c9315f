/*
 * Drives the location-permission step of onboarding. It shows either first-request wording or
 * explanation wording, asks for fine location when the positive button is pressed, and moves on
 * once the request settles. onCreateView picks the wording from a stored "never ask again" flag
 * and the system rationale state, and bindFragmentContent reads that choice. A refusal with no
 * rationale left stores the flag. Once the flag is stored, a later refusal opens the app's system
 * settings, and onFragmentStart advances the step when the user comes back. A listener passed to
 * the constructor replaces this built-in handling.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.allevan.android.goevent.goframework.manager.GOColocatorManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.manager.Partner
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.goframework.util.PermissionHelper
import com.allevan.android.goevent.modules.base.onboarding.step.view.LocationOnboardingStepView

open class LocationOnboardingStepFragment(permissionsListener: PermissionHelper.RequestPermissionListener? = null) : OnboardingStepFragment() {

    protected val mPermissionListener: PermissionHelper.RequestPermissionListener? = permissionsListener

    protected var textMngr: GOTextManager? = null
    private var onboardingContext: Context? = null
    /**
     * False means first-request wording (title 106931); true means explanation wording (106932 and
     * 106935). It is set only in onCreateView.
     */
    protected var displayExplanationsWording: Boolean = false
    /**
     * Snapshot of the stored flag, taken in onCreateView. A refusal opens settings only when the
     * flag was already true at that point, so a flag stored during this view takes effect on the
     * next view.
     */
    private var hasCheckNeverAskForLocationAgain: Boolean = false

    /**
     * Set when app settings were launched after a refusal, and consumed by onFragmentStart so the
     * step advances once on return.
     */
    protected var settingsWasOpened: Boolean = false
    protected var permissionHelper: PermissionHelper? = null
    protected var mLocationOnboardingStepView: LocationOnboardingStepView? = null

    override fun bindFragmentContent() {
        if (!this.displayExplanationsWording) {
            this.mLocationOnboardingStepView?.titleTextView?.text = textMngr?.getString(106931)

            if (Partner.isLne()) {
                if (GOColocatorManager.from(context).isAvailable) {
                    mLocationOnboardingStepView?.featureTexts?.add(SpannableString(textMngr?.getString(501716)))
                    mLocationOnboardingStepView?.featureTexts?.add(SpannableString(textMngr?.getString(501717)))
                    mLocationOnboardingStepView?.featureTexts?.add(SpannableString(textMngr?.getString(501718)))
                } else {
                    mLocationOnboardingStepView?.bodyTextView?.text = textMngr?.getString(501716)
                }
            } else {
                mLocationOnboardingStepView?.bodyTextView?.text = textMngr?.getString(106934)
            }
        } else {
            this.mLocationOnboardingStepView?.titleTextView?.text = textMngr?.getString(106932)
            this.mLocationOnboardingStepView?.bodyTextView?.text = textMngr?.getString(106935)
        }
    }

    override fun hasPermission(context: Context): Boolean? {
        // The context must be a FragmentActivity, otherwise the cast throws.
        return PermissionHelper.with(context as FragmentActivity?).isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        this.permissionHelper = PermissionHelper.with(activity)

        onboardingContext = this.onboardingListener?.getOnboardingContext()
        this.textMngr = GOTextManager.from(onboardingContext)

        val currentContext = onboardingContext

        // Explanations are shown when "never ask again" was stored or the system asks for a rationale
        this.displayExplanationsWording = (currentContext != null &&
                SecureSharedPreferences(GOUtils.SHARED_PREFS, currentContext).getBoolean(GOUtils.getLocationNeverAskAgain(), false)) ||
                this.permissionHelper?.shouldShowMoreExplanations(Manifest.permission.ACCESS_FINE_LOCATION) == true

        this.hasCheckNeverAskForLocationAgain = currentContext != null &&
                SecureSharedPreferences(GOUtils.SHARED_PREFS, currentContext).getBoolean(GOUtils.getLocationNeverAskAgain(), false)

        this.mLocationOnboardingStepView = LocationOnboardingStepView(this)
        // Safe to assert non-null because the view was assigned on the line above.
        this.mLocationOnboardingStepView!!.inflateOnboardingView()
        return this.mLocationOnboardingStepView
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        if (this.settingsWasOpened) {
            proceedToNextStep()
            // Reset after advancing so a later start does not skip the step again.
            this.settingsWasOpened = false
        }
    }

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()

        // With an external listener, the dialog is closed before the request is made, and that
        // listener alone handles the result.
        if (this.mPermissionListener != null) {
            if (isDialog) dismiss()
            this.permissionHelper?.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this.mPermissionListener, false, true)
        } else {
            this.permissionHelper?.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    object : PermissionHelper.RequestPermissionListener(PermissionHelper.PermissionCode.LOCATION) {
                        // Asks again with a simple listener whose only action is to advance the
                        // step.
                        override fun moreExplanationsNeeded(permission: String, requestCode: Int) {
                            val onRequestPermissionsListener = object : PermissionHelper.SimpleRequestPermissionListener(PermissionHelper.PermissionCode.LOCATION) {
                                override fun onRequestPermissions() {
                                    proceedToNextStep()
                                }
                            }
                            permissionHelper?.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, onRequestPermissionsListener, false, true)
                        }

                        override fun onRequestPermissionsGranted(requestCode: Int, allPermissions: Array<String>, grantResults: IntArray) {
                            proceedToNextStep()
                        }

                        override fun onRequestPermissionsRefused(requestCode: Int, allPermissions: Array<String>, grantResults: IntArray) {
                            // Worked case: on a first refusal with never ask again checked, there
                            // is no stored flag and no rationale, so the flag is saved and the
                            // step advances. On the next view the explanation wording shows, and
                            // another refusal opens settings.
                            if (!hasCheckNeverAskForLocationAgain) {
                                //Check if the Never ask again option has been checked
                                val shouldShowMoreExplanations = permissionHelper?.shouldShowMoreExplanations(Manifest.permission.ACCESS_FINE_LOCATION)
                                // Compared to false so that a missing helper, which gives null,
                                // stores nothing.
                                if (shouldShowMoreExplanations == false) {
                                    //Check if the onboarding context is available.
                                    if (onboardingContext != null) {
                                        SecureSharedPreferences(GOUtils.SHARED_PREFS, onboardingContext!!)
                                                .edit()?.putBoolean(GOUtils.getLocationNeverAskAgain(), true)?.apply()
                                    }
                                }
                                proceedToNextStep()
                            } else {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package scheme targets this app's own details page in system
                                // settings.
                                intent.data = Uri.fromParts("package", onboardingContext?.packageName, null)

                                //check if the onboarding context is available.
                                onboardingContext?.startActivity(intent)
                                settingsWasOpened = true
                                if (isDialog) {
                                    dismiss()
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Screen name reported for this step's metrics.
     */
    override fun getMetricsViewName(): String? {
        return "/location"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = LocationOnboardingStepFragment::class.java.simpleName
    }
}
