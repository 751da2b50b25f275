/*
 * Lets SimpleAdapter bind each row first, then gives that row's bohao button a click listener. The
 * listener opens the dialer with the row's SPhone value. Bound text reaches only the views that
 * are not buttons.
 */
package com.example.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.caiyuan.R;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter whose rows each have a bohao button that dials the row's SPhone.
 */
public class ButtonAdapter extends SimpleAdapter {
	private Context context;
	private List<? extends Map<String, ?>> data;

	public ButtonAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The phone is read each time a view is bound, so a recycled view's old listener is
		// replaced with one for the current row. A row without SPhone dials "tel:null".
		final Object phone = data.get(position).get("SPhone");
		view.findViewById(R.id.bohao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		});
		return view;
	}

	// The button has no value in the rows, so it keeps its word.
	@Override
	public void setViewText(TextView v, String text) {
		if (!(v instanceof Button)) {
			super.setViewText(v, text);
		}
	}
}
