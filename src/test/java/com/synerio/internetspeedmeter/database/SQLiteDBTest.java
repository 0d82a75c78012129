/*
 * Robolectric tests for SQLiteDB that check, through InfoGive, how rows are stored and formatted.
 * A stored date is one row that a later add replaces. deleteRec removes a row by the Id that
 * InfoGive reports. InfoGive formats each amount in MB or GB. The empty check in the last test
 * shows each test starts with an empty table.
 */
package com.synerio.internetspeedmeter.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDBTest {

	SQLiteDB Database = new SQLiteDB(RuntimeEnvironment.getApplication());

	@Test
	public void addReplacesTheRowOfAStoredDate() {
		Database.add("2026-12-01", 250.9, 100.4);
		Database.add("2026-12-01", 300.5, 100.4);
		assertEquals(1, Database.InfoGive().size());
		// The second add for the same date wins, so Total shows 300.5 and not 250.9.
		assertEquals("300.5MB", Database.InfoGive().get(0).get("Total"));
		Database.add("2026-12-02", 10.5, 2.5);
		assertEquals(2, Database.InfoGive().size());
	}

	@Test
	public void deleteRecRemovesThatRowAlone() {
		Database.add("2026-12-01", 250.9, 100.4);
		Database.add("2026-12-02", 10.5, 2.5);
		ArrayList<HashMap<String, String>> rows = Database.InfoGive();
		Database.deleteRec(rows.remove(0).get("Id"));
		// rows lost its first map, so the test passes only when the remaining maps, Id included,
		// match what InfoGive now returns.
		assertEquals(rows, Database.InfoGive());
	}

	@Test
	public void infoGiveTruncatesAndPicksTheUnit() {
		assertTrue(Database.InfoGive().isEmpty());
		Database.add("2026-12-01", 999.9, 100.4);
		Database.add("2026-12-02", 3500.5, 1250.9);
		ArrayList<HashMap<String, String>> rows = Database.InfoGive();
		assertEquals("999.9MB 100.4MB 899MB", String.join(" ", rows.get(0).get("Total"), rows.get(0).get("Data"), rows.get(0).get("Wifi")));
		// Amounts of 1000 or more are divided by 1000, so 3500.5 shows as 3.5GB. Wifi is Total
		// minus Data: 3500.5 − 1250.9 = 2249.6 gives 2.25GB, and 999.9 − 100.4 = 899.5 is expected
		// as 899MB.
		assertEquals("3.5GB 1.25GB 2.25GB", String.join(" ", rows.get(1).get("Total"), rows.get(1).get("Data"), rows.get(1).get("Wifi")));
	}
}
