/*
 * Lists groups fetched in the background by CommunityInfoAT for the category in the "GType" extra,
 * and opens CheckMessageActivity for the group tapped. The GType string goes straight to execute.
 * The tapped row's GID is forwarded with type "1", which CheckMessageActivity joins into a
 * "1,<GID>" filter.
 */
package com.example.caiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.asynctask.CommunityInfoAT;
import com.example.model.TB_Group;

import java.util.HashMap;
import java.util.List;

public class CommunityInfoActivity extends Activity {

	List<TB_Group> list;
    ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_info);
		listview=(ListView)findViewById(R.id.communitylist);
        CommunityInfoAT asyncTaskThread=new CommunityInfoAT(listview, this);
    	asyncTaskThread.execute(getIntent().getStringExtra("GType"));  
    	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> selectItem = (HashMap<String, Object>) parent.getItemAtPosition(position);

				Intent i = new Intent(CommunityInfoActivity.this,CheckMessageActivity.class);
				Bundle bundle=new Bundle();
				// The cast needs GID to be stored as an Integer. A missing key unboxes null and
				// throws a NullPointerException.
				bundle.putInt("GID", (Integer) selectItem.get("GID"));
				bundle.putString("type", "1");
				i.putExtras(bundle);
				startActivity(i);
			}
		  });
	}

}
