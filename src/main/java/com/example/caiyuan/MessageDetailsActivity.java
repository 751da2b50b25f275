/*
 * Displays one server page in a WebView for the MID passed in the intent, with a progress bar that
 * follows the load. The address is built from WebserviceClient.server() and the MID, and
 * ProgressChromeClient feeds load progress into the bar.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.webservice.WebserviceClient;

public class MessageDetailsActivity extends Activity {

	ProgressBar pb;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_details);
		// If no MID extra was sent this is null, and the query string then ends in "id=null".
		String MID=getIntent().getStringExtra("MID");
		pb=(ProgressBar)findViewById(R.id.pb);
		pb.setMax(100);
		WebView webview = (WebView)findViewById(R.id.webview);
	    webview.getSettings().setJavaScriptEnabled(true);
	    webview.setWebChromeClient(new ProgressChromeClient());
	    webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	    webview.loadUrl(WebserviceClient.server()+"/UI/Message.aspx?id="+MID);
	    
	}
	// Drives the progress bar as the page loads.
	private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view,int newProgress) {
        	pb.setProgress(newProgress);
        	// GONE takes the bar out of the layout once loading is complete. Nothing in this class
        	// shows it again.
        	if(newProgress==100)
        	{
        		pb.setVisibility(View.GONE);
        	}
        	super.onProgressChanged(view, newProgress);
        }
    }
}
