/*
 * Shows one playback window cell. After inflation it finds its progress bar, center icon, state
 * text, background and recording icons by id. setState switches which of these overlays are
 * visible for each STATE_ value. mHandler shows or hides the recording icon when it gets
 * MSG_RECORDING_ON or MSG_RECORDING_OFF. onMeasure makes the cell take the full size its parent
 * offers.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallalix.IpcMc.main.R;

/**
 * 自定义多窗口视频回放界面
 */
public class PlayBackItemContainer extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Values accepted by setState; any other value leaves every view unchanged.
	 */
	public static final int STATE_EMPTY = 0;
	public static final int STATE_LOADING = 1;
	public static final int STATE_PLAYING = 2; // 放像录像
	public static final int STATE_PAUSE = 3;
	public static final int STATE_FAIL = 4;
	public static final int STATE_NO_DATA = 5;

	/**
	 * Values of Message.what handled by mHandler.
	 */
	public static final int MSG_RECORDING_OFF = 0;
	public static final int MSG_RECORDING_ON = 1;

	private Context mContext;

	private FrameLayout mViewPlayBackItem;

	public ImageView mIvWindowCenterPlayBack;
	public TextView mTvStateInfoPlayBack;
	public ImageView mIvWindowBackgroundPlayBack;
	public ProgressBar mProgressBarPlayBack;
	private ImageView mIvRecordPlayBack;

	/**
	 * Callback stored by setWindowInterfacePlayBack.
	 */
	private WindowInterfacePlayBack mWindowInterfacePlayBack;

	// 播放窗口索引
	private int mUIIndex;

	// 视频源索引
	private int mVideoIndex;

	public void setWindowInterfacePlayBack(
			WindowInterfacePlayBack windowinterface) {
		mWindowInterfacePlayBack = windowinterface;
	}

	public PlayBackItemContainer(Context context) {
		super(context);
		mContext = context;
	}

	public PlayBackItemContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// These lookups must run before setState or mHandler is used, since both dereference the
		// fields without null checks.
		mProgressBarPlayBack = (ProgressBar) findViewById(R.id.window_playback_progressbar);
		mIvWindowCenterPlayBack = (ImageView) findViewById(R.id.window_playback_iv_center);
		mViewPlayBackItem = (FrameLayout) findViewById(R.id.fl_playback_item);
		mTvStateInfoPlayBack = (TextView) findViewById(R.id.window_playback_text_state_info);
		mIvWindowBackgroundPlayBack = (ImageView) findViewById(R.id.window_playback_icon);
		mIvRecordPlayBack = (ImageView) findViewById(R.id.window_playback_iv_record);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured by the base class first; the cell's own size is then forced to the
		// spec sizes, whatever the spec mode.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	public void setDeviceInfo(int uiIndex) {
	}

	public void setState(int state) {

		switch (state) {
		case STATE_EMPTY: // 表示索引为i的窗口没打开
			// The empty state shows the add-source icon on top and routes its clicks to this view.
			mIvWindowCenterPlayBack.setImageResource(R.drawable.window_add_video_source);
			mIvWindowCenterPlayBack.setVisibility(View.VISIBLE);
			mIvWindowCenterPlayBack.bringToFront();
			mIvWindowCenterPlayBack.setOnClickListener(this);
			mProgressBarPlayBack.setVisibility(View.INVISIBLE);
			mTvStateInfoPlayBack.setText(getResources().getString(
					R.string.menu_liveview));
	
			// The background icon is shown with the none drawable.
			mIvWindowBackgroundPlayBack.setImageResource(R.drawable.none);
			mIvWindowBackgroundPlayBack.setVisibility(View.VISIBLE);
			break;

		// Only the center icon and the progress bar change; the state text and background keep
		// their earlier state.
		case STATE_LOADING: // 等待连接

			mIvWindowCenterPlayBack.setVisibility(View.INVISIBLE);
			mProgressBarPlayBack.setVisibility(View.VISIBLE);
			mProgressBarPlayBack.bringToFront();
			break;
		// Hides all three overlays; the state text is left as it was.
		case STATE_PLAYING: // 播放中
			mIvWindowCenterPlayBack.setVisibility(View.INVISIBLE);
			mProgressBarPlayBack.setVisibility(View.INVISIBLE);
			mIvWindowBackgroundPlayBack.setVisibility(View.INVISIBLE);
			break;
		// Unlike playing, pause leaves the background icon as it was.
		case STATE_PAUSE: // 暂停
			mIvWindowCenterPlayBack.setVisibility(View.INVISIBLE);
			mProgressBarPlayBack.setVisibility(View.INVISIBLE);
			break;
		case STATE_FAIL: // 播放失败
			// Sets the failure text, but the overlays that would frame it are hidden.
			mTvStateInfoPlayBack.setText(R.string.playstate_play_failed);
			mIvWindowCenterPlayBack.setVisibility(View.INVISIBLE);
			mProgressBarPlayBack.setVisibility(View.INVISIBLE);
			mIvWindowBackgroundPlayBack.setVisibility(View.INVISIBLE);
			break;
		// Shows the background icon while hiding the spinner and center icon.
		case STATE_NO_DATA:
			mIvWindowCenterPlayBack.setVisibility(View.INVISIBLE);
			mProgressBarPlayBack.setVisibility(View.INVISIBLE);
			mIvWindowBackgroundPlayBack.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void updateRecordingIcon() {

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		default:
			break;
		}

	}

	/**
	 * A Handler built with no Looper binds to the looper of the thread that creates this view.
	 * Messages sent from other threads therefore change the icon on that thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RECORDING_ON:
				mIvRecordPlayBack.setVisibility(View.VISIBLE);
				break;
			case MSG_RECORDING_OFF:
				mIvRecordPlayBack.setVisibility(View.INVISIBLE);
				break;
			}
		}
	};

	/**
	 * Receives the window index and the video source index when a source is added.
	 */
	public interface WindowInterfacePlayBack {
		public void onAddPlayBackVideoSource(int uiIndex, int videoIndex);
	}

}
