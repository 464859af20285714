/*
 * Stand-in for the meeting SDK's meeting service: it keeps the meeting status and tells every
 * registered listener when it changes.
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {

	private final List<MeetingServiceListener> listeners = new ArrayList<MeetingServiceListener>();
	private MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;

	public void addListener(MeetingServiceListener listener) {
		listeners.add(listener);
	}

	public void removeListener(MeetingServiceListener listener) {
		listeners.remove(listener);
	}

	public MeetingStatus getMeetingStatus() {
		return meetingStatus;
	}

	/**
	 * Stand-in side: the meeting reaches a new status.
	 */
	public void setMeetingStatus(MeetingStatus status, int errorCode) {
		meetingStatus = status;
		for (MeetingServiceListener listener : new ArrayList<MeetingServiceListener>(listeners)) {
			listener.onMeetingStatusChanged(status, errorCode, 0);
		}
	}
}
