/*
 * Stand-in for the meeting SDK's meeting status: the values the app uses.
 */
package us.zoom.sdk;

public enum MeetingStatus {
	MEETING_STATUS_IDLE,
	MEETING_STATUS_WAITINGFORHOST,
	MEETING_STATUS_INMEETING,
	MEETING_STATUS_DISCONNECTING,
	MEETING_STATUS_FAILED
}
