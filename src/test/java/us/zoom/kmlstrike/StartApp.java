package us.zoom.kmlstrike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric (not a test): opens MainActivity as the launcher does, follows
 * its Meeting tab into the meeting screen, and writes a screenshot of each screen to target/.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("us.zoom.kmlstrike");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		screenshot(main, "target/main-screen.png");
		main.findViewById(R.id.btnTabMeeting).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class, started).setup().get();
		screenshot(meeting, "target/meeting-screen.png");
	}

	private static void screenshot(Activity activity, String path) throws Exception {
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + new File(path).getAbsolutePath());
	}
}
