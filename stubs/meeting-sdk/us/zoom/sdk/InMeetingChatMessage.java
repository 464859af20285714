/*
 * Stand-in for the meeting SDK's chat message: the app only receives it.
 */
package us.zoom.sdk;

public class InMeetingChatMessage {
}
