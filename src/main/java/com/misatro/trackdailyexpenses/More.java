/*
 * Shows a full-screen list built from Config.moreApps and Config.moreNames. A tap opens a fixed
 * web address for that row through an ACTION_VIEW intent, which the system passes to an app that
 * handles the link. Positions 0 to 5 each have one address, and any other position does nothing.
 * Only the position ties an address to its entry, so the case order must match the order of the
 * two Config lists.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 
 * 	This Class Show List of More Apps
 *
 */

public class More extends Activity implements AdapterView.OnItemClickListener {
	private ListView lis;
	private MainAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fullscreen hides the status bar. Both window requests must come before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
    	
		setContentView(R.layout.more);
		
		lis = (ListView) findViewById(R.id.lis);
		adapter = new MainAdapter(getApplicationContext(), Config.moreApps,
				Config.moreNames);
		lis.setAdapter(adapter);
		lis.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Each case builds an ACTION_VIEW intent from one fixed address. Cases 2 to 5 reuse
			// url1 and intent1, which are declared in case 1 and share the switch's scope.
			switch (position) {
			case 0:
				String url = "https://play.google.com/store/apps/details?id=com.example.monsterpigs";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
				break;
			
			
			case 1:
				
				String url1 = "https://play.google.com/store/apps/details?id=com.example.jewels";
				Intent intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(url1));
				startActivity(intent1);
				break;
			
			
			
			case 2:
				
				 url1 = "https://play.google.com/store/apps/details?id=com.example.ktones&hl=en";
				 intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(url1));
				startActivity(intent1);
				break;

			
			case 3:
				url1 = "https://play.google.com/store/search?q=com.example.dbreed&hl=en";
				 intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(url1));
				startActivity(intent1);
				break;
			case 4:
				url1 = "https://play.google.com/store/apps/details?id=com.example.ptones";
				intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(url1));
				startActivity(intent1);
				break;
			case 5:
				url1 = "https://play.google.com/store/search?q=com.example.ielts&c=apps";
				 intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(url1));
				startActivity(intent1);
				break;

			default:
				break;
			}
		}
		
	}
