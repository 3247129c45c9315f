/*
 * Drives the onboarding activity under Robolectric to the Facebook step and checks its wording,
 * the not-now path and the connect path. Each test starts a fresh activity, acts through the
 * shared click helper, and reads the result from currentPage and from the share-favorites flag in
 * the "goevent" secure preferences.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.Manifest
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.LinearLayout
import android.widget.TextView

import com.allevan.android.goevent.goframework.facebook.GOFacebook
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.modules.base.onboarding.OnboardingActivity
import com.allevan.android.goevent.modules.base.onboarding.click
import com.allevan.android.goevent.modules.base.onboarding.currentPage
import com.allevan.android.goevent.modules.base.onboarding.shownText
import com.allevan.android.goevent.modules.base.onboarding.startOnboarding
import com.allevan.android.goevent.modules.base.onboarding.text
import com.allevan.android.goevent.modules.base.onboarding.privacy.PrivacyWebFragment
import com.allevan.charlestonwinefood.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in stand-in's session lasts for the process (each test class has its own): the test
 * that connects runs last, by its name.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FacebookOnboardingStepFragmentTest {

    /**
     * Passes the location permission to startOnboarding, and the tests treat the page this opens
     * as the Facebook step; the connect test calls it a second time to see where a fresh start
     * lands.
     */
    private fun startAtFacebookStep() = startOnboarding(Manifest.permission.ACCESS_FINE_LOCATION).get()

    /**
     * Reads with a default of false, so a key that was never written reads the same as sharing
     * turned off.
     */
    private fun sharingStored(activity: OnboardingActivity) =
            SecureSharedPreferences("goevent", activity).getBoolean(GOUtils.getShareFavoritesKey(), false)

    /**
     * Under name order (n, s, w) this runs first, before any sign-in exists.
     */
    @Test
    fun notNowSkipsTheStepAndStoresNothing() {
        val activity = startAtFacebookStep()
        activity.click(R.id.onboarding_negative_button)

        assertTrue(activity.currentPage() is PrivacyWebFragment)
        assertFalse(sharingStored(activity))
    }

    @Test
    fun showsOneBulletedLinePerActiveFeature() {
        val activity = startAtFacebookStep()
        assertEquals(activity.text(106905), activity.shownText(R.id.onboarding_title))

        val lines = activity.findViewById<LinearLayout>(R.id.onboarding_body_container)
        // The test expects one body line per active feature, two here. Only the first is checked
        // for a single BulletSpan over its whole text; the second is compared by text alone.
        assertEquals(2, lines.childCount)
        val first = (lines.getChildAt(0) as TextView).text as Spanned
        assertEquals(activity.text(106906), first.toString())
        assertEquals(1, first.getSpans(0, first.length, BulletSpan::class.java).size)
        assertEquals(activity.text(106907), (lines.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun whenConnectedSharingIsOnThePrivacyPageShowsAndTheStepIsSkippedNextTime() {
        val activity = startAtFacebookStep()
        activity.click(R.id.onboarding_positive_button)

        assertTrue(GOFacebook.isConnected())
        assertTrue(sharingStored(activity))
        assertTrue(activity.currentPage() is PrivacyWebFragment)
        // A second start after connecting lands straight on the privacy page, so the Facebook step
        // is skipped once connected with sharing stored.
        assertTrue(startAtFacebookStep().currentPage() is PrivacyWebFragment)
    }
}
