/*
 * Stand-in for the meeting SDK's in-meeting service: the users in the meeting (one of them is me),
 * their names, the video controller, and the listeners it tells of the meeting's requests.
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class InMeetingService {

	private final List<InMeetingUserInfo> users = new ArrayList<InMeetingUserInfo>();
	private final List<InMeetingServiceListener> listeners = new ArrayList<InMeetingServiceListener>();
	private final InMeetingVideoController videoController = new InMeetingVideoController(this);
	private long myUserId;

	public void addListener(InMeetingServiceListener listener) {
		listeners.add(listener);
	}

	public void removeListener(InMeetingServiceListener listener) {
		listeners.remove(listener);
	}

	/** Null while nobody is in the meeting. */
	public InMeetingUserList getInMeetingUserList() {
		return users.isEmpty() ? null : new InMeetingUserList(users);
	}

	public InMeetingVideoController getInMeetingVideoController() {
		return videoController;
	}

	public InMeetingUserInfo getMyUserInfo() {
		return getUserInfoById(myUserId);
	}

	/** Null when the user is not in the meeting. */
	InMeetingUserInfo getUserInfoById(long userId) {
		for (InMeetingUserInfo user : users) {
			if (user.getUserId() == userId) {
				return user;
			}
		}
		return null;
	}

	/** Renames a user who is in the meeting. */
	public boolean changeName(String name, long userId) {
		InMeetingUserInfo user = getUserInfoById(userId);
		if (user == null) {
			return false;
		}
		user.setUserName(name);
		return true;
	}

	/**
	 * Stand-in side: a user joins the meeting.
	 */
	public void userJoins(long userId, String userName, boolean isMe) {
		users.add(new InMeetingUserInfo(userId, userName));
		if (isMe) {
			myUserId = userId;
		}
	}

	/**
	 * Stand-in side: the webinar asks every listener for a name and an email; the returned handler
	 * holds what was registered.
	 */
	public InMeetingEventHandler askForWebinarNameAndEmail() {
		InMeetingEventHandler handler = new InMeetingEventHandler();
		for (InMeetingServiceListener listener : new ArrayList<InMeetingServiceListener>(listeners)) {
			listener.onJoinWebinarNeedUserNameAndEmail(handler);
		}
		return handler;
	}
}
