/*
 * Loads the message list for one category from the web service and shows it in a ListView while a
 * loading dialog is up. onPreExecute shows the dialog. doInBackground calls onProgressUpdate
 * directly, so the SelectMessage call and the JSON parsing run on the worker thread and fill list.
 * onPostExecute then turns list into rows for a SimpleAdapter and dismisses the dialog half a
 * second later. The list field is the only state handed from the worker step to the UI step.
 */
package com.example.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.caiyuan.R;
import com.example.model.TB_Message;
import com.example.webservice.WebserviceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckMessageAT extends ProgressBarAsyncTask {
	private ListView listview;
	private Context context;
	private List<TB_Message> list;
	Dialog dialog;
	/**
	 * Sent unchanged as the argument of the SelectMessage query.
	 */
	private String type="";//信息栏目标示

	public CheckMessageAT(ListView listview, Context context,String type) {
		this.listview = listview;
		this.context = context;
		this.type=type;
		dialog = new Dialog(context, R.style.MyDialogStyle);
	}

	@Override
	protected Object doInBackground(Object... params) {
		onProgressUpdate();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		System.out.println("异步操作执行结束");
		ArrayList<HashMap<String, Object>> meumList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("mtitle", list.get(i).getMTitle());
			map.put("mdate", list.get(i).getMDate());
			// MID is stored in each row map, but only the three keys in the from-array are drawn.
			map.put("mnumber", "人气:" + list.get(i).getMCheckNumber());
			map.put("MID", list.get(i).getMID());
			meumList.add(map);
		}
		SimpleAdapter saItem = new SimpleAdapter(context, meumList,R.layout.message_item, new String[] {"mtitle", "mdate","mnumber"},new int[] {R.id.mtitle, R.id.mdate,R.id.mnumber });
		listview.setAdapter(saItem);
		// The Handler is created here on the UI thread, so the dismiss also runs there, 500 ms
		// after the adapter is set.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		}, 500);
	}

	@Override
	protected void onPreExecute() {
		System.out.println("开始执行异步线程");
		dialog.setContentView(R.layout.loading); // loading为加载时显示图像（动画）
		dialog.show();
	}

	private void parseJsonMulti(String strResult) {
		try {
			JSONObject jsonObj = new JSONObject(strResult);
			JSONArray jsonObjs = jsonObj.getJSONArray("TB_Message");
			for (int i = 0; i < jsonObjs.length(); i++) {
				// Each entry must carry all five keys. A missing key or a wrong type throws
				// JSONException, which ends the loop and keeps the entries already added to list.
				JSONObject jsonObj2 = (JSONObject) jsonObjs.opt(i);
				TB_Message obj = new TB_Message();
				obj.setMID(jsonObj2.getInt("MID"));
				obj.setMTitle(jsonObj2.getString("MTitle"));
				obj.setMType(jsonObj2.getInt("MType"));
				obj.setMCheckNumber(jsonObj2.getInt("MCheckNumber"));
				obj.setMDate(jsonObj2.getString("MStringDate"));
				list.add(obj);
			}
		} catch (JSONException ex) {
			System.out.println("Jsons parse error !");
			ex.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		String listStr = WebserviceClient.Select("SelectMessage", this.type);
		// The list is created before parsing, so onPostExecute gets an empty or partial list
		// rather than null when the reply cannot be parsed.
		list = new ArrayList<TB_Message>();
		this.parseJsonMulti(listStr);
	}
}
