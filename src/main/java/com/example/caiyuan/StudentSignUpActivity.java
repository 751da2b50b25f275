/*
 * Shows the server's application form in a WebView created in code instead of from a layout. The
 * window progress indicator follows the load.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.webservice.WebserviceClient;

public class StudentSignUpActivity extends Activity {
	private WebView webview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the setContentView at the end of onCreate, or Android rejects the
		// feature request.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		webview = new WebView(this);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(WebserviceClient.server()+"/UI/ApplicationForm.aspx");
		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		
	    final Activity activity = this;  
		
		webview.setWebChromeClient(new WebChromeClient() { 
	            public void onProgressChanged(WebView view, int progress) { 
	                // Converts WebView's 0–100 progress to the activity's 0–10000 scale.
	                activity.setProgress(progress * 100); 
	                
	            } 
	        });
		
		setContentView(webview);
	}
}
