/*
 * Stand-in for the meeting SDK's user list: the users in the meeting, in the order they joined.
 */
package us.zoom.sdk;

import java.util.List;

public class InMeetingUserList {

	private final List<InMeetingUserInfo> users;

	InMeetingUserList(List<InMeetingUserInfo> users) {
		this.users = users;
	}

	public int getUserCount() {
		return users.size();
	}

	/** Throws IndexOutOfBoundsException past the end of the list. */
	public InMeetingUserInfo getUserInfoByIndex(int index) {
		return users.get(index);
	}
}
