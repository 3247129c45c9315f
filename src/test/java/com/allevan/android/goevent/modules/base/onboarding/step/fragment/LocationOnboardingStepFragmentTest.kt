/*
 * Exercises the location step of onboarding under Robolectric: its wording and icon, the
 * permission request it makes, and where each answer leads. Tests click the step's buttons and
 * feed permission results through the answer helper. They steer Robolectric's rationale and grant
 * shadows, then inspect the current page, the never-ask-again flag in the "goevent" secure
 * preferences and any started activity. Preferences persist within a test, so the refusal test
 * starts a second activity in the state the first one left.
 */
package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.goframework.util.PermissionHelper
import com.allevan.android.goevent.modules.base.onboarding.OnboardingActivity
import com.allevan.android.goevent.modules.base.onboarding.answer
import com.allevan.android.goevent.modules.base.onboarding.click
import com.allevan.android.goevent.modules.base.onboarding.currentPage
import com.allevan.android.goevent.modules.base.onboarding.shownText
import com.allevan.android.goevent.modules.base.onboarding.startOnboarding
import com.allevan.android.goevent.modules.base.onboarding.text
import com.allevan.charlestonwinefood.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationOnboardingStepFragmentTest {

    private val location = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * A missing key reads as false, the same as a flag that was never stored.
     */
    private fun neverAskAgainStored(activity: OnboardingActivity) =
            SecureSharedPreferences("goevent", activity).getBoolean(GOUtils.getLocationNeverAskAgain(), false)

    @Test
    fun allowingLocationShowsTheNextStep() {
        val activity = startOnboarding().get()
        assertEquals(activity.text(106934), activity.shownText(R.id.onboarding_body))
        assertEquals(activity.text(108005), activity.shownText(R.id.onboarding_positive_button))
        assertEquals(activity.text(108007), activity.shownText(R.id.onboarding_negative_button))
        // compoundDrawables[0] is the left drawable, so the allow button must carry an icon before
        // its text.
        assertNotNull(activity.findViewById<Button>(R.id.onboarding_positive_button).compoundDrawables[0])

        activity.click(R.id.onboarding_positive_button)
        assertEquals(location, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // The grant goes on the application shadow before answering, so any permission check made
        // while the answer is handled sees location as granted.
        shadowOf(activity.application).grantPermissions(location)
        activity.answer(PackageManager.PERMISSION_GRANTED)

        assertTrue(activity.currentPage() is FacebookOnboardingStepFragment)
    }

    @Test
    fun refusalStoresNeverAskAgainOnlyWhenNoRationaleIsLeft() {
        val withRationale = startOnboarding().get()
        withRationale.click(R.id.onboarding_positive_button)
        // A denial with the rationale flag true means Android still lets the app ask again. The
        // never-ask-again flag must therefore stay unset, and the flow simply moves on.
        shadowOf(withRationale.packageManager).setShouldShowRequestPermissionRationale(location, true)
        withRationale.answer(PackageManager.PERMISSION_DENIED)
        assertFalse(neverAskAgainStored(withRationale))
        assertTrue(withRationale.currentPage() is FacebookOnboardingStepFragment)

        val neverAskAgain = startOnboarding().get()
        // Still due from above: the step asks with its explanation wording.
        assertEquals(neverAskAgain.text(108006), neverAskAgain.shownText(R.id.onboarding_positive_button))
        // A rationale of false after a denial is how a permanent refusal looks, so this time the
        // flag is stored, yet the page still advances to the Facebook step.
        shadowOf(neverAskAgain.packageManager).setShouldShowRequestPermissionRationale(location, false)
        neverAskAgain.click(R.id.onboarding_positive_button)
        neverAskAgain.answer(PackageManager.PERMISSION_DENIED)
        assertTrue(neverAskAgainStored(neverAskAgain))
        assertTrue(neverAskAgain.currentPage() is FacebookOnboardingStepFragment)
    }

    @Test
    fun afterNeverAskAgainARefusalOpensTheAppSettings() {
        // Storing the flag before the start puts the step into its settings mode, which has its
        // own title, body and button texts.
        SecureSharedPreferences("goevent", RuntimeEnvironment.getApplication()).edit()
                .putBoolean(GOUtils.getLocationNeverAskAgain(), true).apply()
        val controller = startOnboarding()
        val activity = controller.get()
        assertEquals(activity.text(106932), activity.shownText(R.id.onboarding_title))
        assertEquals(activity.text(106935), activity.shownText(R.id.onboarding_body))
        assertEquals(activity.text(108006), activity.shownText(R.id.onboarding_positive_button))

        activity.click(R.id.onboarding_positive_button)
        activity.answer(PackageManager.PERMISSION_DENIED)
        // The refusal sends the user to this app's details page in system settings through a
        // package: URI, and the step stays shown while they are away.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        assertTrue(activity.currentPage() is LocationOnboardingStepFragment)

        // Running the lifecycle back to resumed stands for returning from settings, and only then
        // does the flow advance.
        controller.pause().stop().restart().start().resume()
        assertTrue(activity.currentPage() is FacebookOnboardingStepFragment)
    }

    @Test
    fun notNowSkipsTheStep() {
        val activity = startOnboarding().get()
        activity.click(R.id.onboarding_negative_button)

        assertTrue(activity.currentPage() is FacebookOnboardingStepFragment)
    }

    @Test
    fun theShownStepComesBackWhenTheActivityIsRecreated() {
        val controller = startOnboarding()
        // recreate rebuilds the activity from saved state, and the shown step must be the same
        // before and after a not-now.
        assertTrue(controller.recreate().get().currentPage() is LocationOnboardingStepFragment)

        controller.get().click(R.id.onboarding_negative_button)
        assertTrue(controller.recreate().get().currentPage() is FacebookOnboardingStepFragment)
    }

    @Test
    fun asADialogWithAListenerItClosesAndTheListenerGetsTheAnswer() {
        val activity = startOnboarding().get()
        var refused = false
        // The listener overrides only the refusal callback, for the LOCATION code, and the step is
        // shown as a dialog rather than as a page.
        val step = LocationOnboardingStepFragment(object : PermissionHelper.SimpleRequestPermissionListener(PermissionHelper.PermissionCode.LOCATION) {
            override fun onRequestPermissionsRefused(requestCode: Int, allPermissions: Array<String>, grantResults: IntArray) {
                refused = true
            }
        })
        step.show(activity.supportFragmentManager, "location")
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before it is clicked; the second idle lets the dismissal complete.
        shadowOf(Looper.getMainLooper()).idle()
        step.requireDialog().findViewById<View>(R.id.onboarding_positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(step.isAdded)

        // The result is delivered to the activity after the dialog is gone, yet it still reaches
        // the listener.
        activity.answer(PackageManager.PERMISSION_DENIED)
        assertTrue(refused)
    }
}
