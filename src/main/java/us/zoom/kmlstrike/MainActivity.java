package us.zoom.kmlstrike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

	// The name others see in the meeting.
	public static final String DISPLAY_NAME = "KmlGuest";
	// The line the meeting screen shows under its buttons.
	public static final String per_msg = "Pick a line: 1 to 4, or All.";
	// The schedule page on the app's server.
	public static final String schedUrl = "http://channel-server.example/schedule";

	private Button btnTabWelcome;
	private Button btnTabMeeting;
	private Button btnTabPage2;
	private View pageWelcome, page2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pageWelcome = findViewById(R.id.pageWelcome);
		page2 = findViewById(R.id.page2);
		setupTabs();
		selectTab(getIntent().getIntExtra("tabId", 1));
	}

	/**
	 * The meeting screen brings this activity forward with REORDER_TO_FRONT, which delivers its
	 * "tabId" here.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		selectTab(intent.getIntExtra("tabId", 1));
	}

	private void setupTabs() {
		btnTabWelcome 	= findViewById(R.id.btnTabWelcome);
		btnTabMeeting 	= findViewById(R.id.btnTabMeeting);
		btnTabPage2 	= findViewById(R.id.btnTabPage2);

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
	 * Tabs 1 and 3 are pages of this activity. Tab 2 is the meeting screen.
	 */
	private void selectTab(int idx) {
		if (idx == 2) {
			Intent myIntent = new Intent(this, MyMeetingActivity.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(myIntent);
		} else {
			btnTabWelcome.setSelected(idx == 1);
			btnTabPage2.setSelected(idx == 3);
			btnTabMeeting.setSelected(false);
			pageWelcome.setVisibility(idx == 1 ? View.VISIBLE : View.GONE);
			page2.setVisibility(idx == 3 ? View.VISIBLE : View.GONE);
		}
	}
}
