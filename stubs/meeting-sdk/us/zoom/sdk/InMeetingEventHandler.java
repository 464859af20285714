/*
 * Stand-in for the meeting SDK's event handler: it records the webinar registration it is given.
 */
package us.zoom.sdk;

public class InMeetingEventHandler {

	private String registeredName;
	private String registeredEmail;

	public boolean setRegisterWebinarInfo(String name, String email, boolean rememberMe) {
		registeredName = name;
		registeredEmail = email;
		return true;
	}

	/** Stand-in side: the name registered, or null. */
	public String getRegisteredName() {
		return registeredName;
	}

	/** Stand-in side: the email registered, or null. */
	public String getRegisteredEmail() {
		return registeredEmail;
	}
}
