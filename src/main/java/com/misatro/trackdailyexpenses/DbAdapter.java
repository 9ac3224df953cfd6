/*
 * Keeps the app's SQLite store of categories and expenses. It creates both tables, inserts,
 * updates and deletes rows, and returns query results as lists of string maps keyed by the KEY_
 * constants. Each public method gets the database from the helper, runs one statement or query,
 * and closes it before returning. Expense readers add a category name to every row by calling
 * getName with that row's E_CategoryId. That id is the only link between the two tables, and the
 * schema declares no foreign key, so callers pair delete_Category with delete_ExpensesOfCategory.
 */
package com.misatro.trackdailyexpenses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class DbAdapter extends SQLiteOpenHelper 
{
	/**
	 * Raising this makes onUpgrade run on existing installs, which drops and recreates both
	 * tables.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "expensedb";
	private static final String CATEGORY_TABLE_NAME = "category";
	private static final String EXPENSE_TABLE_NAME= "expense";
	
	 /**
	  * Column names of the category table, also used as map keys by getCategoryData.
	  */
	 public static final String KEY_ID = "C_Id"; 
	 public static final String KEY_NAME = "C_Name";
	
	 /**
	  * Column names of the expense table, reused as map keys in expense query results.
	  * KEY_ECATNAME is not a column: it only labels the category name that the expense readers
	  * look up with getName.
	  */
	 public static final String KEY_EID="E_Id";
	 public static final String KEY_ECATID="E_CategoryId";
	 public static final String KEY_ECATNAME="E_CategoryName";
	 public static final String KEY_EDESCRIPTION="E_Description";
	 public static final String KEY_EAMOUNT="E_Amount";
	 public static final String KEY_EDATE="E_Date";
	 public static final String KEY_EIMG="E_ImgName";
	
	/**
	 * Cursor column positions follow these definitions: category has C_Id at 0 and C_Name at 1;
	 * expense has E_Id 0, E_CategoryId 1, E_Description 2, E_Amount 3, E_Date 4, E_ImgName 5. The
	 * readers below fetch by position, so reordering columns here changes what they return.
	 */
	private static final String CATEGORY_TBL_CREATE = "CREATE TABLE category(C_Id integer NOT NULL " +
	 "PRIMARY KEY AUTOINCREMENT UNIQUE, C_Name  varchar NOT NULL)";
	
	private static final String EXPENSE_TBL_CREATE = "CREATE TABLE expense(E_Id integer NOT NULL " +
	 "PRIMARY KEY AUTOINCREMENT UNIQUE, E_CategoryId  int NOT NULL , E_Description varchar NOT NULL, E_Amount real NOT NULL, E_Date  long NOT NULL,"+
	 "E_ImgName integer )";

	public DbAdapter(Context context) 
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// The helper calls this only when the database file does not exist yet.
		db.execSQL(CATEGORY_TBL_CREATE);
		db.execSQL(EXPENSE_TBL_CREATE);
		Log.v("creating table", ">>>>>>>>>>>>>>"+db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		Log.w(DbAdapter.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Both tables are dropped before onCreate rebuilds them, so an upgrade keeps no categories
		// or expenses.
		db.execSQL("DROP TABLE IF EXISTS " + CATEGORY_TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + EXPENSE_TABLE_NAME);
		onCreate(db);
	}
	
	public void insertdata(String category)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DbAdapter.KEY_NAME,category);
		db.insert(CATEGORY_TABLE_NAME, null, cv);
		db.close();
	}
	
	/**
	 * The map's keys must be the column names E_CategoryId, E_Description, E_Amount and E_ImgName.
	 * E_ImgName may be absent because its column allows null, but the other three feed NOT NULL
	 * columns. The date comes separately as a long so that the range queries can compare E_Date
	 * numerically.
	 */
	public void insertexpense(HashMap<String,String> hashmap,long date)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
	
		cv.put(DbAdapter.KEY_ECATID, hashmap.get("E_CategoryId"));
		cv.put(DbAdapter.KEY_EDESCRIPTION, hashmap.get("E_Description"));
		cv.put(DbAdapter.KEY_EAMOUNT, hashmap.get("E_Amount") );
		cv.put(DbAdapter.KEY_EDATE,date);
		cv.put(DbAdapter.KEY_EIMG, hashmap.get("E_ImgName"));
		db.insert(EXPENSE_TABLE_NAME, null, cv);
	
		db.close();
			
}
	/**
	 * Returns the C_Name for a category id, or null when no row matches. The loop keeps the last
	 * row's name, but C_Id is the primary key, so at most one row comes back.
	 */
	public String getName(int id)
	{
		String nm = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = " SELECT * FROM "+CATEGORY_TABLE_NAME+" where "+DbAdapter.KEY_ID+"='"+id+"'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) 
		{
			do 
			{
		        nm=cursor.getString(1);
		     } while (cursor.moveToNext());
			}
		cursor.close();
	    db.close();
	    return nm;
	}
	
	/**
	 * Returns names in table scan order, unsorted, unlike getCategoryData, which orders by C_Name.
	 */
	public ArrayList<String> AllCategories()
	{
		ArrayList<String> names = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT * from category ";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while(cursor.moveToNext()){
			names.add(cursor.getString(1));
		}
	 cursor.close();
	 db.close();
	return names;
	}
	
	/**
	 * For the expense whose E_Id equals str, returns its category id, description, amount and date
	 * in that order. E_Id is unique, so the list holds four values or is empty when no expense
	 * matches.
	 */
	public ArrayList<String> AllSetData(String str)
	{
		ArrayList<String> fields = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT * from expense where E_Id==?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(str) });
		while(cursor.moveToNext()){
			fields.add(cursor.getString(1));
			fields.add(cursor.getString(2));
			fields.add(cursor.getString(3));
			fields.add(cursor.getString(4));
		}
	 cursor.close();
	 db.close();
	return fields;
	}
	
	/**
	 * Returns one map per category with C_Id and C_Name, sorted by name, or an empty list when
	 * there are no categories.
	 */
	public ArrayList<HashMap<String, String>> getCategoryData() 
	{
		ArrayList<HashMap<String, String>> categories = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * FROM "+CATEGORY_TABLE_NAME+" order by C_Name";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) 
		{
			do 
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_ID,cursor.getString(0));
				map.put(DbAdapter.KEY_NAME,cursor.getString(1) );
				categories.add(map);
			} 
			while (cursor.moveToNext());
		}
	
		cursor.close();
	       db.close();
		return categories;
	}
	
	/**
	 * Returns every expense, earliest E_Date first, with E_CategoryName filled by getName. That
	 * name is null when the category row no longer exists. E_ImgName is not copied into the map.
	 */
	public ArrayList<HashMap<String, String>> getDataExpense() 
	{
		ArrayList<HashMap<String, String>> expenses = new ArrayList<HashMap<String, String>>();
	       
		String selectQuery = "SELECT  * FROM "+EXPENSE_TABLE_NAME+" ORDER BY E_Date;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) 
        {
			do 
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_EID,cursor.getString(0));
				map.put(DbAdapter.KEY_ECATID,cursor.getString(1) );
				map.put(DbAdapter.KEY_EDESCRIPTION,cursor.getString(2) );
				map.put(DbAdapter.KEY_EAMOUNT,cursor.getString(3) );   
				map.put(DbAdapter.KEY_EDATE,cursor.getString(4) );
				// Each row triggers a separate getName query on the helper's database.
				String nm= getName(Integer.parseInt(cursor.getString(1)));
				
				map.put(DbAdapter.KEY_ECATNAME, nm);
				expenses.add(map);
			} while (cursor.moveToNext());
		}
	
		cursor.close();
	       db.close();
		return expenses;
	}
	
	
	/**
	 * Both bounds are inclusive: with dt1=100 and dt2=200, rows dated 100 and 200 are both
	 * returned. Rows come back in table order, not sorted by date.
	 */
	public ArrayList<HashMap<String, String>> getAllExpenseByDate(long dt1,long dt2)
	{
		ArrayList<HashMap<String, String>> expenses = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * from expense where E_Date >= "+dt1+"  AND E_Date <= "+dt2 ;
        Cursor cursor = db.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) 
        {
			do 
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_EID,cursor.getString(0));
				map.put(DbAdapter.KEY_ECATID,cursor.getString(1) );
				map.put(DbAdapter.KEY_EDESCRIPTION,cursor.getString(2) );
				map.put(DbAdapter.KEY_EAMOUNT,cursor.getString(3) );
				map.put(DbAdapter.KEY_EDATE,cursor.getString(4) );
				String nm= getName(Integer.parseInt(cursor.getString(1)));
				
				map.put(DbAdapter.KEY_ECATNAME, nm);
				expenses.add(map);
			
			} while (cursor.moveToNext());
		}
		
		cursor.close();
	       db.close();
		return expenses;
	}
	
	public ArrayList<HashMap<String, String>> getAllExpenseToday(long dt1)
	{
		ArrayList<HashMap<String, String>> expenses = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getReadableDatabase();
        // Matches only expenses whose stored E_Date equals dt1 exactly. A row is found only if the
        // caller passes the same value that insertexpense stored, not any other moment of that
        // day.
        String selectQuery = "SELECT * from expense where E_Date = '"+dt1+"'";
        Cursor cursor = db.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) 
        {
			do 
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_EID,cursor.getString(0));
				map.put(DbAdapter.KEY_ECATID,cursor.getString(1) );
				map.put(DbAdapter.KEY_EDESCRIPTION,cursor.getString(2) );
				map.put(DbAdapter.KEY_EAMOUNT,cursor.getString(3) );
				map.put(DbAdapter.KEY_EDATE,cursor.getString(4) );
				Log.v("dt", "==================="+cursor.getString(4));
				String nm= getName(Integer.parseInt(cursor.getString(1)));
				
				map.put(DbAdapter.KEY_ECATNAME, nm);
				expenses.add(map);
			
			} while (cursor.moveToNext());
		}
		
		cursor.close();
	       db.close();
		return expenses;
	}
	
	/**
	 * Uses the same inclusive range test as getAllExpenseByDate; the week's bounds come from the
	 * caller.
	 */
	public ArrayList<HashMap<String, String>> getAllExpenseWeekly(long from,long to)
	{
		ArrayList<HashMap<String, String>> expenses = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * from expense where E_Date >= "+from+"  AND E_Date <= "+to  ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) 
        {
			do 
			{ 
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_EID,cursor.getString(0));
				map.put(DbAdapter.KEY_ECATID,cursor.getString(1) );
				map.put(DbAdapter.KEY_EDESCRIPTION,cursor.getString(2) );
				map.put(DbAdapter.KEY_EAMOUNT,cursor.getString(3) );
				map.put(DbAdapter.KEY_EDATE,cursor.getString(4) );
				String nm= getName(Integer.parseInt(cursor.getString(1)));
				
				map.put(DbAdapter.KEY_ECATNAME, nm);
				expenses.add(map);
			
			} while (cursor.moveToNext());
		}
		
		cursor.close();
	       db.close();
		return expenses;
	}
	
	/**
	 * Uses the same inclusive range test; the caller supplies the month's first and last values.
	 */
	public ArrayList<HashMap<String, String>> getAllExpenseMonthly(long from,long to)
	{
		ArrayList<HashMap<String, String>> expenses = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * from expense where E_Date >= "+from+"  AND E_Date <= "+to ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) 
        {
			do 
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(DbAdapter.KEY_EID,cursor.getString(0));
				map.put(DbAdapter.KEY_ECATID,cursor.getString(1) );
				map.put(DbAdapter.KEY_EDESCRIPTION,cursor.getString(2) );
				map.put(DbAdapter.KEY_EAMOUNT,cursor.getString(3) );
				map.put(DbAdapter.KEY_EDATE,cursor.getString(4) );
				String nm= getName(Integer.parseInt(cursor.getString(1)));
				
				map.put(DbAdapter.KEY_ECATNAME, nm);
				expenses.add(map);
			
			} while (cursor.moveToNext());
		}
		
		cursor.close();
	       db.close();
		return expenses;
	}
	
	
	
	/**
	 * Deletes only the category row; its expenses stay until delete_ExpensesOfCategory runs.
	 */
	public void delete_Category(String id)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM  "+ CATEGORY_TABLE_NAME + " where "+DbAdapter.KEY_ID+"=?";
		 db.execSQL(deleteQuery, new Object[] { id }); 
		 db.close();
	}
	
	public void delete_Expense(String id)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM  "+ EXPENSE_TABLE_NAME + " where "+DbAdapter.KEY_EID+"=?";
		 db.execSQL(deleteQuery, new Object[] { id }); 
		 db.close();
	}
	
	// Removes every expense belonging to the given category
	public void delete_ExpensesOfCategory(String id)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM  "+ EXPENSE_TABLE_NAME + " where "+DbAdapter.KEY_ECATID+"=?";
		 db.execSQL(deleteQuery, new Object[] { id }); 
		 db.close();
	}
	
	/**
	 * Counts by fetching every category row and taking the cursor's row count.
	 */
	public int getCategoryCount() 
	{
		String countQuery = "SELECT  * FROM " + CATEGORY_TABLE_NAME;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		
		int count = cursor.getCount();
		cursor.close();
		
		db.close();
		
		return count;
	}
	
	/**
	 * Renames the category whose C_Id equals id; no row changes when id matches nothing.
	 */
	public void Update(String id,String nm )
	{
		
   		SQLiteDatabase db = this.getWritableDatabase();
   		
  		ContentValues values = new ContentValues();
  		values.put(KEY_NAME, nm);
  		String whereClause = KEY_ID+"=?";
  	
   		db.update(CATEGORY_TABLE_NAME, values, whereClause, new String[] { String.valueOf(id) });
   		db.close();
		
}
/**
 * Returns how many categories have exactly this name. SQLite's default = comparison is
 * case-sensitive, so "Food" and "food" count separately. The callers treat a count of 1 as a
 * duplicate.
 */
int NameExists(String name)
{
  SQLiteDatabase db = this.getReadableDatabase();
    String selectQuery = " SELECT * FROM "+CATEGORY_TABLE_NAME+" where "+KEY_NAME+"=?";
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(name) });
    int count = cursor.getCount();
    cursor.close();
    db.close();
    
    return count;
}

/**
 * categoryId is written to E_CategoryId, so it must be a category id, not a name. E_ImgName is left
 * unchanged.
 */
public void UpdateExpense(String id,String categoryId,String desc,String amount,long date)
{
	
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(KEY_ECATID, categoryId);
		values.put(KEY_EDESCRIPTION,desc );
		values.put(KEY_EAMOUNT,amount);
		values.put(KEY_EDATE,date);
		String whereClause = KEY_EID+"=?";
	
		db.update(EXPENSE_TABLE_NAME, values, whereClause, new String[] { String.valueOf(id) });
		db.close();
	
}
}
