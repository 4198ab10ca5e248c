package stubs;

import android.content.Context;

import com.dallalix.mvcsdk.msg.MvcSdkErrNo;
import com.dallalix.mvcsdk.msg.MvcSdkMsgId;
import com.dallalix.mvcsdk.msg.MvcSdkMsgItem;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkColorInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorParam;
import com.dallalix.mvcsdk.struct.MvcSdkQueryRecData;
import com.dallalix.mvcsdk.struct.MvcSdkRecDataT;
import com.dallalix.mvcsdk.struct.MvcSdkRecMonQuery;
import com.dallalix.mvcsdk.struct.MvcSdkRecPlayerState;
import com.dallalix.mvcsdk.struct.MvcSdkBatStatusInfo;
import com.dallalix.mvcsdk.struct.MvcSdkFomatState;
import com.dallalix.mvcsdk.struct.MvcSdkStorageFomat;
import com.dallalix.mvcsdk.struct.MvcSdkStorageManager;
import com.dallalix.mvcsdk.struct.MvcSdkSysTimeInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTLoginInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfoOther;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;
import com.dallalix.mvcsdk.struct.MvcSdkWlanInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTime;
import com.dallalix.mvcsdk.struct.MvcSdkTMobileNetInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.uniplay.videoengine.GLSurfaceViewRender;

/**
 * Stand-in for the camera's native SDK (a device): a Robolectric shadow of MvcSdkNtv that loads no
 * native library and answers each native the app calls from StandInCamera. Asynchronous results
 * are reported as native code would: the message is set on MvcSdkMsgItem and
 * MvcSdkNtv.JniCSvcAppCb broadcasts it.
 */
@Implements(MvcSdkNtv.class)
public class ShadowMvcSdkNtv {
	/**
	 * Robolectric runs this empty method in place of the static initializer of MvcSdkNtv, so none
	 * of that class's own static setup runs under these tests, unlike the real class, whose static
	 * initializer runs when the class is first loaded.
	 */
	@Implementation
	protected static void __staticInitializer__() {
	}

	static StandInCamera camera() {
		return StandInCamera.get();
	}

	/** Reports a message through the app's callback, as native code does. */
	static void report(int msgId, byte[] body) {
		synchronized (MvcSdkMsgItem.class) {
			MvcSdkMsgItem.SetMsg(msgId, body);
			MvcSdkNtv.JniCSvcAppCb(String.valueOf(msgId));
		}
	}

	/** Reports a message whose body is an MvcSdkTAppCb for the given window. */
	static void reportAppCb(int msgId, int winId, int errNo) {
		MvcSdkTAppCb appCb = new MvcSdkTAppCb();
		appCb.setnAcWinId(winId);
		appCb.setnAcMsgTp(msgId);
		appCb.setnAcErrNo(errNo);
		report(msgId, appCbToBytes(appCb));
	}

	static byte[] appCbToBytes(MvcSdkTAppCb cb) {
		ByteBuffer buf = ByteBuffer.allocate(APPCB_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(cb.getnAcWinId()).putInt(cb.getnAcMsgTp()).putInt(cb.getnAcErrNo()).putLong(cb.getnAcCtxt())
				.putInt(cb.getnAcSesn()).putInt(cb.getnAcRetn()).putInt(cb.getnAcRsvd())
				.putInt(cb.getnYear()).putInt(cb.getnMonth()).putInt(cb.getnDay())
				.putInt(cb.getnHour()).putInt(cb.getnMinute()).putInt(cb.getnSecond())
				.putLong(cb.getdwProgressSecond()).putLong(cb.getdwProgressPercent());
		return buf.array();
	}

	private static final int APPCB_SIZE = 12 * 4 + 3 * 8;

	@Implementation
	protected static int CByteToAppCb(byte[] bData, int nLen, MvcSdkTAppCb sAppcb) {
		if (bData == null || bData.length < APPCB_SIZE) {
			return -1;
		}
		ByteBuffer buf = ByteBuffer.wrap(bData).order(ByteOrder.LITTLE_ENDIAN);
		sAppcb.setnAcWinId(buf.getInt());
		sAppcb.setnAcMsgTp(buf.getInt());
		sAppcb.setnAcErrNo(buf.getInt());
		sAppcb.setnAcCtxt(buf.getLong());
		sAppcb.setnAcSesn(buf.getInt());
		sAppcb.setnAcRetn(buf.getInt());
		sAppcb.setnAcRsvd(buf.getInt());
		sAppcb.setnYear(buf.getInt());
		sAppcb.setnMonth(buf.getInt());
		sAppcb.setnDay(buf.getInt());
		sAppcb.setnHour(buf.getInt());
		sAppcb.setnMinute(buf.getInt());
		sAppcb.setnSecond(buf.getInt());
		sAppcb.setdwProgressSecond(buf.getLong());
		sAppcb.setdwProgressPercent(buf.getLong());
		return 0;
	}

	@Implementation
	protected static int JniCsInit(MvcSdkTLoginInfo pLogin, Context appCtx) {
		return appCtx == null ? 0 : 1;
	}

	/**
	 * 1 and the device list when the camera is reachable at the given address and the account
	 * matches, else the SDK's error code.
	 */
	@Implementation
	protected static int JniCsLogin(MvcSdkTLoginInfo pLogin) {
		StandInCamera cam = camera();
		if (!cam.online || !cam.address.equals(pLogin.getAchAliSvrIp())) {
			return MvcSdkErrNo.MVCSDK_ERRNO_GETDVC_CONNECT_SVR;
		}
		if (!cam.user.equals(pLogin.getAchAliUser()) || !cam.password.equals(pLogin.getAchAliPswd())) {
			return MvcSdkErrNo.CSERR_GETDVCREQ_SVR_NACK;
		}
		cam.loggedIn = true;
		reportAppCb(MvcSdkMsgId.MVCSDK_MSG_GETDVC_SUCC, 0, 0);
		return 1;
	}

	@Implementation
	protected static int JniCsLogout(boolean bOsnLogout) {
		StandInCamera cam = camera();
		if (!cam.loggedIn) {
			return 0;
		}
		cam.loggedIn = false;
		cam.livePlaying = false;
		cam.recPlaying = false;
		cam.logouts++;
		return 1;
	}

	@Implementation
	protected static int JniCsLsStop() {
		return StandInLiveView.stop(camera());
	}

	@Implementation
	protected static boolean JniCsRecStop() {
		boolean wasPlaying = camera().recPlaying;
		camera().recPlaying = false;
		return wasPlaying;
	}

	// Live view, snapshot, local recording, colour: answered by StandInLiveView.
	@Implementation
	protected static int JniCsLsPlay(MvcSdkTMobileNetInfo sInfo, GLSurfaceViewRender render) {
		return StandInLiveView.play(camera());
	}

	@Implementation
	protected static boolean JniCsSnapshot(String sPath, int iPicType) {
		return StandInLiveView.snapshot(camera(), sPath, iPicType);
	}

	@Implementation
	protected static boolean JniLocalRecordBgn(String strName, int bSnap) {
		return StandInLiveView.recordBegin(camera(), strName);
	}

	@Implementation
	protected static boolean JniLocalRecordEnd() {
		return StandInLiveView.recordEnd(camera());
	}

	@Implementation
	protected static boolean JniGetColor(byte Videosubid, MvcSdkColorInfo videoenc) {
		return StandInLiveView.getColor(camera(), videoenc);
	}

	@Implementation
	protected static boolean JniSetColor(MvcSdkColorParam videoenc) {
		return StandInLiveView.setColor(camera(), videoenc);
	}

	// Playback and record download: answered by StandInRecordings from the camera's recordings.
	@Implementation
	protected static boolean JniCsQueryRecord(MvcSdkQueryRecData tRecData, int len) {
		return StandInRecordings.of(camera()).query(tRecData, len);
	}

	@Implementation
	protected static boolean JniCsGetRecMonthCal(int dwLen, MvcSdkRecMonQuery tRecMon) {
		return StandInRecordings.of(camera()).monthCal(dwLen, tRecMon);
	}

	@Implementation
	protected static boolean JniCsRecPlay(MvcSdkTMobileNetInfo tNetInfo, MvcSdkRecDataT tRecData, GLSurfaceViewRender render) {
		return StandInRecordings.of(camera()).play(tRecData);
	}

	@Implementation
	protected static boolean JniCsMoveRecordPlay(MvcSdkTime tPlayTime) {
		return StandInRecordings.of(camera()).move(tPlayTime);
	}

	@Implementation
	protected static boolean JniCsGetRecPlayerState(byte cState, MvcSdkRecPlayerState tPlayerState) {
		return StandInRecordings.of(camera()).state(tPlayerState);
	}

	@Implementation
	protected static boolean JniCsPauseRecordPlay() {
		return StandInRecordings.of(camera()).pause(true);
	}

	@Implementation
	protected static boolean JniCsResumeRecordPlay() {
		return StandInRecordings.of(camera()).pause(false);
	}

	@Implementation
	protected static boolean JniCsSetRecordPlayRate(int dwRateParam) {
		return StandInRecordings.of(camera()).setRate(dwRateParam);
	}

	@Implementation
	protected static boolean JniCsRecDownloadStart(MvcSdkTMobileNetInfo tNetinfo, MvcSdkRecDataT tFileInfo, String urlInfo, String nUserName) {
		return StandInRecordings.of(camera()).downloadStart(tFileInfo, urlInfo, nUserName);
	}

	@Implementation
	protected static boolean JniCsRecDownloadStop() {
		return StandInRecordings.of(camera()).downloadStop();
	}

	@Implementation
	protected static boolean JniCsGetRecDownloadProgress(MvcSdkTAppCb sAppcb) {
		return StandInRecordings.of(camera()).downloadProgress(sAppcb);
	}

	// Device settings: answered by StandInSettings from the camera's state.
	@Implementation
	protected static boolean JniGetVideoEnc(byte Videosubid, byte SubVideoType, MvcSdkVideoEncInfo videoenc,
			MvcSdkVideoEncInfoOther videoencother, String[] sel) {
		return StandInSettings.of(camera()).getVideoEnc(videoenc, sel);
	}

	@Implementation
	protected static boolean JniSetVideoEnc(MvcSdkVideoEncParam videoenc) {
		return StandInSettings.of(camera()).setVideoEnc(videoenc);
	}

	@Implementation
	protected static boolean JniGetWlanInfo(MvcSdkWlanInfo tParamInfo) {
		return StandInSettings.of(camera()).getWlan(tParamInfo);
	}

	@Implementation
	protected static boolean JniSetWlanInfo(MvcSdkWlanInfo tParamInfo) {
		return StandInSettings.of(camera()).setWlan(tParamInfo);
	}

	@Implementation
	protected static boolean JniGetBatteryStatus(MvcSdkBatStatusInfo tParamInfo) {
		return StandInSettings.of(camera()).getBattery(tParamInfo);
	}

	@Implementation
	protected static boolean JniSetSystemTimeChronise(MvcSdkSysTimeInfo tParamInfo) {
		return StandInSettings.of(camera()).setClock(tParamInfo);
	}

	@Implementation
	protected static boolean JniGetStorageMgr(MvcSdkStorageManager vdd) {
		return StandInSettings.of(camera()).getStorage(vdd);
	}

	@Implementation
	protected static int JniDiskFomat(MvcSdkStorageFomat vdd) {
		return StandInSettings.of(camera()).format(vdd.getbyDiskSn());
	}

	@Implementation
	protected static boolean JniGetFormatProgress(MvcSdkFomatState vdd) {
		return StandInSettings.of(camera()).formatProgress(vdd);
	}

	/** Drops the link to the app, as a camera going out of range does. */
	public static void dropConnection() {
		StandInCamera cam = camera();
		cam.online = false;
		cam.loggedIn = false;
		cam.livePlaying = false;
		report(MvcSdkMsgId.MVCSDK_MSG_DISCONNECT_NTF, new byte[0]);
	}
}
