/*
 * A full-screen meeting screen built on the SDK's MeetingActivity that adds a tab bar, a schedule
 * web page, a voice-call volume bar, audio connect and route buttons, and four channel buttons.
 * onCreate binds the views and listeners and registers this activity with the meeting and
 * in-meeting services, and onDestroy removes those same listeners, so the two must stay paired.
 * Channel buttons and number keys start a ChangeChannel task that posts the channel number to a
 * server in the background, then, on the UI thread, pins the video of the user id it returns and
 * highlights the matching icon. Meeting status callbacks drive the online/offline indicator and,
 * once in the meeting, rename the local user to the display name plus an encoded form of its user
 * id.
 */
package us.zoom.kmlstrike;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserList;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.MeetingActivity;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class MyMeetingActivity extends MeetingActivity implements MeetingServiceListener, InMeetingServiceListener {

	private ImageButton btnAudio;
	private Long pinuid;
	private Button btnTabMeeting;
	private Button btnTabWelcome;
	private Button btnTabPage2, refreshSched;
	private Button changePassBtn;
	private ImageButton btnLeaveZoomMeeting;
	/**
	 * Own user id, filled in when the status callback reports MEETING_STATUS_INMEETING and then
	 * encoded into the new display name.
	 */
	private Long userID;
	private ImageButton allMeeting,btnChangepass,audioType;
	private ImageButton one, two, three, four, linestatus;
	private TextView perMsg;
	/**
	 * Web view that shows the schedule page from MainActivity.schedUrl, loaded in onCreate and
	 * again by the refresh button.
	 */
	private WebView upcoming;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views looked up below belong to the layout returned by getLayout, so the base setup
		// has to run before any findViewById call.
		super.onCreate(savedInstanceState);

		// setupTabs ends by calling selectTab(2), which only marks the meeting tab as selected and
		// stays on this screen.
		setupTabs();
		dismissAllTips();
        dismissTempTips();

		findViewById(R.id.meetingContent);
		
		btnLeaveZoomMeeting = findViewById(R.id.btnLeaveZoomMeeting);
		btnAudio = findViewById(R.id.btnAudio);
		audioType = findViewById(R.id.audioType);
		one=findViewById(R.id.one);
		two=findViewById(R.id.two);
		three=findViewById(R.id.three);
		four=findViewById(R.id.four);
		allMeeting=findViewById(R.id.allMeeting);
		btnChangepass=findViewById(R.id.changePass);
		linestatus=findViewById(R.id.lineStatus);
		// The indicator starts offline and turns online only when onMeetingStatusChanged reports
		// MEETING_STATUS_INMEETING.
		linestatus.setImageResource(R.drawable.offline);
		perMsg=findViewById(R.id.perMsg);
		perMsg.setText(MainActivity.per_msg);
		changePassBtn=findViewById(R.id.changePassBtn);
		upcoming=findViewById(R.id.upcomingWebView);
		refreshSched=findViewById(R.id.refreshSched);
		upcoming.getSettings().setJavaScriptEnabled(true); // enable javascript
		// Initial scale 1, together with overview mode and a wide viewport, makes the page zoom
		// out so its full width fits the view.
		upcoming.setInitialScale(1);

		upcoming.getSettings().setLoadWithOverviewMode(true);
		upcoming.getSettings().setUseWideViewPort(true);

		upcoming.setBackgroundColor(Color.TRANSPARENT);
		final Activity act = this;
		// Load errors appear as a short toast. The API 23 overload unpacks the request and error
		// and forwards them to the older overload, so both paths show the same message.
		upcoming.setWebViewClient(new WebViewClient() {
			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
				Toast.makeText(act, description, Toast.LENGTH_SHORT).show();
			}

			@TargetApi(23)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
				onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
			}
		});
		upcoming.loadUrl(MainActivity.schedUrl);
		refreshSched.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// clearCache(true) also drops cached disk files, so a refresh fetches the schedule
				// again and does not reuse stored content.
				upcoming.clearCache(true);
				upcoming.loadUrl(MainActivity.schedUrl);
			}
		});
		initAudioBar();
		changePassBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getApplicationContext(),PassChange.class);
                startActivity(myIntent);
            }
        });
		// This button switches MainActivity to tab 3, while changePassBtn above opens PassChange
		// directly.
		btnChangepass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectTab(3);
			}
		});
		registerMeetingServiceListener();
			allMeeting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showAll();
				}
			});

			// Each press creates a new ChangeChannel because an AsyncTask instance can run only
			// once. The string is the channel number sent to the server and matched again in
			// onPostExecute.
			one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChangeChannel ev = new ChangeChannel();
					ev.execute("1");
				}
			});

			two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChangeChannel ev = new ChangeChannel();
					ev.execute("2");
				}
			});

			three.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChangeChannel ev = new ChangeChannel();
					ev.execute("3");
				}
			});

			four.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChangeChannel ev = new ChangeChannel();
					ev.execute("4");
				}
			});
		
		btnLeaveZoomMeeting.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
	    		showLeaveDialog();
			}
		});
		audioType.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The source is switched first and then read back, so the icon shows whatever
				// source the SDK actually selected.
				switchAudioSource();
				setAudioTypeIcon(getCurrentAudioSourceType());
			}
		});
		// Audio starts muted, and each connect or disconnect below mutes it again.
		muteAudio(true);
		btnAudio.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				String TAG = "Audio click";

				Log.e(TAG, "Inside Audio Click");
				
				// Toggles between connecting VoIP and disconnecting. The source button is visible
				// only while audio is connected, and muting after either branch keeps the
				// microphone muted whichever way the toggle went.
				if(!isAudioConnected()) {
					btnAudio.setImageResource(R.drawable.audio_enabled);
					connectVoIP();
					audioType.setVisibility(View.VISIBLE);
				}
				else {
					disconnectAudio();
					btnAudio.setImageResource(R.drawable.audio_disabled);
					audioType.setVisibility(View.GONE);
				}
				muteAudio(true);
				setAudioTypeIcon(getCurrentAudioSourceType());
			}
		});
	}
	/**
	 * Maps the SDK's numeric audio source type to an icon: 0 shows the phone speaker, 1 the ear
	 * speaker, 2 headphones and 3 Bluetooth. Any other value shows the no-source icon.
	 */
	private void setAudioTypeIcon(int audioSourceType) {
		if(audioSourceType == 3){
			audioType.setImageResource(R.drawable.bluetooth_enabled);
		} else if(audioSourceType == 1){
			audioType.setImageResource(R.drawable.ear_speaker_enabled);
		} else if(audioSourceType == 0){
			audioType.setImageResource(R.drawable.phone_speaker_enabled);
		} else if(audioSourceType == 2){
			audioType.setImageResource(R.drawable.headphones_enabled);
		} else {
			audioType.setImageResource(R.drawable.no_audio_source);
		}
	}
	/**
	 * Links the seek bar to the voice-call stream. Its range is 0 to the stream maximum, so a
	 * maximum of 5 gives six positions. The listener is attached after setProgress, so the initial
	 * position is not written back. Flags 0 change the volume without showing system UI or playing
	 * a sound.
	 */
	private void initAudioBar(){
		final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
		SeekBar bar = findViewById(R.id.volume);
		bar.setMax(maxVolume);
		bar.setProgress(curVolume);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}
	private void registerMeetingServiceListener() {
		MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
		if(meetingService != null) {
			// The meeting service is null-checked before the listener is added. onDestroy removes
			// both listeners in the same way.
			meetingService.addListener(this);
		}
		ZoomSDK.getInstance().getInMeetingService().addListener(this);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		ChangeChannel ev = new ChangeChannel();
		switch (keyCode){
			case KeyEvent.KEYCODE_0:
				showAll();
				return true;
			case KeyEvent.KEYCODE_1:
				ev.execute("1");
				return true;
			case KeyEvent.KEYCODE_2:
				ev.execute("2");
				return true;
			case KeyEvent.KEYCODE_3:
				ev.execute("3");
				return true;
			case KeyEvent.KEYCODE_4:
				ev.execute("4");
				return true;
			case KeyEvent.KEYCODE_7:
				selectTab(3);
				return true;
			case KeyEvent.KEYCODE_8:
				if (!isAudioConnected()) {
					btnAudio.setImageResource(R.drawable.audio_enabled);
					connectVoIP();
					muteAudio(true);
				} else {
					disconnectAudio();
					btnAudio.setImageResource(R.drawable.audio_disabled);
					muteAudio(true);
				}
				return true;
			case KeyEvent.KEYCODE_9:
				showLeaveDialog();
				return true;
			default:
				return super.onKeyUp(keyCode, event);

		}
	}

	/**
	 * Clicks the second child of the scene switch panel, while pinVideo and switchStreaming click
	 * the first, so the panel's child order must match these indices. When the user list is null,
	 * only a toast appears and the stream icons keep their state.
	 */
	private void showAll() {
		LinearLayout lin = findViewById(R.id.panelSwitchSceneButtons);
		ImageButton imageButton = (ImageButton)lin.getChildAt(1);
		imageButton.performClick();
		InMeetingUserList list = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList();
		if(list == null){
			Toast.makeText(getApplicationContext(), "No Line is Active. Please try again later.", Toast.LENGTH_SHORT).show();
		} else {
			allMeeting.setImageResource(R.drawable.all_stream_selected);
			one.setImageResource(R.drawable.stream_one);
			two.setImageResource(R.drawable.stream_two);
			three.setImageResource(R.drawable.stream_three);
			four.setImageResource(R.drawable.stream_four);
		}
	}
	/**
	 * Clicks the first scene button, then pins the given user id through the video controller.
	 * ChangeChannel calls this with the id from the server reply.
	 */
	private void pinVideo(Long uid){
		LinearLayout lin = findViewById(R.id.panelSwitchSceneButtons);
		ImageButton imageButton = (ImageButton)lin.getChildAt(0);
		imageButton.performClick();
		InMeetingVideoController inMeetingVideoController = ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController();
		inMeetingVideoController.pinVideo(true,uid);
	}
	/**
	 * Looks for the first user whose trimmed name starts with the two characters in streamnum and
	 * pins that user. For example, " 2.Cam" trims to "2.Cam", and its first two characters "2."
	 * match "2.". A name shorter than two characters throws StringIndexOutOfBoundsException, a
	 * subclass of IndexOutOfBoundsException, so the outer catch skips that user and the loop goes
	 * on.
	 */
	private void switchStreaming(String streamnum){
		LinearLayout lin = findViewById(R.id.panelSwitchSceneButtons);
		ImageButton imageButton = (ImageButton)lin.getChildAt(0);
		imageButton.performClick();
		InMeetingUserList list = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList();
		boolean found=false;
		if(list!=null) {
			int i=0;
			// The do-while runs its body for index 0 before it compares against getUserCount, and
			// it stops at the first match.
			do{
				Log.e("UNAME ","Username is " + list.getUserInfoByIndex(i).getUserName());
				try{
					if(list.getUserInfoByIndex(i).getUserName().trim().substring(0,2).equals(streamnum)){
						// a matching name counts as found even if pinning fails below
						found=true;
						try {
							InMeetingVideoController inMeetingVideoController = ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController();
							inMeetingVideoController.pinVideo(true,list.getUserInfoByIndex(i).getUserId());
							// Highlights the icon for "1." to "4." and resets all four to
							// unselected for any other value. The values carry a trailing dot,
							// unlike the channel strings in ChangeChannel.
							switch (streamnum){
								case "1.":
									allMeeting.setImageResource(R.drawable.all_stream);
									one.setImageResource(R.drawable.stream_one_selected);
									two.setImageResource(R.drawable.stream_two);
									three.setImageResource(R.drawable.stream_three);
									four.setImageResource(R.drawable.stream_four);
									break;
								case "2.":
									allMeeting.setImageResource(R.drawable.all_stream);
									one.setImageResource(R.drawable.stream_one);
									two.setImageResource(R.drawable.stream_two_selected);
									three.setImageResource(R.drawable.stream_three);
									four.setImageResource(R.drawable.stream_four);
									break;
								case "3.":
									allMeeting.setImageResource(R.drawable.all_stream);
									one.setImageResource(R.drawable.stream_one);
									two.setImageResource(R.drawable.stream_two);
									three.setImageResource(R.drawable.stream_three_selected);
									four.setImageResource(R.drawable.stream_four);
									break;
								case "4.":
									allMeeting.setImageResource(R.drawable.all_stream);
									one.setImageResource(R.drawable.stream_one);
									two.setImageResource(R.drawable.stream_two);
									three.setImageResource(R.drawable.stream_three);
									four.setImageResource(R.drawable.stream_four_selected);
									break;
								default:
									allMeeting.setImageResource(R.drawable.all_stream);
									one.setImageResource(R.drawable.stream_one);
									two.setImageResource(R.drawable.stream_two);
									three.setImageResource(R.drawable.stream_three);
									four.setImageResource(R.drawable.stream_four);
							}
						} catch (IndexOutOfBoundsException e){
							//TODO:HANDLE button changing for when a user disconnects from the line
						}
					}
				}catch (IndexOutOfBoundsException e){
                    //TODO:HANDLE button changing for when a user disconnects from the line
                }
				i++;
			}while((i<list.getUserCount())&&found==false);
			// found is still false only when no user name matched streamnum.
			if(!found){
				Toast.makeText(getApplicationContext(), "Selected Stream Number " + streamnum + " isn't active.", Toast.LENGTH_SHORT).show();
			}
		} else {
			//TODO: highlight the the icon bar notifying that there is no line active
			Toast.makeText(getApplicationContext(), "No Line is Active. Please try again later.", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected int getLayout() {
		return R.layout.my_meeting_layout;
	}

	@Override
	protected boolean isAlwaysFullScreen() {
		return true;
	}
	
	@Override
	protected boolean isSensorOrientationEnabled() {
		return true;
	}
	@Override
	protected void onMeetingConnected() {
	}

	/**
	 * setFlags changes only the bits in the mask FLAG_FULLSCREEN. The value has every bit set
	 * except FLAG_FULLSCREEN, so that flag is cleared and all other window flags stay as they
	 * were.
	 */
	private void disableFullScreenMode() {
		Window win = getWindow();
		win.setFlags(0xFFFFFFFF & ~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private void setupTabs() {
		btnTabWelcome 	= findViewById(R.id.btnTabWelcome);
		btnTabMeeting 	= findViewById(R.id.btnTabMeeting);
		btnTabPage2 	= findViewById(R.id.btnTabPage2);

		selectTab(2);
		
		btnTabMeeting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(2);
			}
		});
		btnTabWelcome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
			}
		});
		btnTabPage2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(3);
			}
		});

	}
	/**
	 * Tab 2 is this screen and only updates the selection state. Tabs 1 and 3 go to MainActivity
	 * with that index.
	 */
	private void selectTab(int idx) {
		if (idx == 2) {// current activity!
			btnTabWelcome.setSelected(false);
			btnTabPage2.setSelected(false);			
			btnTabMeeting.setSelected(true);
		}else {
			switchToMainActivity(idx);
		}
	}
	
	/**
	 * REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a new
	 * one. The action string and the "tabId" extra carry the requested tab.
	 */
	private void switchToMainActivity(int idx) {
        Intent myIntent = new Intent(this, MainActivity.class);

        myIntent.setAction("us.zoom.kmlstrike.action.ReturnFromMeeting");
        myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        myIntent.putExtra("tabId", idx);

        startActivity(myIntent);
	}

	@Override
	public void onMeetingLeaveComplete(long ret) {

	}

	@Override
	public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler) {

	}

	@Override
	public void onWebinarNeedRegister() {
		
	}
	@Override
	public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler){
	    // Answers webinar registration with the display name and an email address built from it,
	    // so no user prompt is needed.
	    handler.setRegisterWebinarInfo(MainActivity.DISPLAY_NAME,MainActivity.DISPLAY_NAME + "@webinar-guests.example", false);
	}
	/**
	 * The audio button is enabled only while the meeting is connected and not in silent mode.
	 */
	private void updateButtonsStatus() {
		boolean enabled = false;

		if ( isMeetingConnected() && false == isInSilentMode() )
		{
			enabled = true;
		}

		btnAudio.setEnabled(enabled);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Zero animation resources turn off the transition when this screen comes back to the
		// front, for example after a tab switch.
		overridePendingTransition(0, 0);
		
	}

	@Override
	protected void onDestroy() {
		// Removes the listeners added in registerMeetingServiceListener before the base teardown,
		// so no callbacks reach the destroyed activity.
		MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
		if(meetingService != null) {
			meetingService.removeListener(this);
		}
		ZoomSDK.getInstance().getInMeetingService().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back opens the leave dialog instead of finishing the activity.
		showLeaveDialog();
	}

	@Override
	public void onLowOrRaiseHandStatusChanged(long userId, boolean isLow) {

	}
	@Override
	public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error) {

	}
	/**
	 * String.replace swaps every occurrence of change, not only the first.
	 */
	public String R1(String numberstring,String change,String changeTo){
		return numberstring.replace(change,changeTo);
	}
	public String decodeMeetingID(Long uid){
		String meetingNumber = uid.toString();
		//Need to pick a random character for replace using Random function
		Random rand = new Random();
		//Possible replacements for 1
		//'H' and 'h'
		if(rand.nextBoolean())
			meetingNumber = R1(meetingNumber,"1","H");
		else
			meetingNumber = R1(meetingNumber,"1","h");
		//Possible replacments for 0
		//'g' and 'G'
		if(rand.nextBoolean())
			meetingNumber = R1(meetingNumber,"0","g");
		else
			meetingNumber = R1(meetingNumber,"0","G");
		//Possible replacements for 2
		//'I' and 'i'
		if(rand.nextBoolean())
			meetingNumber = R1(meetingNumber,"2","I");
		else
			meetingNumber = R1(meetingNumber,"2","i");
        //Possible replacements for 3
        //'a' and 'A'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"3","a");
        else
            meetingNumber = R1(meetingNumber,"3","A");
        //Possible replacements for 4
        //'S' and 's'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"4","S");
        else
            meetingNumber = R1(meetingNumber,"4","s");
        //Possible replacements for 5
        //'o' and 'O'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"5","o");
        else
            meetingNumber = R1(meetingNumber,"5","O");
        //Possible replacements for 6
        //'L' and 'l'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"6","l");
        else
            meetingNumber = R1(meetingNumber,"6","L");
        //Possible replacements for 7
        //'e' and 'E'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"7","E");
        else
            meetingNumber = R1(meetingNumber,"7","e");
        //Possible replacements for 8
        //'u' and 'U'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"8","U");
        else
            meetingNumber = R1(meetingNumber,"8","u");
        //Possible replacements for 9
        //'R' and 'r'
        if(rand.nextBoolean())
            meetingNumber = R1(meetingNumber,"9","r");
        else
            meetingNumber = R1(meetingNumber,"9","R");

		return meetingNumber;
	}
	@Override
	public void onMeetingFail(int errorCode, int internalErrorCode) {

	}

	@Override
	public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
		// On entering the meeting: shows online, reads the own user id, refreshes the source icon,
		// then renames the user to the display name, "_", and the encoded id.
		if(meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
			linestatus.setImageResource(R.drawable.online);
			InMeetingService meetingService = ZoomSDK.getInstance().getInMeetingService();
			userID = meetingService.getMyUserInfo().getUserId();
			setAudioTypeIcon(getCurrentAudioSourceType());
			meetingService.changeName(MainActivity.DISPLAY_NAME+"_"+decodeMeetingID(userID), userID);
		}
		if(meetingStatus == MeetingStatus.MEETING_STATUS_FAILED &&
				errorCode == 4) {
			linestatus.setImageResource(R.drawable.offline);
		}

		// Idle, failed, waiting for host and disconnecting all show offline, and any other status
		// leaves the indicator unchanged.
		if(meetingStatus == MeetingStatus.MEETING_STATUS_IDLE || meetingStatus == MeetingStatus.MEETING_STATUS_FAILED) {
			linestatus.setImageResource(R.drawable.offline);
		}

		if(meetingStatus == MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {
			linestatus.setImageResource(R.drawable.offline);
		}

		if(meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
			linestatus.setImageResource(R.drawable.offline);
		}
	}

	@Override
	public void onSilentModeChanged(boolean inSilentMode) {
	}

	@Override
	public void onMeetingSecureKeyNotification(byte[] bytes) {

	}

	@Override
	public void onMyAudioSourceTypeChanged(int type) {

	}

	@Override
	public void onSinkAttendeeChatPriviledgeChanged(int i) {

	}

	@Override
	public void onMeetingCoHostChanged(long userId) {

	}

	@Override
	public void onMeetingUserJoin(List<Long> lstUserID) {

	}

	@Override
	public void onMeetingUserLeave(List<Long> lstUserID) {

	}

	@Override
	public void onActiveVideoUserChanged(long userId) {

	}

	@Override
	public void onSpotlightVideoChanged(boolean On) {

	}

	@Override
	public void onUserVideoStatusChanged(long userId) {

	}

	@Override
	public void onMeetingUserUpdated(long userId) {

	}

	@Override
	public void onUserAudioStatusChanged(long s) {

	}

	@Override
	public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

	}

	@Override
	public void onMeetingActiveVideo(long l) {

	}

	@Override
	public void onSinkAllowAttendeeChatNotification(int i) {

	}

	@Override
	public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {

	}

	@Override
	public void onUserAudioTypeChanged(long l) {

	}

	@Override
	public void onHostAskUnMute(long l) {

	}

	@Override
	public void onMeetingHostChanged(long l) {

	}

	@Override
	public void onUserNetworkQualityChanged(long l) {

	}

	@Override
	public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

	}

	@Override
	public void onHostAskStartVideo(long l) {

	}

	@Override
	public void onActiveSpeakerVideoUserChanged(long l) {

	}

	/**
	 * State shared between the background step and the UI step. channel is set in doInBackground
	 * and read in onPostExecute.
	 */
	class ChangeChannel extends AsyncTask{
		JSONParser jsonParser;
		JSONObject json,newResult;
		String channel;
		@Override
		protected Object doInBackground(Object[] p1) {
			// The first argument must be a String channel number, such as "1".
			channel=(String)p1[0];
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			// The POST body has a single empty name-value pair, and the channel travels only in
			// the URL path.
			params.add(new BasicNameValuePair("",""));
			jsonParser=new JSONParser();
			json=jsonParser.makeHttpRequest("http://channel-server.example/"+channel,"POST",params);
			return json;
		}

		@Override
		protected void onPreExecute() {
			// Disables the four channel buttons so no second request starts while this one runs.
			// Both the parse-failure path and the success path enable them again.
			one.setEnabled(false);
			two.setEnabled(false);
			three.setEnabled(false);
			four.setEnabled(false);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Object Result) {
			try{
				// The response must carry an integer "id", which is pinned as a user id. On a parse
				// failure nothing is pinned, so the icons keep their selection and only the buttons
				// are re-enabled.
				newResult = new JSONObject(Result.toString());
				pinVideo(Long.valueOf(newResult.getInt("id")));
				Log.e("UID","UID on response : " + newResult.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
				one.setEnabled(true);
				two.setEnabled(true);
				three.setEnabled(true);
				four.setEnabled(true);
				return;
			}
			// Matches the plain channel strings "1" to "4" passed to execute. Any other string
			// resets all icons to unselected.
			switch (channel){
				case "1":
					allMeeting.setImageResource(R.drawable.all_stream);
					one.setImageResource(R.drawable.stream_one_selected);
					two.setImageResource(R.drawable.stream_two);
					three.setImageResource(R.drawable.stream_three);
					four.setImageResource(R.drawable.stream_four);
					break;
				case "2":
					allMeeting.setImageResource(R.drawable.all_stream);
					one.setImageResource(R.drawable.stream_one);
					two.setImageResource(R.drawable.stream_two_selected);
					three.setImageResource(R.drawable.stream_three);
					four.setImageResource(R.drawable.stream_four);
					break;
				case "3":
					allMeeting.setImageResource(R.drawable.all_stream);
					one.setImageResource(R.drawable.stream_one);
					two.setImageResource(R.drawable.stream_two);
					three.setImageResource(R.drawable.stream_three_selected);
					four.setImageResource(R.drawable.stream_four);
					break;
				case "4":
					allMeeting.setImageResource(R.drawable.all_stream);
					one.setImageResource(R.drawable.stream_one);
					two.setImageResource(R.drawable.stream_two);
					three.setImageResource(R.drawable.stream_three);
					four.setImageResource(R.drawable.stream_four_selected);
					break;
				default:
					allMeeting.setImageResource(R.drawable.all_stream);
					one.setImageResource(R.drawable.stream_one);
					two.setImageResource(R.drawable.stream_two);
					three.setImageResource(R.drawable.stream_three);
					four.setImageResource(R.drawable.stream_four);
					break;
			}


			one.setEnabled(true);
			two.setEnabled(true);
			three.setEnabled(true);
			four.setEnabled(true);
		}
	}
}
