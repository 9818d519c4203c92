package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * Stand-in for NetEase NIM's instant message (the IM SDK is not available here): the members the
 * app reads from a notification's messages.
 */
public interface IMMessage extends Serializable {

    SessionTypeEnum getSessionType();

    String getSessionId();
}
