package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for NetEase NIM's session types (the IM SDK is not available here): one-to-one or team.
 */
public enum SessionTypeEnum {
    P2P,
    Team
}
