/*
 * Gives the Facebook onboarding step's view: the base view plus one bulleted line per feature
 * text, with both button labels read from the texts.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.view

import android.text.SpannableString
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment

class FacebookOnboardingStepView(parentFragment: OnboardingStepFragment) : OnboardingStepView(parentFragment) {

    /**
     * Null while the fragment has no context, and then both button labels are null.
     */
    private val textManager: GOTextManager? = GOTextManager.from(parentFragment.context)

    val featureTexts = arrayListOf<SpannableString>()

    override fun getPositiveButtonText(): String? = textManager?.getString(106903)

    override fun getNegativeButtonText(): String? = textManager?.getString(106904)

    override fun setUpInitialView() {
        super.setUpInitialView()

        // Adds one view per feature text to the body container, in list order.
        featureTexts.forEach {
            bodyContainerLayout.addView(createFeatureText(it, bulletGap, margin))
        }
    }
}
