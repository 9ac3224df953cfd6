/*
 * Drives the category list through its add, rename and delete dialogs and checks the toasts raised
 * and what the database then holds. Each test starts from the fresh state the base class prepares,
 * so the first inserted category sits at row 0 with id 1.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTestCase {

	/**
	 * Builds the row view from the adapter, so it reflects the list's current data without a
	 * layout pass.
	 */
	private static String shownName(ExpenseActivity screen, int position) {
		return ((TextView) row(screen, position).findViewById(R.id.textview)).getText().toString();
	}

	@Test
	public void addingACategoryChecksTheNameThenStoresIt() {
		ExpenseActivity screen = open(ExpenseActivity.class);
		click(screen, R.id.btnAdd);
		// Held because later getLatestDialog calls may return a newer dialog; this one must be
		// dismissed once a valid name is given.
		Dialog dialog = ShadowDialog.getLatestDialog();
		clickInDialog(R.id.btnOk);
		assertEquals("Fill Category Name", ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.etDialog)).setText("Food");
		clickInDialog(R.id.btnOk);
		assertFalse(dialog.isShowing());
		assertEquals("Food", shownName(screen, 0));

		click(screen, R.id.btnAdd);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialog)).setText("Food");
		clickInDialog(R.id.btnOk);
		assertEquals("Category Name Already Exists", ShadowToast.getTextOfLatestToast());
		// One row proves the duplicate name was not inserted.
		assertEquals(1, db.AllCategories().size());
	}

	@Test
	public void renamingACategoryChecksTheNameThenUpdatesIt() {
		db.insertdata("Food");
		db.insertdata("Travel");
		ExpenseActivity screen = open(ExpenseActivity.class);
		longPressRow(screen, 0);
		clickInDialog(R.id.btnEdit);
		EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etEdit);
		assertEquals("Food", name.getText().toString());

		name.setText("");
		clickInDialog(R.id.btnEdit);
		assertEquals("Fill Category Name", ShadowToast.getTextOfLatestToast());
		name.setText("Travel");
		clickInDialog(R.id.btnEdit);
		assertEquals("Category Name Already Exists", ShadowToast.getTextOfLatestToast());
		name.setText("Groceries");
		clickInDialog(R.id.btnEdit);
		// Renaming keeps the id: the category inserted first is id 1 and is still row 0.
		assertEquals("Groceries", db.getName(1));
		assertEquals("Groceries", shownName(screen, 0));
	}

	@Test
	public void deletingACategoryRemovesItAndItsExpenses() {
		expense("Food", "Lunch", "12", midnight(0));
		expense("Travel", "Bus", "3", midnight(0));
		ExpenseActivity screen = open(ExpenseActivity.class);
		tapRow(screen, 0);
		clickInDialog(R.id.btnDelete);
		// confirm presses the positive button and runs the posted work, so the delete is done
		// before the checks.
		confirm();

		assertEquals("[Travel]", db.AllCategories().toString());
		assertEquals(1, db.getDataExpense().size());
		assertEquals("Bus", db.getDataExpense().get(0).get(DbAdapter.KEY_EDESCRIPTION));
		assertEquals("Travel", shownName(screen, 0));
		assertEquals("Deleted", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
	}
}
