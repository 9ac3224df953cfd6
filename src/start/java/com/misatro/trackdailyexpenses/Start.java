package com.misatro.trackdailyexpenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the phone does, with Robolectric as its host: the launcher activity, its
 * 4-second timer, then MainActivity from the intent the splash sends. Prints each screen's view
 * tree and writes a PNG of it under target/. Run with: mvn test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Activity splash = Robolectric.buildActivity(ExpenseSplash.class).setup().get();
		show("splash", splash);

		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		if (next == null) {
			throw new AssertionError("the splash did not open MainActivity");
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		// Robolectric's TabHost keeps the tabs aside and starts no tab's screen. The host does what
		// the phone's TabHost does: the indicators go into the tab bar, the first tab's screen
		// under it.
		TabWidget tabs = home.findViewById(android.R.id.tabs);
		for (String tag : new String[] { "Category", "Expense", "Report" }) {
			View indicator = shadowOf(shadowOf(home.getTabHost()).getSpecByTag(tag)).getIndicatorAsView();
			((ViewGroup) indicator.getParent()).removeView(indicator);
			tabs.addView(indicator);
		}
		Intent first = shadowOf(shadowOf(home.getTabHost()).getSpecByTag("Category")).getContentAsIntent();
		Activity screen = Robolectric.buildActivity(
				Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first)
				.create().start().resume().get();
		((ViewGroup) home.findViewById(android.R.id.tabcontent)).addView(screen.getWindow().getDecorView());
		show("home", home);
	}

	private static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
		print(root, "  ");
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + file);
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
