/*
 * Shows a list loaded in the background by CheckMessageAT and opens MessageDetailsActivity for the
 * row tapped. onCreate builds a filter string from the intent's "type" extra and its optional
 * "GID" extra. It passes that string and the ListView to CheckMessageAT, then sends the tapped
 * row's MID on to the details screen.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.asynctask.CheckMessageAT;
import com.example.model.TB_Message;

import java.util.HashMap;
import java.util.List;

public class CheckMessageActivity extends Activity {
	
	List<TB_Message> list;
    ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_message);
		listview=(ListView)findViewById(R.id.listMessage);
		String type=getIntent().getStringExtra("type");
		// 0 is the default when no GID extra was sent and means no group is added. For example,
		// type "1" with GID 7 gives "1,7".
		int gid=getIntent().getIntExtra("GID", 0);
		if(gid!=0)
		{
			type+=","+gid;
		}
        CheckMessageAT asyncTaskThread=new CheckMessageAT(listview, this, type);
    	asyncTaskThread.execute(1000);    	
    	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Rows must be HashMaps that hold a MID key. Adding "" turns any value into a
				// string, so Integer 12 becomes "12".
				@SuppressWarnings("unchecked")
				HashMap<String, Object> selectItem = (HashMap<String, Object>) parent.getItemAtPosition(position);

				Intent i = new Intent(CheckMessageActivity.this,MessageDetailsActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("MID", selectItem.get("MID")+"");
				i.putExtras(bundle);
				startActivity(i);
			}
		});
	}
}
