/*
 * Activity that inflates the add-category layout and keeps its text field and OK button in two
 * fields.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class DialogAddCategory extends Activity
{
	private EditText etDialog;
	private Button btnOk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogaddcategory);
		
		etDialog=(EditText)findViewById(R.id.etDialog);
		btnOk=(Button)findViewById(R.id.btnOk);
	}
}
