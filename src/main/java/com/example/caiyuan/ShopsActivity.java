/*
 * Lists entries that ShopsAT fetches in the background for the FID passed in the intent. The FID
 * is turned into a string before it is handed to ShopsAT. A missing extra gives "0".
 */
package com.example.caiyuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.asynctask.ShopsAT;
import com.example.model.TB_Food;

import java.util.List;

public class ShopsActivity extends Activity {

	List<TB_Food> list;
    ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops);
		int FID=getIntent().getIntExtra("FID", 0);
		listview=(ListView)findViewById(R.id.listShops);
        ShopsAT asyncTaskThread=new ShopsAT(listview, this, FID+"");
    	asyncTaskThread.execute(1000);    	
    	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
	}

}
