/*
 * Checks which step the onboarding shows first, depending on the location permission.
 */
package com.allevan.android.goevent.modules.base.onboarding

import android.Manifest

import com.allevan.android.goevent.modules.base.onboarding.step.fragment.FacebookOnboardingStepFragment
import com.allevan.charlestonwinefood.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun startsWithTheLocationStep() {
        val activity = startOnboarding().get()

        // With no permission granted, the location step stays, so its title shows text 106931.
        assertEquals(activity.text(106931), activity.shownText(R.id.onboarding_title))
    }

    @Test
    fun skipsAStepWhosePermissionIsGranted() {
        val activity = startOnboarding(Manifest.permission.ACCESS_FINE_LOCATION).get()

        // With fine location granted, the location step is skipped on attach and the Facebook step
        // replaces it.
        assertTrue(activity.currentPage() is FacebookOnboardingStepFragment)
    }
}
