/*
 * Presents a list filled in the background by QingZhiXieAT and routes taps by row position to
 * other activities. Rows 0 and 1 both open CommunityInfoActivity, but with different GType values.
 * Row 2 opens CheckMessageActivity with type "3" and no GID, and row 3 opens
 * StudentSignUpActivity.
 */
package com.example.caiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.asynctask.QingZhiXieAT;

public class QingZhiXie extends ActionBarActivity {

	public ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qing_zhi_xie);
		listview=(ListView)findViewById(R.id.qzxlistmain);
		
	    QingZhiXieAT asyncTaskThread=new QingZhiXieAT(listview, this);
	    asyncTaskThread.execute(1000);
	    
	    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Routing is by position, so these cases must stay in the same order as the rows
				// QingZhiXieAT puts in the list. A tap on any other position does nothing.
				switch (position) {
				case 0: {
					Intent intent = new Intent(QingZhiXie.this,
							CommunityInfoActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putString("GType", "2");
					intent.putExtras(bundle1);
					QingZhiXie.this.startActivity(intent);
					break;
				}
				case 1: {
					Intent intent = new Intent(QingZhiXie.this,
							CommunityInfoActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putString("GType", "1");
					intent.putExtras(bundle1);
					QingZhiXie.this.startActivity(intent);
					break;
				}
				case 2: {
					Intent intent = new Intent(QingZhiXie.this,
							CheckMessageActivity.class);
					Bundle bundle1 = new Bundle();
					// No GID is added, so CheckMessageActivity uses just "3" as its filter.
					bundle1.putString("type", "3");
					intent.putExtras(bundle1);
					QingZhiXie.this.startActivity(intent);
					break;
				}
				case 3: 
				{
					Intent intent = new Intent(QingZhiXie.this,
							StudentSignUpActivity.class);
					QingZhiXie.this.startActivity(intent);
				}
				}
			}});
	}
}
