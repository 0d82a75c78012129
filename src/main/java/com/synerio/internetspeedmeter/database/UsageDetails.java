/*
 * Shows the stored usage rows in a list and loads a banner ad. onCreate reads every row through
 * InfoGive and binds the maps to list item views with a SimpleAdapter. The clear menu action
 * deletes all rows, reads the table again and sets a fresh adapter, so the list is shown empty.
 */
package com.synerio.internetspeedmeter.database;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.synerio.internetspeedmeter.R;

import java.util.ArrayList;
import java.util.List;

public class UsageDetails extends Activity {

	
	SQLiteDB Database;
	ArrayList<?> productsList;
	ListView lv;
	ListAdapter adapter;
	private AdView mAdView;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// The application context is used so the helper is not tied to this activity instance.
		Database = new SQLiteDB(getApplicationContext());
		adRequest = new AdRequest.Builder().build();

		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		// The database is read on the main thread while the activity is created.
		productsList = Database.InfoGive();
		lv = findViewById(R.id.list);
		// The key array must match the map keys InfoGive puts, and it must line up one-to-one with
		// the view ids. Id is not shown.
		adapter = new SimpleAdapter(UsageDetails.this, (List) productsList,
				R.layout.activity_items, new String[] { "Date", "Total",
						"Data","Wifi" }, new int[] { R.id.date,
						R.id.total, R.id.Data,R.id.Wifi });
		lv.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.history,menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId())
		{
			case R.id.clearList:
				// Clearing must come before the re-read, so the new adapter is built from the
				// emptied table.
				Database.delete();
				productsList = Database.InfoGive();
				lv = findViewById(R.id.list);
				// A new adapter replaces the old one rather than notifying it, because the list
				// object itself was replaced.
				adapter = new SimpleAdapter(UsageDetails.this, (List) productsList,
						R.layout.activity_items, new String[] { "Date", "Total",
						"Data","Wifi" }, new int[] { R.id.date,
						R.id.total, R.id.Data,R.id.Wifi });
				lv.setAdapter(adapter);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}


	}

}
