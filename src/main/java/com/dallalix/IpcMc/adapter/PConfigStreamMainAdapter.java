/*
 * Builds the stream settings list. Its rows are encoder type, maximum data rate and rate mode,
 * with titles from a resource array. The constructor reads the current encoding once through the
 * native layer into info objects and shares them with the two child adapters, so a write from any
 * of them followed by a re-read is seen by all. Tapping the first or third row hands those
 * objects, the encoder type array and the row's value view to the matching child adapter, then
 * attaches it to its list and flips the ViewFlipper to that child. The second row edits the rate
 * in place.
 */
package com.dallalix.IpcMc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfoOther;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;

public class PConfigStreamMainAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	ViewFlipper vfParameterConfig;

	View viewStreamMode;
	View viewStreamEncType;
	MvcSdkVideoEncInfo tVideoEInf;
	MvcSdkVideoEncInfoOther tVideoInfOther;
	ListView lstStreamEncInfo;
	ListView lstStreamModeInfo;
	PConfigStreamEncInfoAdapter pconfigStreamEncInfoAdapter;
	PConfigStreamModeInfoAdapter pconfigStreamModeInfoAdapter;
	String[] encType;

	private int selectItem = -1;

	public PConfigStreamMainAdapter(Context context, View viewStreamEncType, View viewStreamMode,
			ViewFlipper vfParameterConfig) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.vfParameterConfig = vfParameterConfig;
		
		this.viewStreamMode = viewStreamMode;
		this.viewStreamEncType = viewStreamEncType;
		
		
		tVideoEInf = new MvcSdkVideoEncInfo();
		tVideoInfOther = new MvcSdkVideoEncInfoOther();
		// Gives fifteen slots for the native read to fill; slots left null are skipped by the
		// encoder adapter.
		encType = new String[15];
		// Fills the shared info objects before anything below reads them.
		MvcSdkNtv.JniGetVideoEnc((byte) 1,(byte) 1,tVideoEInf, tVideoInfOther, encType);
		// The length of this array sets the row count; getView binds settings only for positions 0
		// to 2.
		pConfigStreamListItem = ctx.getResources().getStringArray(R.array.pConfig_stream_list);
		
		lstStreamEncInfo =
			(ListView)viewStreamEncType.findViewById(R.id.lstStreamEncInfo);
		
		lstStreamModeInfo =
			(ListView)viewStreamMode.findViewById(R.id.lstStreamModeInfo);

		// Maps the device's rate type to a list label: "fix" gives the constant-rate label, any
		// other value the variable-rate one. The mode adapter compares these labels with its own
		// to place its arrow. getszDataRateType must not return null here.
		String selectValue = "";
		if(tVideoEInf.getszDataRateType().equals("fix")){
			selectValue = "恒定码率";
		}else{
			selectValue = "可变码率";
		}
		
		// Starts the encoder list with the trimmed current video type marked.
		pconfigStreamEncInfoAdapter = new PConfigStreamEncInfoAdapter(ctx,
				this.vfParameterConfig, tVideoEInf.getszVideoType().trim(),encType);
		
		pconfigStreamModeInfoAdapter = new PConfigStreamModeInfoAdapter(ctx,
				vfParameterConfig, selectValue);
		
	}

	private int count;
	private String[] pConfigStreamListItem;
	public int getCount() {
		return pConfigStreamListItem.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		Log.v("MyListViewBase", "getView " + position + " " + convertView);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.system_config_stream_list_item, null);
			holder = new ViewHolder();
			holder.txtListItemTitle = (TextView) convertView
					.findViewById(R.id.txtListItemTitle);
			holder.txtListItemDec = (TextView) convertView
					.findViewById(R.id.txtListItemDesc);
			holder.edtMali = (EditText) convertView
					.findViewById(R.id.edt_mali);
			
			holder.imgArrow = (ImageView) convertView
					.findViewById(R.id.imgArrow);

			holder.imgArrow.setBackgroundResource(R.drawable.arrow);
			holder.edtMali.setTextColor(Color.WHITE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Rows are recycled, so the editor made visible and the arrow hidden for row 1 are reset
		// before any row is bound.
		holder.edtMali.setVisibility(View.GONE);
		holder.imgArrow.setVisibility(View.VISIBLE);

		switch (position) {
		case 0:

			holder.txtListItemDec.setText(tVideoEInf.getszVideoType());

			// A final copy lets the listener reach this row's description view, which the encoder
			// adapter rewrites after a successful pick.
			final ViewHolder holder1 = holder;
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					pconfigStreamEncInfoAdapter.setmTmpEncType(encType);
					pconfigStreamEncInfoAdapter.settVideoEInf(tVideoEInf);
					pconfigStreamEncInfoAdapter.settVideoInfOther(tVideoInfOther);
					pconfigStreamEncInfoAdapter.setTxtSelectValue(holder1.txtListItemDec);
					lstStreamEncInfo.setAdapter(pconfigStreamEncInfoAdapter);
					// Stores the child index in the shared static Utils.NOW_PCONFIG_INDEX and
					// shows that same child.
					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_CHILD_STREAM_ENCTYPE;
					vfParameterConfig.setDisplayedChild(Utils.NOW_PCONFIG_INDEX);
				};

			});

			break;
		case 1:

			holder.imgArrow.setVisibility(View.INVISIBLE);
			holder.edtMali.setVisibility(View.VISIBLE);
			// The description shows the accepted range text; the current value goes in the editor.
			holder.txtListItemDec.setText("Kbps(32~16384)");
			holder.edtMali.setText(String.valueOf(tVideoEInf.getwMaxDataRate()));
			
			final ViewHolder holder2 = holder;
			// Only the Done action applies the value; other actions return false, so default
			// handling goes on.
			holder.edtMali.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if(actionId==EditorInfo.IME_ACTION_DONE){
						boolean flag = true;
						MvcSdkVideoEncParam tVideoEParm = new MvcSdkVideoEncParam();
						tVideoEParm = Utils.getSystemConfigCopyParam(tVideoEInf, tVideoEParm);
						short mDataRateValue;
						try {
							// Short.parseShort accepts -32768 to 32767. Empty or non-numeric
							// input, or a value such as 40000, throws, and returning true consumes
							// the action without a write. A value that parses, such as 20000, is
							// sent, and the write result decides the outcome.
							mDataRateValue = Short.parseShort(holder2.edtMali.getText().toString());
						} catch (NumberFormatException e) {
							return true;
						}
						tVideoEParm.setwMaxDataRate(mDataRateValue);
						
						// On success the info is re-read and the editor shows the stored value,
						// which may differ from what was typed. Returning false lets the Done
						// action go on to its default handling.
						flag = MvcSdkNtv.JniSetVideoEnc(tVideoEParm);

						if (flag) {
							flag = MvcSdkNtv.JniGetVideoEnc((byte) 1, (byte) 1,
									tVideoEInf, tVideoInfOther, encType);
							
							if (flag) {
								holder2.edtMali.setText(String.valueOf(tVideoEInf.getwMaxDataRate()));
							}
							return false;
						}
						// Keep the editor open when the setting was rejected
						return true;
					}
					return false;
				}
			});
			
			break;
		case 2:

			// Uses the same "fix" mapping as the constructor, so the label matches the mode
			// adapter's entries.
			if(tVideoEInf.getszDataRateType().equals("fix")){
				holder.txtListItemDec.setText("恒定码率");
			}else{
				holder.txtListItemDec.setText("可变码率");
			}
			

			final ViewHolder holder3 = holder;
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					pconfigStreamModeInfoAdapter.setmTmpEncType(encType);
					pconfigStreamModeInfoAdapter.settVideoEInf(tVideoEInf);
					pconfigStreamModeInfoAdapter.settVideoInfOther(tVideoInfOther);
					pconfigStreamModeInfoAdapter.setTxtSelectValue(holder3.txtListItemDec);
					lstStreamModeInfo.setAdapter(pconfigStreamModeInfoAdapter);
					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_CHILD_STREAM_MODE;
					vfParameterConfig.setDisplayedChild(Utils.NOW_PCONFIG_INDEX);
				};

			});

			break;

		default:
			break;
		}

		// Sets a title for every position from the resource array, including any row past index 2.
		holder.txtListItemTitle.setText(pConfigStreamListItem[position].toString());

		return convertView;
	}

	/**
	 * Cached in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	public final class ViewHolder {
		public TextView txtListItemTitle;
		public TextView txtListItemDec;
		public EditText edtMali;
		public ImageView imgArrow;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
	

}
