/*
 * Scans QR codes from the live camera preview. onCreateView registers the fragment as the
 * SurfaceView's holder callback, so the camera is opened and previewed in surfaceCreated and
 * released in surfaceDestroyed; the camera's lifetime follows the preview surface. Every preview
 * frame goes to onPreviewFrame, which tries to decode it with one shared QRCodeReader. The first
 * frame that decodes stops further frames, broadcasts the text and sends the same handler message
 * as the back button. The hosting activity must be MainActivity, since its handler and
 * sendBroadcast are reached through the cast field.
 */
package com.dallalix.IpcMc.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a QR code with the phone's camera: decodes its preview frames, broadcasts the text found
 * and returns to the login screen.
 */
public class QRCodeScanFragment extends BaseFragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private MainActivity mainActivity;
	Camera mCamera;
	/**
	 * Reused for every frame and reset after each attempt, so no decoder state carries from one
	 * frame to the next.
	 */
	private QRCodeReader mQRCodeReader = new QRCodeReader();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.codescan_fragment, container, false);
		mainActivity = (MainActivity) getActivity();
		((SurfaceView) view.findViewById(R.id.preview_view)).getHolder().addCallback(this);
		view.findViewById(R.id.btn_back_codescan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return view;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// mCamera is assigned before the calls that can throw, so if setPreviewDisplay fails
			// the open camera is still released in surfaceDestroyed; the exception is only
			// printed, and no frames arrive.
			mCamera = Camera.open();
			mCamera.setPreviewDisplay(holder);
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Uses the whole frame as the crop and reads its first width*height bytes as luminance,
		// which matches the Y plane at the start of the default NV21 preview data.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		try {
			Result result = mQRCodeReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			// Cleared first so no further frames are decoded after a hit; the camera itself stays
			// open until the surface is destroyed.
			camera.setPreviewCallback(null);
			Intent intent = new Intent("com.zxing.fragment.ACTION_SCAN_RESULT");
			intent.putExtra("result", result.getText());
			mainActivity.sendBroadcast(intent);
			mainActivity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
		} catch (ReaderException e) {
			// no QR code in this frame: wait for the next one
		} finally {
			mQRCodeReader.reset();
		}
	}

	/** Back to the login screen without a result. */
	public void onBackPressed() {
		mainActivity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
	}
}
