/*
 * Robolectric tests for the UsageDetails screen, run against rows written straight into SQLiteDB.
 * open checks that the app's launch intent targets UsageDetails. It then takes the activity
 * through setup, so the list and the options menu exist before any assertion. One test reads back
 * the list row views. The other fires the Clear list menu item and checks that both the list and
 * the table end up empty.
 */
package com.synerio.internetspeedmeter.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerio.internetspeedmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageDetailsTest {

	Context context = RuntimeEnvironment.getApplication();
	SQLiteDB Database = new SQLiteDB(context);

	UsageDetails open() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(UsageDetails.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through creation, start and resume, which getOptionsMenu and
		// findViewById rely on.
		return Robolectric.buildActivity(UsageDetails.class, launch).setup().get();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsStoredRows() {
		Database.add("2026-12-01", 250.9, 100.4);
		ListView lv = open().findViewById(R.id.list);
		assertEquals(1, lv.getAdapter().getCount());
		// With a null convertView, the adapter builds a fresh row view, which the text helper then
		// reads by id.
		View row = lv.getAdapter().getView(0, null, lv);
		// Wifi is Total minus Data: 250.9 − 100.4 = 150.5, expected as 150MB.
		assertEquals("2026-12-01 250.9MB 100.4MB 150MB", text(row, R.id.date) + " " + text(row, R.id.total)
				+ " " + text(row, R.id.Data) + " " + text(row, R.id.Wifi));
	}

	@Test
	public void clearListEmptiesListAndTable() {
		Database.add("2026-12-01", 250.9, 100.4);
		UsageDetails activity = open();
		MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.clearList);
		assertEquals("Clear list", item.getTitle().toString());
		// true means the item was handled; the two asserts after it show that the adapter and the
		// stored table were both cleared.
		assertTrue(activity.onOptionsItemSelected(item));
		assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
		assertTrue(Database.InfoGive().isEmpty());
	}
}
