/*
 * Stand-in for the meeting SDK's in-meeting audio controller: only the microphone error type the
 * app's listener receives.
 */
package us.zoom.sdk;

public class InMeetingAudioController {
	public enum MobileRTCMicrophoneError {
	}
}
