/*
 * Splash screen that shows its layout and schedules a one-shot Timer task; 4000 ms later, the task
 * finishes the splash and starts MainActivity.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class ExpenseSplash extends Activity 
{
    Timer opentimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expensesplash);
		
		TimerTask t=new TimerTask() { 
        	     @Override
        	     public void run() {
        	    	finish();
        	    	Intent mainIntent = new Intent(ExpenseSplash.this, MainActivity.class);
 	                ExpenseSplash.this.startActivity(mainIntent);
        	     	}
        	    };
       opentimer=new Timer();
	             // The task runs once on the Timer's background thread, not the UI thread, and
	             // calls finish and startActivity from there.
	             opentimer.schedule(t,4000L);
	}

    @Override
    protected void onDestroy()
    {
		// A splash closed before its 4 s are up opens nothing, and its timer thread ends.
		opentimer.cancel();
		super.onDestroy();
	}
}
