/*
 * Drives the Facebook step of onboarding. It fills the step view with a title and feature lines
 * chosen from the Facebook configuration and partner, and starts a Facebook session when the
 * positive button is pressed. The view is built in onCreateView, and bindFragmentContent writes
 * into it through safe calls, so nothing is shown before the view exists. The step moves on only
 * through the user-listener callback: onPositiveButtonClicked registers this fragment with
 * GOFacebook, and onUserConnected turns on favorite sharing and then calls proceedToNextStep.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allevan.android.goevent.goframework.authentication.provider.FacebookAuthenticationProvider
import com.allevan.android.goevent.goframework.facebook.FacebookConfigHelper
import com.allevan.android.goevent.goframework.facebook.GOFacebook
import com.allevan.android.goevent.goframework.manager.GOAccountManager
import com.allevan.android.goevent.goframework.manager.GOColorManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.manager.Partner
import com.allevan.android.goevent.modules.base.onboarding.step.view.FacebookOnboardingStepView

open class FacebookOnboardingStepFragment : OnboardingStepFragment(), GOFacebook.FacebookUserListener {

    private var textManager: GOTextManager? = null
    private var stepView: FacebookOnboardingStepView? = null

    /**
     * True only when the account's service type is the Facebook provider type and the
     * configuration has at least one Facebook-based feature. It is recomputed on each read with
     * fresh manager and helper objects.
     */
    private val isFacebookServiceActive: Boolean
        get() {
            val accountManager = GOAccountManager.from(context)
            val isFacebookType = accountManager.getServiceType() ==
                    FacebookAuthenticationProvider.getType()

            return FacebookConfigHelper(activity).hasAtLeastOneFacebookBasedFeature() && isFacebookType
        }

    override fun bindFragmentContent() {

        val title = stepView?.titleTextView

        // Cleared first so that binding again does not append a second copy of the feature lines.
        stepView?.featureTexts?.clear()

        val facebookHelper = FacebookConfigHelper(context)

        if (!facebookHelper.hasMultipleFacebookBasedFeature() && facebookHelper.sharingFeatureIsActive) {

            title?.text = textManager?.getString(106901)
            stepView?.featureTexts?.add(SpannableString(textManager?.getString(106902)))

        } else if (Partner.isLne()) {

            title?.text = textManager?.getString(501700)

            stepView?.featureTexts?.add(SpannableString(textManager?.getString(501701)))
            stepView?.featureTexts?.add(SpannableString(textManager?.getString(501702)))
        } else {

            title?.text = textManager?.getString(106905)

            // One line per active feature, in the enum's declaration order.
            for (facebookFeature in FacebookConfigHelper.FacebookFeatures.values()) {
                if (facebookFeature.isActive(context)) {
                    stepView?.featureTexts?.add(SpannableString(facebookFeature.text(context)))
                }
            }
        }
    }

    override fun hasPermission(context: Context): Boolean? {
        //return permission state if user is logged in with Facebook.
        return if (this.isFacebookServiceActive) {
            GOFacebook.isConnected()
        } else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GOColorManager.from(context)
        textManager = GOTextManager.from(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        stepView = FacebookOnboardingStepView(this)
        stepView?.inflateOnboardingView()
        return stepView
    }

    override fun onPositiveButtonClicked() {
        activity?.let {
            // Registration comes before execute so that onUserConnected can advance the onboarding
            // once the session connects. With no activity, nothing happens.
            GOFacebook.registerUserListener(it, this)
            GOFacebook.execute(it, object : GOFacebook.FacebookSessionTask {
                override fun sessionOpened(context: Context?) {
                    if (showsDialog) {
                        dismiss()
                    }
                }

                override fun sessionClosed(context: Context?) {}

                override fun permissionsDenied(context: Context?) {}

                override fun permissionsEnsured(context: Context?) {}
            })

            // The dialog is also dismissed right after the session is started, not only in
            // sessionOpened.
            if (showsDialog) {
                dismiss()
            }
        }
    }

    override fun onUserConnected(context: Context) {
        //Enable favorite sharing
        val accountManager = GOAccountManager.from(context)
        accountManager.enableFavoriteSharing(true, true)

        //go next step of the onboarding process
        proceedToNextStep()
    }

    override fun onUserDisconnected(context: Context) {

    }

    override fun onUserNotConnected(context: Context) {

    }

    /**
     * Screen name reported for this step's metrics.
     */
    override fun getMetricsViewName(): String? {
        return "/facebook_login"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = FacebookOnboardingStepFragment::class.java.simpleName
    }
}
