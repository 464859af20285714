/*
 * Robolectric tests of the meeting screen, driven through its views, its onKeyUp handler and the
 * SDK objects. Each test resets ZoomSDK, takes the InMeetingService and builds a fresh
 * MyMeetingActivity. It then plays SDK events on that service (users joining, status changes, a
 * webinar request) and reads the result from button images, toasts, dialogs and the SDK's recorded
 * state. Channel picks go over HTTP, so one test runs a local channel server and runs AsyncTask
 * work inline.
 */
package us.zoom.kmlstrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import channelserver.ChannelServer;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MyMeetingActivityTest {

	private MyMeetingActivity activity;
	private InMeetingService inMeeting;

	@Before
	public void openMeetingScreen() {
		ZoomSDK.reset();
		inMeeting = ZoomSDK.getInstance().getInMeetingService();
		activity = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
	}

	/**
	 * Returns the drawable resource id that the ImageButton's current image was made from, so
	 * icons can be compared as R.drawable ids. The view must be an ImageButton whose drawable was
	 * set from a resource.
	 */
	private int imageOf(int id) {
		return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Sends only the key-up event. The result is whether onKeyUp reports the key as handled.
	 */
	private boolean keyUp(int keyCode) {
		return activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void opensOnTheMeetingTabOfflineAndMuted() {
		assertTrue(activity.findViewById(R.id.btnTabMeeting).isSelected());
		assertFalse(activity.findViewById(R.id.btnTabWelcome).isSelected());
		assertEquals(R.drawable.offline, imageOf(R.id.lineStatus));
		assertEquals(MainActivity.per_msg, ((TextView) activity.findViewById(R.id.perMsg)).getText().toString());
		assertEquals(MainActivity.schedUrl, shadowOf((WebView) activity.findViewById(R.id.upcomingWebView)).getLastLoadedUrl());
		assertTrue(activity.isAudioMuted());
	}

	@Test
	public void refreshReloadsTheScheduleAndLoadErrorsShowTheirDescription() {
		WebView web = activity.findViewById(R.id.upcomingWebView);
		// Loading another page first gives the later check meaning: getLastLoadedUrl returns
		// schedUrl again only if refresh really reloaded it.
		web.loadUrl("about:blank");
		activity.findViewById(R.id.refreshSched).performClick();
		// Refresh must clear the cache, disk files included, before it reloads the schedule.
		assertTrue(shadowOf(web).didClearCacheIncludeDiskFiles());
		assertEquals(MainActivity.schedUrl, shadowOf(web).getLastLoadedUrl());

		// Only getUrl is asked of the request.
		WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebResourceRequest.class }, (proxy, method, args) -> Uri.parse(MainActivity.schedUrl));
		// The error goes straight to the WebView's client. The toast must show exactly the text of
		// getDescription.
		shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
			@Override
			public int getErrorCode() {
				return -2;
			}

			@Override
			public CharSequence getDescription() {
				return "net::ERR_NAME_NOT_RESOLVED";
			}
		});
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void volumeBarSetsTheVoiceCallVolume() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		SeekBar bar = activity.findViewById(R.id.volume);
		// The bar runs from 0 to the voice-call stream's maximum and starts at the stream's
		// current volume.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), bar.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL), bar.getProgress());
		// Picks a value other than the current progress so the write can be seen: 2 when progress
		// is 1, otherwise 1.
		int other = bar.getProgress() == 1 ? 2 : 1;
		bar.setProgress(other);
		assertEquals(other, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Test
	public void showAllNeedsUsersInTheMeeting() {
		// With nobody in the meeting, key 0 is still reported as handled, but it only shows a
		// toast and the All icon stays unselected.
		assertTrue(keyUp(KeyEvent.KEYCODE_0));
		assertEquals("No Line is Active. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.all_stream, imageOf(R.id.allMeeting));

		// After one user joins, the user list is no longer null. The click then selects All and
		// leaves channel one's icon unselected.
		inMeeting.userJoins(16778240L, "1. North", false);
		activity.findViewById(R.id.allMeeting).performClick();
		assertEquals(R.drawable.all_stream_selected, imageOf(R.id.allMeeting));
		assertEquals(R.drawable.stream_one, imageOf(R.id.one));
	}

	@Test
	public void channelButtonsPinTheUserTheServerNames() throws Exception {
		// Port 0 takes a free port. The map sets the user id the server returns for channels 2 and
		// 3; channel 4 is missing, so the server answers it with 404.
		HttpServer server = ChannelServer.start(0, Map.of("2", 16779264L, "3", 16780288L));
		// With these JVM proxy properties, HttpURLConnection sends plain http requests to the
		// local server whatever host the URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			inMeeting.userJoins(16779264L, "2. East", false);
			inMeeting.userJoins(16780288L, "3. West", false);
			// Runs AsyncTask background work inline on the calling thread, so the request is done
			// before idleMainLooper delivers its result.
			ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());

			activity.findViewById(R.id.two).performClick();
			// While a channel request is pending, the other channel buttons are disabled. They are
			// enabled again once the result arrives.
			assertFalse(activity.findViewById(R.id.one).isEnabled());
			// Delivers the task's result. The user id the server returned must then be pinned, and
			// only channel two's icon must be selected.
			ShadowLooper.idleMainLooper();
			assertEquals(16779264L, inMeeting.getInMeetingVideoController().getPinnedUserId());
			assertEquals(R.drawable.stream_two_selected, imageOf(R.id.two));
			assertEquals(R.drawable.stream_one, imageOf(R.id.one));
			assertTrue(activity.findViewById(R.id.one).isEnabled());

			// Key 3 must act like the channel three button.
			assertTrue(keyUp(KeyEvent.KEYCODE_3));
			ShadowLooper.idleMainLooper();
			assertEquals(16780288L, inMeeting.getInMeetingVideoController().getPinnedUserId());

			// Channel 4 is unknown to the server: nothing is pinned, the icons keep channel 3.
			activity.findViewById(R.id.four).performClick();
			// The server answers 404 for channel 4, so no id comes back. The pin and the selected
			// icon stay on channel three, and the buttons are enabled again.
			ShadowLooper.idleMainLooper();
			assertEquals(16780288L, inMeeting.getInMeetingVideoController().getPinnedUserId());
			assertEquals(R.drawable.stream_four, imageOf(R.id.four));
			assertEquals(R.drawable.stream_three_selected, imageOf(R.id.three));
			assertTrue(activity.findViewById(R.id.four).isEnabled());
		} finally {
			// Cleared in finally so that a failed assertion does not leave the proxy set for later
			// tests in the same JVM.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void audioToggleConnectsAndDisconnectsWithTheMicrophoneMuted() {
		View audioType = activity.findViewById(R.id.audioType);
		// The first tap connects audio: the icon shows enabled, and the source button appears
		// showing the phone speaker.
		activity.findViewById(R.id.btnAudio).performClick();
		assertEquals(R.drawable.audio_enabled, imageOf(R.id.btnAudio));
		assertEquals(View.VISIBLE, audioType.getVisibility());
		assertEquals(R.drawable.phone_speaker_enabled, imageOf(R.id.audioType));

		// While audio is connected, the source button switches to the ear speaker.
		audioType.performClick();
		assertEquals(R.drawable.ear_speaker_enabled, imageOf(R.id.audioType));

		// The second tap disconnects audio, hides the source button and sets its image to no
		// source.
		activity.findViewById(R.id.btnAudio).performClick();
		assertEquals(R.drawable.audio_disabled, imageOf(R.id.btnAudio));
		assertEquals(View.GONE, audioType.getVisibility());
		assertEquals(R.drawable.no_audio_source, imageOf(R.id.audioType));

		// Key 8 toggles audio like the button does. After two toggles the microphone must still be
		// muted, as it was when the screen opened.
		assertTrue(keyUp(KeyEvent.KEYCODE_8));
		assertEquals(R.drawable.audio_enabled, imageOf(R.id.btnAudio));
		assertTrue(keyUp(KeyEvent.KEYCODE_8));
		assertEquals(R.drawable.audio_disabled, imageOf(R.id.btnAudio));
		assertTrue(activity.isAudioMuted());
	}

	@Test
	public void leaveButtonKeyNineAndBackEachAskFirst() {
		activity.findViewById(R.id.btnLeaveZoomMeeting).performClick();
		assertTrue(keyUp(KeyEvent.KEYCODE_9));
		activity.onBackPressed();
		// Three dialogs, one leave prompt each for the button, key 9 and back. No dialog button is
		// pressed, so the activity must not be finishing.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void inMeetingGoesOnlineAndRenamesMe() {
		long myId = 16781312L;
		// Passing true marks this user as me, so getMyUserInfo returns it for the rename check.
		inMeeting.userJoins(myId, "Guest", true);
		// Reaching INMEETING must switch the line icon to online. Audio is not connected, so the
		// source icon shows no source.
		ZoomSDK.getInstance().getMeetingService().setMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING, 0);
		assertEquals(R.drawable.online, imageOf(R.id.lineStatus));
		assertEquals(R.drawable.no_audio_source, imageOf(R.id.audioType));

		// The screen renames me to DISPLAY_NAME, an underscore, then letters. Each letter's index
		// in the fixed string gives one digit, and the digits joined must equal my user id. A
		// letter missing from the string gives -1 and breaks the match.
		String name = inMeeting.getMyUserInfo().getUserName();
		String prefix = MainActivity.DISPLAY_NAME + "_";
		assertTrue(name, name.startsWith(prefix));
		StringBuilder digits = new StringBuilder();
		for (char letter : name.substring(prefix.length()).toLowerCase().toCharArray()) {
			digits.append("ghiasoleur".indexOf(letter));
		}
		assertEquals(String.valueOf(myId), digits.toString());

		// Each of these statuses, reached straight from INMEETING, must switch the line icon back
		// to offline.
		for (MeetingStatus status : new MeetingStatus[] { MeetingStatus.MEETING_STATUS_FAILED, MeetingStatus.MEETING_STATUS_IDLE,
				MeetingStatus.MEETING_STATUS_WAITINGFORHOST, MeetingStatus.MEETING_STATUS_DISCONNECTING }) {
			ZoomSDK.getInstance().getMeetingService().setMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING, 0);
			ZoomSDK.getInstance().getMeetingService().setMeetingStatus(status, 0);
			assertEquals(status.name(), R.drawable.offline, imageOf(R.id.lineStatus));
		}
	}

	@Test
	public void webinarIsRegisteredWithTheDisplayName() {
		// Every listener gets the same handler and records on it. The screen must register
		// DISPLAY_NAME and an email built from it.
		InMeetingEventHandler handler = inMeeting.askForWebinarNameAndEmail();
		assertEquals(MainActivity.DISPLAY_NAME, handler.getRegisteredName());
		assertEquals(MainActivity.DISPLAY_NAME + "@webinar-guests.example", handler.getRegisteredEmail());
	}

	@Test
	public void otherKeysGoToTheSuperclass() {
		// Key 5 is not one of the screen's keys, so onKeyUp falls through to the superclass, which
		// reports false.
		assertFalse(keyUp(KeyEvent.KEYCODE_5));
	}
}
