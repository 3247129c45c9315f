/*
 * Checks that skipping the Facebook step leads to the privacy page, and what that page holds.
 */
package com.allevan.android.goevent.modules.base.onboarding

import android.Manifest
import android.webkit.WebView

import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.charlestonwinefood.R

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyWebFragmentTest {

    @Test
    fun showsThePrivacyPolicyAfterTheSteps() {
        val activity = startOnboarding(Manifest.permission.ACCESS_FINE_LOCATION).get()
        // With location granted, the Facebook step is shown; its negative button moves on.
        activity.click(R.id.onboarding_negative_button)

        val page = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains(GOTextManager.from(activity).getString(105, 4, activity)))
        // This style means the privacy fragment ran with a transparent background and white text.
        assertTrue(page.contains("background-color: transparent; color: white;"))
    }
}
