/*
 * Serves a list of row maps to a ListView using two layouts. A row whose map also appears in
 * splitList (compared with equals) uses message_group_item and shows only mtitle. Every other row
 * uses message_item and also shows mdate and mnumber. Header rows report themselves disabled, so
 * taps reach only message rows.
 */
package com.example.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.caiyuan.R;

import java.util.List;
import java.util.Map;

/**
 * Lists rows, drawing each row that is also in splitList as a group header that can't be tapped,
 * and every other row as a message.
 */
public class MyAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> list;
	private List<Map<String, Object>> splitList;

	public MyAdapter(Context context, List<Map<String, Object>> list, List<Map<String, Object>> splitList) {
		this.context = context;
		this.list = list;
		this.splitList = splitList;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Declaring two types keeps the ListView from handing a header view back for a message row.
	 * This matters because getView reuses convertView without checking its layout.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// contains compares with Map.equals and scans the whole splitList on every call. A message
		// row whose keys and values equal a header's would also count as a header.
		return splitList.contains(list.get(position)) ? 1 : 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map<String, Object> row = list.get(position);
		boolean header = getItemViewType(position) == 1;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(header ? R.layout.message_group_item : R.layout.message_item, parent, false);
		}
		((TextView) view.findViewById(R.id.mtitle)).setText((String) row.get("mtitle"));
		if (!header) {
			((TextView) view.findViewById(R.id.mdate)).setText((String) row.get("mdate"));
			((TextView) view.findViewById(R.id.mnumber)).setText((String) row.get("mnumber"));
		}
		return view;
	}
}
