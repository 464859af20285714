/*
 * Robolectric tests of how the meeting screen and MainActivity pass tabs back and forth. A tap on
 * the meeting screen starts an Intent, which is taken from the shadow and fed into MainActivity at
 * creation or through newIntent. MainActivity's Meeting tab is checked in the other direction.
 * ZoomSDK.reset runs before each test so that SDK state from one test does not carry into the
 * next.
 */
package us.zoom.kmlstrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MyMeetingActivity meeting;

	@Before
	public void openMeetingScreen() {
		ZoomSDK.reset();
		meeting = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
	}

	/**
	 * Clicks the view and returns the next Intent the activity started, or null if the click
	 * started none. Each call takes that Intent off the shadow's queue, so two calls never see the
	 * same Intent.
	 */
	private Intent startedBy(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Mirrors what MainActivity.selectTab sets for tab 1 or 3. The meeting button must never be
	 * selected here, because tab 2 only starts another activity.
	 */
	private void assertShowsTab(MainActivity main, int tab) {
		assertEquals(tab == 1, main.findViewById(R.id.btnTabWelcome).isSelected());
		assertEquals(tab == 3, main.findViewById(R.id.btnTabPage2).isSelected());
		assertFalse(main.findViewById(R.id.btnTabMeeting).isSelected());
		assertEquals(tab == 1, main.findViewById(R.id.pageWelcome).getVisibility() == View.VISIBLE);
		assertEquals(tab == 3, main.findViewById(R.id.page2).getVisibility() == View.VISIBLE);
	}

	@Test
	public void meetingTabsArriveAtMainActivityOnCreateAndOnNewIntent() {
		Intent welcome = startedBy(meeting, R.id.btnTabWelcome);
		assertEquals("us.zoom.kmlstrike.action.ReturnFromMeeting", welcome.getAction());
		assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		// The captured Intent starts MainActivity, so onCreate reads its "tabId", which defaults
		// to 1.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, welcome).setup();
		assertShowsTab(main.get(), 1);

		// newIntent goes through onNewIntent, which is how a REORDER_TO_FRONT start reaches a
		// MainActivity that already exists.
		main.newIntent(startedBy(meeting, R.id.btnTabPage2));
		assertShowsTab(main.get(), 3);

		// The changePass view and key 7 must both send tabId 3, the Page2 tab.
		assertEquals(3, startedBy(meeting, R.id.changePass).getIntExtra("tabId", 0));
		meeting.onKeyUp(KeyEvent.KEYCODE_7, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
		assertEquals(3, shadowOf(meeting).getNextStartedActivity().getIntExtra("tabId", 0));
	}

	@Test
	public void meetingTabOpensTheMeetingScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertShowsTab(main, 1);
		Intent intent = startedBy(main, R.id.btnTabMeeting);
		assertEquals(MyMeetingActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}

	@Test
	public void changePassButtonOpensPassChange() {
		Intent intent = startedBy(meeting, R.id.changePassBtn);
		assertEquals(PassChange.class.getName(), intent.getComponent().getClassName());
		assertEquals("Change password", Robolectric.buildActivity(PassChange.class, intent).setup().get().getTitle().toString());
	}
}
