/*
 * Stand-in for the meeting SDK's meeting service listener.
 */
package us.zoom.sdk;

public interface MeetingServiceListener {
	void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
