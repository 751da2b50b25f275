/*
 * Loads the shops for one FID from the web service and shows them in a ListView through
 * ButtonAdapter while a loading dialog is up. onPreExecute shows the dialog. doInBackground calls
 * onProgressUpdate directly, so the getShopsForFID call and the parse into list run on the worker
 * thread. onPostExecute turns each shop into a row map, sets the adapter and dismisses the dialog
 * 500 ms later.
 */
package com.example.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.example.caiyuan.R;
import com.example.model.TB_Food;
import com.example.tool.ButtonAdapter;
import com.example.webservice.WebserviceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopsAT extends ProgressBarAsyncTask {
	private ListView listview;
	private Context context;
	private List<TB_Food> list;
	Dialog dialog;
	/**
	 * Sent as the argument of the getShopsForFID query.
	 */
	private String FID="";

	public ShopsAT(ListView listview, Context context,String FID) {
		this.listview = listview;
		this.context = context;
		this.FID = FID;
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
			map.put("SID", list.get(i).getSID());
			map.put("SName", list.get(i).getSName());
			map.put("SPhone", list.get(i).getSPhone());
			map.put("SAddress", list.get(i).getSAddress());
			map.put("SIntroduction", list.get(i).getSIntroduction());
			meumList.add(map);
		}
		// The from-array names bohao, a key that no row map holds, next to three shop fields; SID
		// and SAddress are kept in each row without being listed.
		ButtonAdapter saItem = new ButtonAdapter(context, meumList,R.layout.shops_item, new String[] {"SName", "SPhone","SIntroduction","bohao"},new int[] {R.id.SName, R.id.SPhone,R.id.SIntroduction,R.id.bohao });
		listview.setAdapter(saItem);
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
			JSONArray jsonObjs = jsonObj.getJSONArray("TB_Food");
			for (int i = 0; i < jsonObjs.length(); i++) {
				// A missing key, or an SID that is not an integer, throws JSONException and ends
				// the loop; the shops read so far are kept.
				JSONObject jsonObj2 = (JSONObject) jsonObjs.opt(i);
				TB_Food obj = new TB_Food();
				obj.setSID(jsonObj2.getInt("SID"));
				obj.setSName(jsonObj2.getString("SName"));
				obj.setSPhone(jsonObj2.getString("SPhone"));
				obj.setSAddress(jsonObj2.getString("SAddress"));
				// An introduction longer than 16 characters is cut to its first 16 characters plus
				// three dots, so a 20-character text becomes 19 characters. Texts of 16 characters
				// or fewer pass unchanged.
				if(jsonObj2.getString("SIntroduction").length()>16){
					obj.setSIntroduction(jsonObj2.getString("SIntroduction").substring(0, 16)+"...");
				}else{
					obj.setSIntroduction(jsonObj2.getString("SIntroduction"));
				}
				list.add(obj);
			}
		} catch (JSONException ex) {
			System.out.println("Jsons parse error !");
			ex.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		String listStr = WebserviceClient.Select("getShopsForFID", this.FID);
		// The list is created before parsing, so onPostExecute gets an empty list when the reply
		// cannot be parsed at all.
		list = new ArrayList<TB_Food>();
		this.parseJsonMulti(listStr);
	}
}
