/*
 * Base AsyncTask for the list loaders. By default the background step only publishes an empty
 * progress update, which the empty onProgressUpdate ignores, and the pre and post hooks only log.
 */
package com.example.asynctask;

import android.os.AsyncTask;

public class ProgressBarAsyncTask extends AsyncTask<Object,Object,Object>{

	@Override
	protected Object doInBackground(Object... params) {
		publishProgress();
		return null;
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		
	}
	
	//在doInBackground执行完毕后被UI线程回调的函数
	@Override
	protected void onPostExecute(Object result) {
		System.out.println("异步操作执行结束");
	}
	//在doInBackground执行前被UI线程回调的函数
	@Override
	protected void onPreExecute() {
		System.out.println("开始执行异步线程");
	}
}
