/*
 * Turns each SDK message into a Message for the handler given to the constructor, so the work
 * continues on that handler's thread. The body is decoded into an MvcSdkTAppCb, which becomes
 * msg.obj unless a case swaps in the raw item or a play-info record. Ids without a case are
 * dropped.
 */
package com.dallalix.IpcMc.callback;

import android.os.Handler;
import android.os.Message;

import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.mvcsdk.msg.MvcSdkMsgId;
import com.dallalix.mvcsdk.msg.MvcSdkMsgItem;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTPlayInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns each SDK message into the MainActivity message that handles it.
 */
public class PrcsSdkMsgCb {
	private Handler mHandler;

	public PrcsSdkMsgCb(Handler handler) {
		mHandler = handler;
	}

	public void PrcsMsg(MvcSdkMsgItem msgItem) {
		byte[] body = msgItem.getAbyMsgBody();
		MvcSdkTAppCb appCb = new MvcSdkTAppCb();
		// An empty body is not decoded, so the two failure cases then read the error number of a
		// default MvcSdkTAppCb.
		if (body.length > 0) {
			appCb.ByteToAppCb(body, 0, appCb);
		}
		Message msg = mHandler.obtainMessage();
		msg.obj = appCb;
		switch (msgItem.getnMsgId()) {
		case MvcSdkMsgId.MVCSDK_MSG_GETDVC_SUCC:
			msg.what = Constant.MSG_CONNECT_CS_SUCCESS;
			// The receiver gets the whole item, id and body, not the decoded callback.
			msg.obj = msgItem;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_GETDVC_FAIL:
			msg.what = Constant.MSG_CONNECT_CS_FAILED;
			// The error number goes in arg1, so the receiver needs no cast of obj to read it.
			msg.arg1 = appCb.getnAcErrNo();
			break;
		case MvcSdkMsgId.MVCSDK_MSG_OSP_OVER_FLOW:
			msg.what = Constant.MSG_OSP_OVER_FLOW;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_LSPLAY_SUCC:
			msg.what = Constant.MSG_START_PLAY_SUCCESS;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_LSPLAY_FAIL:
			msg.what = Constant.MSG_START_PLAY_FAIL;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_LSPLAYINFO_NTY:
			msg.what = Constant.MSG_UPDATE_NET_INFO;
			// The body is read a second time with the play-info layout, and the callback decoded
			// above is not sent.
			msg.obj = toPlayInfo(body);
			break;
		case MvcSdkMsgId.MVCSDK_MSG_DISCONNECT_NTF:
			msg.what = Constant.MSG_DISCONNECT_FROM_SERVER;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_RECQUERY_SUCC:
			msg.what = Constant.MSG_RECQUERY_RECORD_SUCCESS;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_RECQUERY_FAIL:
			msg.what = Constant.MSG_RECQUERY_RECORD_FAIL;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_STARTRECPLAY_FAIL:
			msg.what = Constant.MSG_START_PLAY_RECORD_FAIL;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_RECPLAYER_STATE_CHANGED:
			msg.what = Constant.MSG_STATE_PLAY_RECORD_CHANGED;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_REC_DOWNLOAD_PROGRESS:
			msg.what = Constant.MSG_PROGRESS_OF_UPDATE;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_VIDEO_WH_OUTSIZE:
			msg.what = Constant.MSG_MVCSDK_MSG_VIDEO_WH_OUTSIZE;
			break;
		case MvcSdkMsgId.MVCSDK_MSG_STAUDIOCALL_FAIL:
			msg.what = Constant.MSG_STAUDIO_CALL_FAIL;
			msg.arg1 = appCb.getnAcErrNo();
			break;
		default:
			// Unlisted ids return before sendMessage, so the handler never sees them.
			return;
		}
		mHandler.sendMessage(msg);
	}

	/** The play-info body: window, frame rate and bit rate as ints, then packets received and lost as longs. */
	private MvcSdkTPlayInfo toPlayInfo(byte[] body) {
		MvcSdkTPlayInfo info = new MvcSdkTPlayInfo();
		// Fields are read in order, little-endian: 4 + 4 + 4 + 8 + 8 = 28 bytes. A shorter body
		// throws BufferUnderflowException, and bytes past 28 are ignored.
		ByteBuffer buf = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
		info.setnWinId(buf.getInt());
		info.setnFrameRate(buf.getInt());
		info.setnBitRate(buf.getInt());
		info.setDwRecvPacks(buf.getLong());
		info.setDwLosePacks(buf.getLong());
		return info;
	}
}
