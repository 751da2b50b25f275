/*
 * Loads messages and message groups from the web service and shows them as one sectioned list,
 * with each group name followed by its messages. Both Select calls and both parses run on the
 * worker thread through the direct onProgressUpdate call, filling list and listgroup. On the UI
 * thread, setData merges them into mylist and splitList, MyAdapter receives both, and the loading
 * dialog is dismissed 500 ms later. setData appends to the two fields, so it relies on running
 * once per instance, which the single execution of an AsyncTask gives.
 */
package com.example.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.example.caiyuan.R;
import com.example.model.TB_Message;
import com.example.model.TB_MessageGroup;
import com.example.tool.MyAdapter;
import com.example.webservice.WebserviceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartListAT extends ProgressBarAsyncTask {
	private ListView listview;
	private Context context;
	private List<TB_Message> list;
	private List<TB_MessageGroup> listgroup;
	/**
	 * Every displayed row, headers and messages alike, in display order.
	 */
	private List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();
	/**
	 * Only the header rows, holding the same map objects that sit in mylist.
	 */
	private List<Map<String, Object>> splitList = new ArrayList<Map<String, Object>>();
	Dialog dialog;

	public PartListAT(ListView listview, Context context) {
		this.listview = listview;
		this.context = context;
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
		this.setData();
		MyAdapter adapter = new MyAdapter(context, mylist, splitList);
		listview.setAdapter(adapter);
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
				JSONObject jsonObj2 = (JSONObject) jsonObjs.opt(i);
				TB_Message obj = new TB_Message();
				obj.setMID(jsonObj2.getInt("MID"));
				obj.setMTitle(jsonObj2.getString("MTitle"));
				obj.setMType(jsonObj2.getInt("MType"));
				// MGID is read here because setData uses it to place each message under the group
				// with the same MGID.
				obj.setMGID(jsonObj2.getInt("MGID"));
				obj.setMCheckNumber(jsonObj2.getInt("MCheckNumber"));
				obj.setMDate(jsonObj2.getString("MStringDate"));
				list.add(obj);
			}
		} catch (JSONException ex) {
			System.out.println("Jsons parse error !");
			ex.printStackTrace();
		}
	}

	private void parseJsonMultiGroup(String strResult) {
		try {
			JSONObject jsonObj = new JSONObject(strResult);
			JSONArray jsonObjs = jsonObj.getJSONArray("TB_MessageGroup");
			for (int i = 0; i < jsonObjs.length(); i++) {
				JSONObject jsonObj2 = (JSONObject) jsonObjs.opt(i);
				TB_MessageGroup obj = new TB_MessageGroup();
				obj.setMGID(jsonObj2.getInt("MGID"));
				obj.setMGName(jsonObj2.getString("MGName"));
				listgroup.add(obj);
			}
		} catch (JSONException ex) {
			System.out.println("Jsons parse error !");
			ex.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		// Messages are always requested with the fixed argument "7", and groups with an empty
		// argument.
		String listStr = WebserviceClient
				.Select("SelectMessage", "7");
		String GroupStr=WebserviceClient.Select("SelectMessageGroup", "");
		list = new ArrayList<TB_Message>();
		listgroup=new ArrayList<TB_MessageGroup>();
		this.parseJsonMulti(listStr);
		this.parseJsonMultiGroup(GroupStr);
	}

	private void setData() {
		System.err.println(listgroup.size());
		// Example: groups A (MGID 1) and B (MGID 2) with messages m1 (MGID 2) and m2 (MGID 1) give
		// mylist [A, m2, B, m1] and splitList [A, B]. A message whose MGID matches no group is
		// left out, and a message matching two groups appears under both.
		for (int i = 0; i < listgroup.size(); i++) {
			Map<String, Object> mp = new HashMap<String, Object>();
			mp.put("mtitle", listgroup.get(i).getMGName());
			// Headers carry an empty date and count, so they fill the same three keys as message
			// rows.
			mp.put("mdate", "");
			mp.put("mnumber", "");
			this.mylist.add(mp);
			this.splitList.add(mp);
			for(int j=0;j<list.size();j++){
				if(listgroup.get(i).getMGID()==list.get(j).getMGID()){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("mtitle", list.get(j).getMTitle());
					map.put("mdate", list.get(j).getMDate());
					map.put("mnumber", "人气:" + list.get(j).getMCheckNumber());
					map.put("MID", list.get(j).getMID());
					this.mylist.add(map);
				}
			}
		}
	}
}
