/*
 * Stand-in for the meeting SDK's meeting screen: it shows the layout the subclass gives, keeps the
 * screen's audio state (connected, muted, source) and asks before leaving. The SDK's video and tips
 * are not rebuilt.
 */
package us.zoom.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

public class MeetingActivity extends Activity {

	/** No audio source, while audio is disconnected. */
	private static final int NO_AUDIO_SOURCE = -1;
	private static final int PHONE_SPEAKER = 0;
	private static final int EAR_SPEAKER = 1;

	private boolean audioConnected;
	private boolean audioMuted;
	private int audioSourceType = NO_AUDIO_SOURCE;

	private final MeetingServiceListener connectedListener = new MeetingServiceListener() {
		@Override
		public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
			if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
				onMeetingConnected();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isAlwaysFullScreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (isSensorOrientationEnabled()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		setContentView(getLayout());
		ZoomSDK.getInstance().getMeetingService().addListener(connectedListener);
	}

	@Override
	protected void onDestroy() {
		ZoomSDK.getInstance().getMeetingService().removeListener(connectedListener);
		super.onDestroy();
	}

	protected int getLayout() {
		return 0;
	}

	protected boolean isAlwaysFullScreen() {
		return false;
	}

	protected boolean isSensorOrientationEnabled() {
		return false;
	}

	protected void onMeetingConnected() {
	}

	/** The stand-in shows no tips. */
	protected void dismissAllTips() {
	}

	/** The stand-in shows no tips. */
	protected void dismissTempTips() {
	}

	protected boolean isMeetingConnected() {
		return ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
	}

	/** The stand-in has no silent mode. */
	protected boolean isInSilentMode() {
		return false;
	}

	protected void connectVoIP() {
		audioConnected = true;
		audioSourceType = PHONE_SPEAKER;
	}

	protected void disconnectAudio() {
		audioConnected = false;
		audioSourceType = NO_AUDIO_SOURCE;
	}

	protected boolean isAudioConnected() {
		return audioConnected;
	}

	protected void muteAudio(boolean mute) {
		audioMuted = mute;
	}

	/** Stand-in side: whether the microphone is muted. */
	public boolean isAudioMuted() {
		return audioMuted;
	}

	/** Toggles the phone speaker and the ear speaker while audio is connected. */
	protected void switchAudioSource() {
		if (audioConnected) {
			audioSourceType = audioSourceType == PHONE_SPEAKER ? EAR_SPEAKER : PHONE_SPEAKER;
		}
	}

	protected int getCurrentAudioSourceType() {
		return audioSourceType;
	}

	/** Asks before leaving: Leave finishes the screen, Cancel keeps it. */
	protected void showLeaveDialog() {
		new AlertDialog.Builder(this)
				.setMessage("Leave the meeting?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
