package com.allevan.android.goevent.modules.base.onboarding.privacy

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.web.WebContentFragment
import com.allevan.charlestonwinefood.R

/**
 * Fragment to display privacy policy in a Web view.
 *
 * Use the [PrivacyWebFragment.newInstance] factory method to create an instance of this fragment.
 */

class PrivacyWebFragment : WebContentFragment() {

    override fun getWebContent(): String? {

        val privacyPage = "105"

        return if (privacyPage.isEmpty()) {
            "<h3 style=\"text-align: center;\"><span style=\"color: #ffffff;\">An error happened while loading the privacy policies</span></h3>"
        } else {
            // privacyPage must hold a decimal number, because toInt() throws NumberFormatException
            // otherwise. An empty value shows the inline error page instead.
            GOTextManager.from(context).getString(privacyPage.toInt(), 4, context)
        }
    }

    override fun getBackgroundColor(): String {
        return "transparent"
    }

    override fun getTextColor(): String {
        return "white"
    }

    override fun onWebContentPrepared(webContent: String) {
        // Does nothing while the fragment has no view, so content prepared before onCreateView or
        // after onDestroyView is dropped.
        view?.let {
            val webview = it.findViewById<WebView>(R.id.web_view)
            webview.clearView()
            super.onWebContentPrepared(webContent)
            webview.reload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment PrivacyWebFragment.
         */
        fun newInstance(): PrivacyWebFragment {
            val extras = Bundle()
            // The transparent background name matches getBackgroundColor, so the page and its host
            // both stay see-through.
            extras.putString(ARGS_BACKGROUND_CUSTOM_NAME, "transparent")
            extras.putInt(ARGS_WEBVIEW_SCROLLBAR_TYPE, View.SCROLLBARS_INSIDE_OVERLAY)

            val fragment = PrivacyWebFragment()
            fragment.arguments = extras
            return fragment
        }
    }
}
