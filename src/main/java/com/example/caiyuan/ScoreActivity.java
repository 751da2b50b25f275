/*
 * Hosts a fixed results page in a WebView with JavaScript on, and the window progress indicator
 * follows the load. Setup matches ScheduleSearchActivity apart from the layout and the start page.
 * Links stay in this WebView, and a request for the default page loads the start page instead.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ScoreActivity extends ActionBarActivity {
	WebView browser;   
	   @Override
	protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   // Requested before setContentView, as Android requires for window features.
		   getWindow().requestFeature(Window.FEATURE_PROGRESS);  
		    setContentView(R.layout.activity_score);  
		    browser=(WebView)findViewById(R.id.webView2);  
		    browser.getSettings().setJavaScriptEnabled(true); 
		    final Activity activity = this; 
		    browser.setWebChromeClient(new WebChromeClient() { 
	            public void onProgressChanged(WebView view, int progress) { 
	                // Scales 0–100 page progress to the activity's 0–10000 range, so 30 becomes
	                // 3000.
	                activity.setProgress(progress * 100); 
	            } 
		    });
		    browser.setWebViewClient(new WebViewClient() {
		    	public boolean shouldOverrideUrlLoading(WebView view, String url){
                    
		    		if(url.equals("http://jiaowu2.hufe.edu.cn/JWXS/Default.aspx"))
		    		{
		    			url="http://jiaowu2.hufe.edu.cn/JWXS/cjcx/jwxs_cjcx_like.aspx";
		    		}
		    		view.loadUrl(url);
                    return true;
                    }
                    });
		    browser.loadUrl("http://jiaowu2.hufe.edu.cn/JWXS/cjcx/jwxs_cjcx_like.aspx");
		    
		} 
		    
		}
