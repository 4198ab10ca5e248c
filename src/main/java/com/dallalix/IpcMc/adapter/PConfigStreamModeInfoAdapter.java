/*
 * Shows the two data rate modes and applies the one tapped. The main adapter supplies the shared
 * encoder info objects, the encoder type array and its rate mode row's text view before it
 * displays the list. A click copies the current encoding and sets the rate type: "fix" for the
 * constant-rate label, "var" for the other. It writes this through the native layer. Only on
 * success does it re-read the info, move the arrow, update the main row and return to the stream
 * list; a failure shows a toast and stays on this list.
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

public class PConfigStreamModeInfoAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	ViewFlipper vfParameterConfig;
	MvcSdkVideoEncInfo tVideoEInf;
	MvcSdkVideoEncInfoOther tVideoInfOther;
	String[] mTmpEncType;
	TextView txtSelectValue;
	/**
	 * Holds fixed labels in display order. The constant-rate label is at position 0, and clicks
	 * compare against it to choose the rate type.
	 */
	ArrayList rateModes;
	/**
	 * Holds the label that carries the arrow. It starts from the value the main adapter derived
	 * and changes only after a successful write.
	 */
	String mSelectRateMode;

	private int selectItem = -1;

	public PConfigStreamModeInfoAdapter(Context context,
			ViewFlipper vfParameterConfig, String selectValue) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.vfParameterConfig = vfParameterConfig;
		this.rateModes = new ArrayList();
		this.rateModes.add("恒定码率");
		this.rateModes.add("可变码率");
		
		this.mSelectRateMode = selectValue;
	}

	private int count;

	public int getCount() {
		return rateModes.size();
	}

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
					R.layout.system_config_stream_modeinfo_item, null);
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

		holder.txtListItemTitle.setText(rateModes.get(position).toString());

		// The arrow marks the selected mode only. mSelectRateMode must not be null.
		if (mSelectRateMode.trim().equals(
				rateModes.get(position).toString().trim())) {
			holder.imgArrow.setVisibility(View.VISIBLE);
		} else {
			holder.imgArrow.setVisibility(View.INVISIBLE);
		}

		// A listener is set on each bind, so a recycled row acts for the position it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				MvcSdkVideoEncParam tVideoEParm = new MvcSdkVideoEncParam();
				// Copying the shared info keeps every other setting as last read, so only the rate
				// type changes.
				tVideoEParm = Utils.getSystemConfigCopyParam(tVideoEInf, tVideoEParm);

				if (rateModes.get(position).toString().equals("恒定码率")) {
					tVideoEParm.setszDataRateType("fix");
				} else {
					tVideoEParm.setszDataRateType("var");
				}

				boolean flag = MvcSdkNtv.JniSetVideoEnc(tVideoEParm);

				if (flag) {
					// The arrow and the main row text follow the successful write below, whatever
					// this read returns.
					flag = MvcSdkNtv.JniGetVideoEnc((byte) 1, (byte) 1,
							tVideoEInf, tVideoInfOther, mTmpEncType);

					mSelectRateMode = rateModes.get(position).toString().trim();
					// txtSelectValue must have been set through setTxtSelectValue before a click
					// that succeeds.
					txtSelectValue.setText(mSelectRateMode);

					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STREAM_LIST);
				} else {
					Toast.makeText(ctx.getApplicationContext(), "配置失败", Toast.LENGTH_SHORT)
							.show();
				}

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

	public MvcSdkVideoEncInfo gettVideoEInf() {
		return tVideoEInf;
	}

	/**
	 * Set by the main adapter each time its mode row is clicked; the click handler copies from it
	 * and re-reads into it.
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
	 * Takes the main list's rate mode row text view that a successful pick rewrites.
	 */
	public void setTxtSelectValue(TextView txtSelectValue) {
		this.txtSelectValue = txtSelectValue;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

}
