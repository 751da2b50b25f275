/*
 * Shows a fixed menu of four titles in a ListView. It keeps the inherited doInBackground, so no
 * data is fetched. onPostExecute takes the NewStrategy objects from getData, maps each title into
 * a row through getItems, and binds the title key to R.id.title with a SimpleAdapter. No loading
 * dialog is used.
 */
package com.example.asynctask;

import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.caiyuan.R;
import com.example.model.NewStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QingZhiXieAT extends ProgressBarAsyncTask {
	private ListView listview;
	private Context context;

	public QingZhiXieAT(ListView listview, Context context) {
		this.listview = listview;
		this.context = context;
	}

	// 在doInBackground执行完毕后被UI线程回调的函数
	@Override
	protected void onPostExecute(Object result) {
		System.out.println("异步操作执行结束");
		ArrayList<HashMap<String, Object>> items = this.getItems();
		SimpleAdapter adapter = new SimpleAdapter(context, items,
				R.layout.new_strategy_item, new String[] { "title" },
				new int[] { R.id.title });
		listview.setAdapter(adapter);
	}

	// 在doInBackground执行前被UI线程回调的函数
	@Override
	protected void onPreExecute() {
		System.out.println("开始执行异步线程");
	}
	
	private ArrayList<HashMap<String, Object>> getItems() {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		// Rows follow the order in which getData adds the entries.
		List<NewStrategy> list = getData();
		for (int i = 0; i < list.size(); i++) {
			NewStrategy obj = list.get(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", obj.getTitle());
			items.add(map);
		}
		return items;
	}

	private List<NewStrategy> getData() {
		List<NewStrategy> list = new ArrayList<NewStrategy>();
		NewStrategy obj1 = new NewStrategy();
		obj1.setTitle("院及各系学生会信息");
		list.add(obj1);
		NewStrategy obj2 = new NewStrategy();
		obj2.setTitle("社团信息");
		list.add(obj2);
		NewStrategy obj3 = new NewStrategy();
		obj3.setTitle("失物招领平台");
		list.add(obj3);
		NewStrategy obj4 = new NewStrategy();
		obj4.setTitle("学生会及社团报名");
		// Only the fourth entry sets a detail text, and getItems never reads it.
		obj4.setDetailed("");
		list.add(obj4);
		return list;
	}
}
