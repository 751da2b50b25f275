/*
 * Fetches groups from the web service and lists their names in a ListView behind a loading dialog.
 * The caller must pass a String as the first execute argument. doInBackground forwards it to
 * onProgressUpdate, which runs on the worker thread, sends it to the SelectGroup query and parses
 * the reply into list. onPostExecute then builds one row map per group, sets the adapter and
 * dismisses the dialog 500 ms later.
 */
package com.example.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.caiyuan.R;
import com.example.model.TB_Group;
import com.example.webservice.WebserviceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityInfoAT extends ProgressBarAsyncTask {
	private ListView listview;
	private Context context;
	private List<TB_Group> list;
	Dialog dialog;

	public CommunityInfoAT(ListView listview, Context context) {
		this.listview = listview;
		this.context = context;
		dialog = new Dialog(context, R.style.MyDialogStyle);
	}

	@Override
	protected Object doInBackground(Object... params) {
		System.err.println(params[0]);
		// With no execute argument, params[0] throws ArrayIndexOutOfBoundsException, and a value
		// that is not a String fails the cast in onProgressUpdate.
		onProgressUpdate(params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		System.out.println("异步操作执行结束");
		ArrayList<HashMap<String, Object>> meumList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The image, GID and description are stored in every row, but the adapter binds only
			// lvw_custom_name to R.id.title.
			map.put("lvw_custom_img", R.drawable.logo);
			map.put("GID", list.get(i).getGID());
			map.put("lvw_custom_name", list.get(i).getGName());
			map.put("lvw_custom_description", list.get(i).getRemark());
			meumList.add(map);
		}
		SimpleAdapter saItem = new SimpleAdapter(context, meumList,
				R.layout.new_strategy_item, new String[] { "lvw_custom_name" },
				new int[] { R.id.title });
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
			JSONArray jsonObjs = jsonObj.getJSONArray("TB_Group");
			for (int i = 0; i < jsonObjs.length(); i++) {
				// A missing key such as Explain, or a GID or GType that is not an integer, throws
				// JSONException and stops parsing; the groups read so far are kept.
				JSONObject jsonObj2 = (JSONObject) jsonObjs.opt(i);
				TB_Group obj = new TB_Group();
				obj.setGID(jsonObj2.getInt("GID"));
				obj.setGName(jsonObj2.getString("GName"));
				obj.setGType(jsonObj2.getInt("GType"));
				obj.setExplain(jsonObj2.getString("Explain"));
				obj.setRemark(jsonObj2.getString("Remark"));
				list.add(obj);
			}
		} catch (JSONException ex) {
			System.out.println("Jsons parse error !");
			ex.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		String listStr = WebserviceClient.Select("SelectGroup",(String)values[0]);
		// The list is created before parsing, so onPostExecute has a list to read, which is empty
		// if the reply could not be parsed at all.
		list = new ArrayList<TB_Group>();
		this.parseJsonMulti(listStr);
	}
}
