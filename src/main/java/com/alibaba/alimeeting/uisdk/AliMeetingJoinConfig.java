/*
 * Fluent builder for a meeting join configuration in which every setter ignores its argument and
 * returns the same Builder, so calls can be chained in any order and repeated freely. builder()
 * creates the config by passing the builder and a null extra to the constructor, which stores
 * neither, so the resulting object carries no settings.
 */
package com.alibaba.alimeeting.uisdk;

public class AliMeetingJoinConfig {

    public AliMeetingJoinConfig(Builder builder, Object extra) { }

    public static class Builder {

        public Builder meetingCode(String roomId) {
            return this;
        }

        public Builder userId(String userId) {
            return this;
        }

        public Builder meetingDetailConfig(AliMeetingDetailConfig aliMeetingDetailConfig) {
            return this;
        }

        public Builder onlyMasterCanHangUp(boolean value) {
            return this;
        }

        public Builder onlyMasterCanMuteAudio(boolean value) {
            return this;
        }

        public final Builder openCameraDefault(boolean isOpen) {
            return this;
        }

        public final Builder openSpeakerDefault(boolean isOpen) {
            return this;
        }

        public Builder muteAudioDefault(boolean isOpen) {
            return this;
        }

        public final Builder showMeetingFinishPage(boolean isOpen) {
            return this;
        }

        public final Builder useProvidedUserInfo(boolean isOpen) {
            return this;
        }

        /**
         * 是否增加用户的身份验证
         */
        public final Builder securityTransport(boolean isOpen) {
            return this;
        }

        /**
         * 是否开启全屏模式
         */
        public final Builder enableFullScreenHanlde(boolean isOpen) {
            return this;
        }

        /**
         * Each call constructs a new instance, so one Builder can produce several configs; none of
         * them reflects the values set.
         */
        public final AliMeetingJoinConfig builder() {
            return new AliMeetingJoinConfig(this, null);
        }
    }
}
