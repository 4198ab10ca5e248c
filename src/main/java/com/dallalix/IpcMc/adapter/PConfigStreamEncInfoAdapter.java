/*
 * Lists the encoder types a device reports and applies the one the user taps. The main stream
 * adapter passes in the shared encoder info objects, the encoder type array and its own row's
 * value view through the setters before it shows this list, so they must be set before any row is
 * clicked. A click copies the current encoding into a new parameter and swaps in the picked type.
 * It then writes that through the native layer, re-reads the info into the same shared objects and
 * flips back to the stream list.
 */
package com.dallalix.IpcMc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfoOther;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;

import java.util.ArrayList;

public class PConfigStreamEncInfoAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	ViewFlipper vfParameterConfig;
	/**
	 * Holds the non-null type names from the constructor's array, in array order, one per row.
	 */
	ArrayList encType;
	/**
	 * Holds the trimmed name of the type marked with the arrow. It starts as the device's current
	 * type and changes only after a successful write. It must not be null, because getView trims
	 * it.
	 */
	String mSelectEncType;
	/**
	 * Holds the object shared with the main adapter and refilled by each native read, so both
	 * lists show the same current settings.
	 */
	MvcSdkVideoEncInfo tVideoEInf;
	MvcSdkVideoEncInfoOther tVideoInfOther;
	String[] mTmpEncType;
	TextView txtSelectValue;

	private int selectItem = -1;

	public PConfigStreamEncInfoAdapter(Context context,
			ViewFlipper vfParameterConfig, String selectValue,String[] enc) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.vfParameterConfig = vfParameterConfig;
		this.encType = new ArrayList();
		this.mSelectEncType = selectValue;
		
		// Skip unused slots of the encoder type array
		for(int i=0;i<enc.length;i++){
			if(enc[i] != null){
				encType.add(enc[i]);
			}
		}
		
		
		
		this.encType = encType;
	}

	private int count;

	public int getCount() {
		return encType.size();
	}

	/**
	 * Returns the position itself, not the type name; rows read their names from encType.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.system_config_stream_enctypeinfo_item, null);
			holder = new ViewHolder();
			holder.txtListItemTitle = (TextView) convertView
					.findViewById(R.id.txtListItemTitle);
			holder.imgArrow = (ImageView) convertView
					.findViewById(R.id.imgArrow);

			holder.imgArrow.setVisibility(View.INVISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtListItemTitle.setText(encType.get(position).toString()
				.trim());

		// Both sides are trimmed, so surrounding spaces do not stop a match; only the row equal to
		// the selection shows the arrow.
		if (mSelectEncType.trim().equals(
				encType.get(position).toString().trim())) {
			holder.imgArrow.setVisibility(View.VISIBLE);
		} else {
			holder.imgArrow.setVisibility(View.INVISIBLE);
		}

		// A new listener is set on each bind, so a recycled row acts for the position it now
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				MvcSdkVideoEncParam tVideoEParm = new MvcSdkVideoEncParam();
				MvcSdkVideoEncParam tVideoEParmJpeg = new MvcSdkVideoEncParam();
				MvcSdkVideoEncParam tmpEncParam = new MvcSdkVideoEncParam();
				// Reads the current encoding into the shared objects first, so the copy below
				// starts from the device's latest values.
				boolean flag = MvcSdkNtv.JniGetVideoEnc((byte) 1, (byte) 1,
						tVideoEInf, tVideoInfOther, mTmpEncType);

				if (encType.get(position).toString().trim().equals("MJPEG")) {
					// Starts from a copy of the current settings, so only the type and, if needed,
					// the frame rate change. For example, a stored 25 fps is sent as 15, while 12
					// fps is sent unchanged.
					tVideoEParmJpeg = Utils.getSystemConfigCopyParam(tVideoEInf, tVideoEParmJpeg);
					// MJPEG is limited to 15 fps
					if(tVideoEParmJpeg.getbyFrameRate() > 15){
						tVideoEParmJpeg.setbyFrameRate((byte) 15);
					}
					tVideoEParmJpeg.setszVideoType(encType.get(position).toString()
							.trim());
					
					tmpEncParam = tVideoEParmJpeg;
				} else {
					tVideoEParm = Utils.getSystemConfigCopyParam(tVideoEInf, tVideoEParm);
					tVideoEParm.setszVideoType(encType.get(position).toString()
							.trim());
					tmpEncParam = tVideoEParm;
				}

				// The write result decides whether the selection moves; a failure shows the
				// failure toast.
				boolean setFlag = MvcSdkNtv.JniSetVideoEnc(tmpEncParam);

				if (!setFlag) {
					Toast.makeText(ctx.getApplicationContext(), "配置失败", Toast.LENGTH_SHORT)
							.show();
				}

				// Re-reads into the shared objects, so the main list's rows reflect what the
				// device now holds; a failed read shows a second toast.
				flag = MvcSdkNtv.JniGetVideoEnc((byte) 1, (byte) 1,
						tVideoEInf, tVideoInfOther, mTmpEncType);
				
				if (!flag) {
					Toast.makeText(ctx.getApplicationContext(), "获取能力级失败", Toast.LENGTH_SHORT)
					.show();
				}

				// Keeps an accepted pick, so the arrow follows it on the next redraw and the main
				// list's row shows it.
				if (setFlag) {
					mSelectEncType = encType.get(position).toString()
							.trim();
					// txtSelectValue must have been set through setTxtSelectValue before a click
					// that succeeds.
					txtSelectValue.setText(mSelectEncType);
				}

				// Returns to the stream list whether or not the write succeeded.
				vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STREAM_LIST);
			};

		});
		return convertView;
	}

	/**
	 * Cached in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	public final class ViewHolder {
		public TextView txtListItemTitle;
		public ImageView imgArrow;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public MvcSdkVideoEncInfo gettVideoEInf() {
		return tVideoEInf;
	}

	/**
	 * Set by the main adapter each time its encoder row is clicked; the click handler reads and
	 * refills this object.
	 */
	public void settVideoEInf(MvcSdkVideoEncInfo tVideoEInf) {
		this.tVideoEInf = tVideoEInf;
	}

	public MvcSdkVideoEncInfoOther gettVideoInfOther() {
		return tVideoInfOther;
	}

	public void settVideoInfOther(MvcSdkVideoEncInfoOther tVideoInfOther) {
		this.tVideoInfOther = tVideoInfOther;
	}

	public String[] getmTmpEncType() {
		return mTmpEncType;
	}

	public void setmTmpEncType(String[] mTmpEncType) {
		this.mTmpEncType = mTmpEncType;
	}

	public TextView getTxtSelectValue() {
		return txtSelectValue;
	}

	/**
	 * Takes the main list's row text view that a successful pick rewrites.
	 */
	public void setTxtSelectValue(TextView txtSelectValue) {
		this.txtSelectValue = txtSelectValue;
	}

}
