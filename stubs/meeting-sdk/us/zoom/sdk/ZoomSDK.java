/*
 * Stand-in for the meeting SDK's entry point (the real SDK and its meeting servers can't be had
 * here). It holds one meeting: its service and its in-meeting service.
 */
package us.zoom.sdk;

public class ZoomSDK {

	private static ZoomSDK instance = new ZoomSDK();

	private final MeetingService meetingService = new MeetingService();
	private final InMeetingService inMeetingService = new InMeetingService();

	public static ZoomSDK getInstance() {
		return instance;
	}

	/**
	 * Stand-in side: starts over with a new meeting that nobody is in and nothing listens to.
	 */
	public static void reset() {
		instance = new ZoomSDK();
	}

	public MeetingService getMeetingService() {
		return meetingService;
	}

	public InMeetingService getInMeetingService() {
		return inMeetingService;
	}
}
