/*
 * Shows the category list and handles adding, renaming and deleting categories through custom
 * dialogs backed by DbAdapter. onResume reloads the list from getCategoryData each time the screen
 * returns. A tap or long press on a row reads the id from the row's text_id view, stores it with
 * the looked-up name in the id and name fields, and opens the option dialog. The delete and edit
 * callbacks later read those same fields, so a row must be selected before either acts. After each
 * change, updateData rebuilds the list.
 */
package com.misatro.trackdailyexpenses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpenseActivity extends ListActivity implements AdapterView.OnItemClickListener,View.OnClickListener,AdapterView.OnItemLongClickListener
{
	final Context context = this;
	DbAdapter db;
	ArrayList<HashMap<String, String>> categoryData;
	private ListView list;
	private TextView textview,text_id;
	private EditText etDialog,etEdit;
	private ImageView imageview;
	private Button btnAdd,btnLike,btnMore;
	ListAdapter adapter;
	/**
	 * id and name hold the selected category. The row click handlers set them, and the delete,
	 * edit and save callbacks read them.
	 */
	String name,nameList,id,Id;
	int catId;
	Dialog dialog,dialogEdit,dialogOption,dialogLike;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.expenseactivity);
		db = new DbAdapter(this);
	
		btnAdd=(Button)findViewById(R.id.btnAdd);
		
		btnAdd.setOnClickListener(this);
		
}
	/**
	 * Called from onResume, so the list reloads whenever the activity returns to the foreground,
	 * including after More closes.
	 */
	private void doAll() 
	{
		updateData();
		
		list = getListView();
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(this);
	}
	
	private void updateData() 
	{
		categoryData = db.getCategoryData();
		// SimpleAdapter puts each map's C_Id into text_id and C_Name into textview; both row
		// handlers rely on text_id holding the id.
		ListAdapter adapter = new SimpleAdapter(this, categoryData,
				R.layout.list, new String[] { DbAdapter.KEY_ID, DbAdapter.KEY_NAME },
				new int[] { R.id.text_id, R.id.textview });
		setListAdapter(adapter);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		doAll();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) 
	{
		// The id is read back from the row's view rather than from position, then used to fetch
		// the current name for the edit dialog's prefill.
		text_id = (TextView) v.findViewById(R.id.text_id);
	    id = text_id.getText().toString();
		catId=Integer.parseInt(id);
		name= db.getName(catId);
	 
			showDelete();
			dialogOption.show();
	}
	
	public void  editCategory()
	{
		// Built fresh each time, so the text field shows the name of the most recently selected
		// row.
		dialogEdit = new Dialog(context);
		dialogEdit.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogEdit.setContentView(R.layout.editcategoryactivity);
		Button btnSav=(Button) dialogEdit.findViewById(R.id.btnEdit);
		Button btnCancel=(Button)dialogEdit.findViewById(R.id.btnCancel);
		etEdit=(EditText)dialogEdit.findViewById(R.id.etEdit);
		etEdit.setText(""+ name);
		
		btnSav.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
			
				String nm=etEdit.getText().toString();
				
				// matches("") is true only for empty text, so a name made only of spaces is
				// accepted.
				if(nm.matches(""))
				{
					Toast.makeText(getApplicationContext(), "Fill Category Name",Toast.LENGTH_LONG).show();
				}
				else
				{
					int count = db.NameExists(nm);
					// A rename is rejected when the name already exists once, including when it
					// equals the category's own current name.
					if(count==1)
					{
						Toast.makeText(getApplicationContext(), "Category Name Already Exists",Toast.LENGTH_LONG).show();
					}
					else
					{
					db.Update(id,nm);
				
					updateData();
					Toast.makeText(getApplicationContext(), "Data Updated",Toast.LENGTH_SHORT).show();
					dialogEdit.dismiss();
					}
				}	
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialogEdit.dismiss();
			}
		});
	}

	/**
	 * Builds a new add dialog on each press of btnAdd; onClick shows it right after.
	 */
	public void Dialog() {
		
		dialog = new Dialog(context);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		 dialog.setContentView(R.layout.dialogaddcategory);

		 Button btnOk=(Button) dialog.findViewById(R.id.btnOk);
		 Button btnCancel=(Button)dialog.findViewById(R.id.btnCancel);
		 etDialog=(EditText)dialog.findViewById(R.id.etDialog);

		
		btnOk.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				String category = etDialog.getText().toString();
                 if(category.matches(""))
				{
					Toast.makeText(getApplicationContext(), "Fill Category Name",Toast.LENGTH_LONG).show();
				}
				else
				 {
                	 int count = db.NameExists(category);
                	 if(count==1)
     				{
     					Toast.makeText(getApplicationContext(), "Category Name Already Exists",Toast.LENGTH_LONG).show();
     				}
					else
					{
                	 db.insertdata(category);
                	 updateData();
					  dialog.dismiss();
					 }
                 
                 // Runs after both the duplicate toast and a successful insert, so a rejected name
                 // is also cleared from the field.
                 etDialog.setText("");
				}	
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

		@Override
		public void onClick(View v) 
		{
			
			switch (v.getId()) 
			{
			case R.id.btnAdd:
				Dialog();
				dialog.show();
				
				break;
			
		}
	}

	public void intent()
	{
		Intent obj=new Intent(ExpenseActivity.this,More.class);
		startActivity(obj);
	}
	
	public void rate()
	{
		AppRater.showRateDialog(this, null);
	}
	
	/**
	 * Builds the like dialog: each of its two buttons dismisses it and then opens More or calls
	 * AppRater.showRateDialog. The dialog is only built here; nothing in this method shows it.
	 */
	public void showLike()
	{
		dialogLike = new Dialog(context);
		dialogLike .requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogLike .getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogLike .setContentView(R.layout.likedialog);

		Button more=(Button) dialogLike .findViewById(R.id.btnMor);
		Button like=(Button)dialogLike.findViewById(R.id.btnLike);
		
		more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogLike.dismiss();
				intent();
			}
		});
		
		like.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogLike.dismiss();
				rate();
			}
		});
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long rowId) 
	{
		// Follows the same selection path as onItemClick. Returning true consumes the long press,
		// so a tap is not also delivered.
		text_id = (TextView) v.findViewById(R.id.text_id);
		id = text_id.getText().toString();
		int catId=Integer.parseInt(id);
		name= db.getName(catId);
			
			showDelete();
			dialogOption.show();
		
		  return true;
	}
	
	public void showDelete()
	{
		dialogOption = new Dialog(context);
		dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogOption.setContentView(R.layout.optiondialog);
		Button delete=(Button)dialogOption.findViewById(R.id.btnDelete);
		Button edit=(Button)dialogOption.findViewById(R.id.btnEdit);
		
		delete.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				dialogOption.dismiss();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle("Are You Sure");
				alertDialogBuilder
					.setMessage("You Want to Delete!")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog,int which) 
						{
							// The category row is deleted first, then its expenses, both by the
							// same id string. Here dialog is the confirmation AlertDialog, not the
							// add-dialog field.
							db.delete_Category(id);
							db.delete_ExpensesOfCategory(id);
							dialog.cancel();
							updateData();
							showCustomAlert();
						}
					  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int id) 
						{
								dialog.cancel();
						}
					});

					AlertDialog alertDialog = alertDialogBuilder.create();

					alertDialog.show();
			}
		});
		edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogOption.dismiss();
				editCategory();
				dialogEdit.show();
			}
		});
	}
	
	/**
	 * Shows the deletion layout as a short custom toast centered on screen.
	 */
	public void showCustomAlert()
	{
		 Context context = getApplicationContext();
			 View layout = getLayoutInflater().inflate(R.layout.deletetoast, null);
				 Toast toast = new Toast(context);
				 toast.setView(layout);
				 toast.setGravity(Gravity.CENTER, 0,0 );
				 toast.setDuration(Toast.LENGTH_SHORT);
				 toast.show();
	}
}
