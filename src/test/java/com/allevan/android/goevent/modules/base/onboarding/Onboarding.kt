/*
 * Holds test helpers that start OnboardingActivity under Robolectric and drive or read what it
 * shows. startOnboarding grants the permissions before the activity is built, so a step whose
 * permission is already given is skipped during setup. click and answer idle the main looper
 * afterwards, so that the fragment transactions they cause have run before the test looks.
 */
package com.allevan.android.goevent.modules.base.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.charlestonwinefood.R

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as its launcher does, with these permissions already granted. */
fun startOnboarding(vararg granted: String): ActivityController<OnboardingActivity> {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
    // setup drives the activity through create, start and resume to visible.
    return Robolectric.buildActivity(OnboardingActivity::class.java).setup()
}

fun OnboardingActivity.currentPage(): Fragment? = supportFragmentManager.findFragmentById(R.id.onboarding_container)

fun OnboardingActivity.text(id: Int): String = GOTextManager.from(this).getString(id)

fun OnboardingActivity.shownText(viewId: Int): String = findViewById<TextView>(viewId).text.toString()

fun OnboardingActivity.click(viewId: Int) {
    findViewById<View>(viewId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Gives the system's answer to the last permission request. */
fun OnboardingActivity.answer(result: Int) {
    val request = shadowOf(this).lastRequestedPermission
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    shadowOf(Looper.getMainLooper()).idle()
}
