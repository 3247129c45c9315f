package com.allevan.android.goevent.modules.base.onboarding.step.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment
import com.allevan.charlestonwinefood.R

/**
 * The view of an onboarding step: a title, a body, a body container and two buttons. The
 * positive button hands on to the fragment; the negative one skips the step.
 */
open class OnboardingStepView(val parentFragment: OnboardingStepFragment) : LinearLayout(parentFragment.context) {

    var titleTextView: TextView? = null
    var bodyTextView: TextView? = null
    lateinit var bodyContainerLayout: LinearLayout
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    /** In pixels. */
    val bulletGap: Int = resources.getDimensionPixelSize(R.dimen.onboarding_bullet_gap)
    val margin: Int = resources.getDimensionPixelSize(R.dimen.onboarding_feature_margin)

    fun inflateOnboardingView() {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.onboarding_padding)
        setPadding(padding, padding, padding, padding)
        LayoutInflater.from(context).inflate(R.layout.onboarding_step, this, true)
        titleTextView = findViewById(R.id.onboarding_title)
        bodyTextView = findViewById(R.id.onboarding_body)
        bodyContainerLayout = findViewById(R.id.onboarding_body_container)
        positiveButton = findViewById(R.id.onboarding_positive_button)
        negativeButton = findViewById(R.id.onboarding_negative_button)

        parentFragment.bindFragmentContent()
        setUpInitialView()

        // Read after setUpInitialView, which may change what a subclass gives.
        positiveButton.text = getPositiveButtonText()
        negativeButton.text = getNegativeButtonText()
        getPositiveButtonImage()?.let {
            val image = resources.getIdentifier(it, "drawable", context.packageName)
            positiveButton.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
        }
    }

    open fun getPositiveButtonText(): String? = null

    open fun getNegativeButtonText(): String? = null

    /**
     * The name of the drawable shown on the positive button; null for none.
     */
    open fun getPositiveButtonImage(): String? = null

    /**
     * Wires the buttons to the fragment.
     */
    open fun setUpInitialView() {
        positiveButton.setOnClickListener { parentFragment.onPositiveButtonClicked() }
        negativeButton.setOnClickListener { parentFragment.proceedToNextStep() }
    }

    /**
     * A line that shows the text behind a bullet, bulletGap from it, margin from the left.
     */
    fun createFeatureText(text: CharSequence, bulletGap: Int, margin: Int): TextView {
        val bulleted = SpannableString(text)
        bulleted.setSpan(BulletSpan(bulletGap), 0, bulleted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView = TextView(context)
        textView.text = bulleted
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.leftMargin = margin
        textView.layoutParams = params
        return textView
    }
}
