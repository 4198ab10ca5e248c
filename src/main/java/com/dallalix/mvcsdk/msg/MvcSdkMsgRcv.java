/*
 * Filters by action, then wraps the intent in an MvcSdkMsgItem and calls the handler given at
 * construction; intents with any other action are dropped.
 */
package com.dallalix.mvcsdk.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallalix.IpcMc.callback.PrcsSdkMsgCb;

/**
 * Receives the SDK's "message_handler_broadcast" and hands each message to the app.
 */
public class MvcSdkMsgRcv extends BroadcastReceiver {
	private PrcsSdkMsgCb sdkMsgHandler;

	public MvcSdkMsgRcv(PrcsSdkMsgCb sdkMsgHandler) {
		// Must be non-null, or the first matching broadcast throws.
		this.sdkMsgHandler = sdkMsgHandler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MvcSdkMsgItem.MSG_ACTION.equals(intent.getAction())) {
			sdkMsgHandler.PrcsMsg(new MvcSdkMsgItem(intent));
		}
	}
}
