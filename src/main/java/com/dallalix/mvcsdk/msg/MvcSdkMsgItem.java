/*
 * Turns each native message into a broadcast intent and back. SetMsg stores the id and body in
 * static fields, getMsgIntentReceiver copies them into an intent, and the constructor reads them
 * out of a received intent.
 */
package com.dallalix.mvcsdk.msg;

import android.content.Intent;

/**
 * One SDK callback message: its id (MvcSdkMsgId) and its body bytes. Native code sets the
 * message with SetMsg and then calls MvcSdkNtv.JniCSvcAppCb, which broadcasts
 * getMsgIntentReceiver(); the intent carries the message, so messages sent in a row stay apart.
 */
public class MvcSdkMsgItem {
	public static final String MSG_ACTION = "message_handler_broadcast";
	public static final String EXTRA_MSG_ID = "msgId";
	public static final String EXTRA_MSG_BODY = "msgBody";

	private static int sMsgId;
	private static byte[] sMsgBody = new byte[0];

	int nMsgId;
	byte[] abyMsgBody;

	/**
	 * A missing id reads as -1 and a missing body as an empty array, so getAbyMsgBody never
	 * returns null.
	 */
	public MvcSdkMsgItem(Intent intent) {
		nMsgId = intent.getIntExtra(EXTRA_MSG_ID, -1);
		abyMsgBody = intent.getByteArrayExtra(EXTRA_MSG_BODY);
		if (abyMsgBody == null) {
			abyMsgBody = new byte[0];
		}
	}

	public static synchronized void SetMsg(int nMsgId, byte[] abyMsgBody) {
		sMsgId = nMsgId;
		sMsgBody = abyMsgBody;
	}

	/**
	 * Both static methods lock the class, so an intent never pairs the id of one SetMsg with the
	 * body of another.
	 */
	public static synchronized Intent getMsgIntentReceiver() {
		Intent intent = new Intent(MSG_ACTION);
		intent.putExtra(EXTRA_MSG_ID, sMsgId);
		intent.putExtra(EXTRA_MSG_BODY, sMsgBody);
		return intent;
	}

	public int getnMsgId() {
		return nMsgId;
	}

	public byte[] getAbyMsgBody() {
		return abyMsgBody;
	}
}
