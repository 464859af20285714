/*
 * Stand-in for the meeting SDK's in-meeting listener: the callbacks the app overrides.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * Declares the callbacks an in-meeting listener must implement. Of these, the stub
 * InMeetingService calls only onJoinWebinarNeedUserNameAndEmail, and only from
 * askForWebinarNameAndEmail. The real meeting SDK raises the other callbacks on meeting events as
 * well.
 */
public interface InMeetingServiceListener {
	void onMeetingLeaveComplete(long ret);
	void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);
	void onWebinarNeedRegister();
	void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);
	void onLowOrRaiseHandStatusChanged(long userId, boolean isLow);
	void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);
	void onMeetingFail(int errorCode, int internalErrorCode);
	void onSilentModeChanged(boolean inSilentMode);
	void onMeetingSecureKeyNotification(byte[] key);
	void onMyAudioSourceTypeChanged(int type);
	void onSinkAttendeeChatPriviledgeChanged(int privilege);
	void onMeetingCoHostChanged(long userId);
	void onMeetingUserJoin(List<Long> userList);
	void onMeetingUserLeave(List<Long> userList);
	void onActiveVideoUserChanged(long userId);
	void onSpotlightVideoChanged(boolean on);
	void onUserVideoStatusChanged(long userId);
	void onMeetingUserUpdated(long userId);
	void onUserAudioStatusChanged(long userId);
	void onFreeMeetingReminder(boolean isOriginalHost, boolean canUpgrade, boolean isFirstGift);
	void onMeetingActiveVideo(long userId);
	void onSinkAllowAttendeeChatNotification(int privilege);
	void onChatMessageReceived(InMeetingChatMessage message);
	void onUserAudioTypeChanged(long userId);
	void onHostAskUnMute(long userId);
	void onMeetingHostChanged(long userId);
	void onUserNetworkQualityChanged(long userId);
	void onMeetingNeedColseOtherMeeting(InMeetingEventHandler handler);
	void onHostAskStartVideo(long userId);
	void onActiveSpeakerVideoUserChanged(long userId);
}
