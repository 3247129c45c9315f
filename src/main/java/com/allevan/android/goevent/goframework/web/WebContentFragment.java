/*
 * Builds an HTML page from a subclass's body and colours and loads it into the WebView inflated
 * from web_content. onCreateView applies the optional arguments to the WebView. onViewCreated
 * wraps the body in styled html and body elements and hands the page to onWebContentPrepared. That
 * method finds the WebView again through getView, which needs the fragment's view to exist, as it
 * does by onViewCreated.
 */
package com.allevan.android.goevent.goframework.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.allevan.charlestonwinefood.R;

/**
 * Shows an HTML body in a WebView. The arguments set the WebView's background and scroll bar
 * style; subclasses give the body and its colours.
 */
public abstract class WebContentFragment extends Fragment {

    public static final String ARGS_BACKGROUND_CUSTOM_NAME = "com.allevan.android.goevent.activity.BACKGROUND_CUSTOM_NAME";
    public static final String ARGS_WEBVIEW_SCROLLBAR_TYPE = "com.allevan.android.goevent.extra.ARGS_WEBVIEW_SCROLLBAR_TYPE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_content, container, false);
        WebView webView = view.findViewById(R.id.web_view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the value "transparent" changes the background; any other value, or none, keeps
            // the layout's background.
            if ("transparent".equals(arguments.getString(ARGS_BACKGROUND_CUSTOM_NAME))) {
                webView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Without a scrollbar-type argument, the WebView keeps its current style.
            webView.setScrollBarStyle(arguments.getInt(ARGS_WEBVIEW_SCROLLBAR_TYPE, webView.getScrollBarStyle()));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the default colours, the body gets the style "background-color: white; color:
        // black;".
        onWebContentPrepared("<html><body style=\"background-color: " + getBackgroundColor()
                + "; color: " + getTextColor() + ";\">" + getWebContent() + "</body></html>");
    }

    public abstract String getWebContent();

    public String getBackgroundColor() {
        return "white";
    }

    public String getTextColor() {
        return "black";
    }

    /**
     * Loads the prepared page into the WebView.
     */
    public void onWebContentPrepared(String webContent) {
        WebView webView = getView().findViewById(R.id.web_view);
        webView.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }
}
