/*
 * Stand-in for the meeting SDK's video controller: it pins the video of a user who is in the
 * meeting.
 */
package us.zoom.sdk;

public class InMeetingVideoController {

	private final InMeetingService inMeetingService;
	private long pinnedUserId;

	InMeetingVideoController(InMeetingService inMeetingService) {
		this.inMeetingService = inMeetingService;
	}

	/** Pins (on) or unpins the user's video; refuses a user who is not in the meeting. */
	public boolean pinVideo(boolean on, long userId) {
		if (inMeetingService.getUserInfoById(userId) == null) {
			return false;
		}
		pinnedUserId = on ? userId : 0;
		return true;
	}

	/** Stand-in side: the pinned user's id, 0 when nobody is pinned. */
	public long getPinnedUserId() {
		return pinnedUserId;
	}
}
