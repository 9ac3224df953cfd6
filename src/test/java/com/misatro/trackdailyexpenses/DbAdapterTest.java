/*
 * Calls the database helper's date queries and upgrade directly, with rows seeded by the base's
 * expense helper. Dates are raw milliseconds, so a row one millisecond past midnight no longer
 * matches that day.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DbAdapterTest extends AppTestCase {

	@Test
	public void aDayMatchesItsStoredDateExactly() {
		expense("Food", "Lunch", "12.5", midnight(0));
		expense("Food", "Late", "3", midnight(0) + 1);
		assertEquals(1, db.getAllExpenseToday(midnight(0)).size());
		assertEquals("Lunch", db.getAllExpenseToday(midnight(0)).get(0).get(DbAdapter.KEY_EDESCRIPTION));
	}

	@Test
	public void aRangeIncludesBothEnds() {
		expense("Food", "Before", "1", midnight(-3) - 1);
		expense("Food", "First", "2", midnight(-3));
		expense("Food", "Last", "3", midnight(0));
		expense("Food", "After", "4", midnight(0) + 1);
		// Of the four rows, only the two at exactly the ends are in the range, for all three range
		// queries.
		assertEquals(2, db.getAllExpenseByDate(midnight(-3), midnight(0)).size());
		assertEquals(2, db.getAllExpenseWeekly(midnight(-3), midnight(0)).size());
		assertEquals(2, db.getAllExpenseMonthly(midnight(-3), midnight(0)).size());
	}

	@Test
	public void anUpgradeDropsBothTablesAndCreatesThemAgain() {
		expense("Food", "Lunch", "12.5", midnight(0));
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertEquals(0, db.getCategoryData().size());
		assertEquals(0, db.getDataExpense().size());
	}
}
