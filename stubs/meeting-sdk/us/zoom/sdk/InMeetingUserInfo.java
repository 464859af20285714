/*
 * Stand-in for the meeting SDK's user info: one user in the meeting.
 */
package us.zoom.sdk;

public class InMeetingUserInfo {

	private final long userId;
	private String userName;

	InMeetingUserInfo(long userId, String userName) {
		this.userId = userId;
		this.userName = userName;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	void setUserName(String userName) {
		this.userName = userName;
	}
}
