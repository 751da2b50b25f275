/*
 * Shows a fixed web page in a WebView with JavaScript on, and the window progress indicator
 * follows the load. Every navigation stays in this same WebView. A request for one particular
 * default page is replaced by the start page.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ScheduleSearchActivity extends ActionBarActivity {
	WebView browser;   
	   @Override
	protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
	        // Window features must be requested before setContentView, or Android throws.
	        getWindow().requestFeature(Window.FEATURE_PROGRESS);  

		    setContentView(R.layout.activity_schedule_search);  
		    browser=(WebView)findViewById(R.id.webView1);  
		    browser.getSettings().setJavaScriptEnabled(true); 
		    final Activity activity = this; 
		    browser.setWebChromeClient(new WebChromeClient() { 
	            public void onProgressChanged(WebView view, int progress) { 
	                // Activity progress runs from 0 to 10000, while WebView reports 0 to 100, so
	                // 50 becomes 5000.
	                activity.setProgress(progress * 100); 
	            } 
		    });
		    browser.setWebViewClient(new WebViewClient() {
		    	public boolean shouldOverrideUrlLoading(WebView view, String url){
                    
		    		// Each requested URL is printed to standard error. If it matches the default
		    		// page, the start page is loaded in its place.
		    		System.err.println(url);
		    		if(url.equals("http://jiaowu2.hufe.edu.cn/JWXS/Default.aspx"))
		    		{
		    			url="http://jiaowu2.hufe.edu.cn/JWXS/pkgl/XsKB_List.aspx";
		    		}
		    		// Loading the URL here and returning true keeps the navigation inside this
		    		// WebView.
		    		view.loadUrl(url);
                    return true;
                    }
                    });
		    
		    browser.loadUrl("http://jiaowu2.hufe.edu.cn/JWXS/pkgl/XsKB_List.aspx");
		    
		} 
		    
		 
}
