/*
 * Supplies the rows of the main settings list from the pConfig_Main string array, and gives rows
 * 3, 4 and 5 their own behaviour. Row 3 shows a battery status read through the native SDK, row 4
 * shows a button that starts a phone-to-device time sync, and row 5 opens a version dialog when
 * clicked. The time sync runs on a worker thread that copies the phone clock into an
 * MvcSdkSysTimeInfo and reports through mHandler. The handler shows or dismisses the shared
 * progress dialog and then a result dialog. The context must be a MainActivity, because the
 * constructor casts it to build the progress dialog.
 */
package com.dallalix.IpcMc.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkBatStatusInfo;
import com.dallalix.mvcsdk.struct.MvcSdkSysTimeInfo;

import java.util.Calendar;

public class PConfigListAdapter extends BaseAdapter {
	private int count;
	private Context ctx;// 接收传来的上下文内容并保存在组件内，即保存init中的context的内容
	private String[] pConfigListItem;
	private LayoutInflater mInflater;
	public ProgressDialog progressDialog;
	private Dialog confirmDialog;

	/**
	 * Starts at -1 and is changed only through setSelectItem.
	 */
	private int selectItem = -1;

	public PConfigListAdapter(Context context, int mindex) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		pConfigListItem = ctx.getResources().getStringArray(R.array.pConfig_Main);
		// Built once and reused for every sync, so messages 0, 1 and 2 only change whether it is
		// showing.
		progressDialog = ((MainActivity) ctx).onCreateProgressDialog(ctx, "请等待...", false);
		switch (mindex) {
		// 首页
		case 0:
			pConfigListItem = context.getResources().getStringArray(R.array.pConfig_Main);
			break;
		}
	}

	/**
	 * Message codes: 0 shows the progress dialog, 1 dismisses it and reports a successful sync,
	 * and 2 dismisses it and reports a failure. The worker thread posts 1 or 2 after the click has
	 * posted 0, so both dialogs are handled on the thread whose looper this handler was created
	 * on.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressDialog.show();
				break;
			case 1:
				progressDialog.dismiss();
				AlertDialog.Builder normalDialog = new AlertDialog.Builder(ctx);
				normalDialog.setTitle("信息");
				normalDialog.setMessage("时间手机同步完成");
				// The listener is empty because the builder's positive button already closes the
				// dialog when tapped.
				normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

				normalDialog.show();
				break;
			case 2:
				progressDialog.dismiss();
				AlertDialog.Builder normalDialogFail = new AlertDialog.Builder(ctx);
				normalDialogFail.setTitle("信息");
				normalDialogFail.setMessage("时间手机同步失败");
				normalDialogFail.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

				normalDialogFail.show();
				break;
			default:
			}
		}
	};

	@Override
	public int getCount() {
		return pConfigListItem.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer rather than the title string.
		return position;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.v("MyListViewBase", "getView " + position + " " + convertView);

		ViewHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.fragment_system_config_main_item, null);
			holder = new ViewHolder();

			holder.txtListItemTitle = (TextView) convertView.findViewById(R.id.txtListItemTitle);
			holder.txtListItemDec = (TextView) convertView.findViewById(R.id.txtListItemDesc);
			holder.imgArrow = (ImageView) convertView.findViewById(R.id.imgArrow);
			holder.imgArrow.setBackgroundResource(R.drawable.arrow);
			holder.btnTimeTongbu = (Button) convertView.findViewById(R.id.btn_timetongbu);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtListItemTitle.setText(pConfigListItem[position].toString());
		// Rows are recycled, so the arrow, sync button and row click are reset here before the
		// position cases below change them.
		holder.imgArrow.setVisibility(View.VISIBLE);
		holder.btnTimeTongbu.setVisibility(View.GONE);
		convertView.setOnClickListener(null);
		convertView.setClickable(false);

		// Positions follow the order of pConfig_Main, and rows other than 3, 4 and 5 keep the
		// title and the defaults set above.
		switch (position) {
		case 3:
			MvcSdkBatStatusInfo tBatStatusInfo = new MvcSdkBatStatusInfo();

			holder.imgArrow.setVisibility(View.INVISIBLE);
			// The native call fills tBatStatusInfo and returns whether it succeeded; on false the
			// description shows a fixed fallback text instead of a number.
			if (MvcSdkNtv.JniGetBatteryStatus(tBatStatusInfo)) {
				holder.txtListItemDec.setText(String.valueOf(tBatStatusInfo.getwBatteryStatus()));
			} else {
				holder.txtListItemDec.setText("无法获取");
			}
			break;
		case 4:
			holder.imgArrow.setVisibility(View.INVISIBLE);
			holder.btnTimeTongbu.setVisibility(View.VISIBLE);
			holder.btnTimeTongbu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showTimeSyncDialog();
				}
			});
			break;
		case 5:
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder normalDialog = new AlertDialog.Builder(ctx);
					normalDialog.setTitle("版本信息");
					// The version name is looked up on each click, so it matches the installed
					// package at that moment.
					normalDialog.setMessage("当前版本为:" + getVersionName());
					normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

					normalDialog.show();
				}
			});
			break;
		}
		return convertView;
	}

	public String getVersionName() {
		PackageManager packageManager = ctx.getPackageManager();
		PackageInfo packInfo = null;
		try {
			// Flag 0 asks for the basic package info, which already carries versionName.
			packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return packInfo.versionName;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public final class ViewHolder {
		public ImageView imgArrow;
		public TextView txtListItemTitle;
		public TextView txtListItemDec;
		public Button btnTimeTongbu;
	}

	/**
	 * Reuses the exit_app_dialog layout as a yes/no prompt with its text replaced; OK starts the
	 * sync and Cancel only closes the prompt.
	 */
	private void showTimeSyncDialog() {
		confirmDialog = new Dialog(ctx, R.style.DialogStyle);
		confirmDialog.setContentView(R.layout.exit_app_dialog);// 自定义的布局文件
		confirmDialog.show();

		Button btnExitOk = (Button) confirmDialog.findViewById(R.id.btn_exit_app_ok);// 事件Button,跟布局文件的Id一至
		Button btnExitCancel = (Button) confirmDialog.findViewById(R.id.btn_exit_app_cancel);// 事件Button,跟布局文件的Id一至
		TextView tv = (TextView) confirmDialog.findViewById(R.id.tv_exit_app_content);// 提示内容
		tv.setText("是否进行时间同步操作?");
		btnExitOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
				// Queued before the worker starts, so message 0 is handled ahead of the 1 or 2 the
				// worker sends later, and the show always comes before the dismiss.
				mHandler.sendEmptyMessage(0);
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The native set-time call runs on this worker thread, and its outcome
						// reaches the UI only as message 1 or 2.
						MvcSdkSysTimeInfo tSysTimInfo = new MvcSdkSysTimeInfo();
						tSysTimInfo = getTimeSynchronized(tSysTimInfo);
						// The zone string is set to a fixed value after the clock fields are
						// filled, whatever zone the phone itself uses.
						tSysTimInfo.setszTimeZone("+08:00");
						if (MvcSdkNtv.JniSetSystemTimeChronise(tSysTimInfo)) {
							mHandler.sendEmptyMessage(1);// 成功
						} else {
							mHandler.sendEmptyMessage(2);// 失败
						}
					}
				}).start();
			}
		});

		btnExitCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});

	}

	/**
	 * Fills the given struct with the phone's current local date and time, then returns that same
	 * object. Calendar months run from 0 to 11, hence the +1: a March date reads 2 and is stored
	 * as 3. HOUR_OF_DAY gives the 24-hour value, so 3 pm is stored as 15.
	 */
	public MvcSdkSysTimeInfo getTimeSynchronized(MvcSdkSysTimeInfo tSysTimInfo) {
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR); // 获取当前年份
		int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		int mHour = c.get(Calendar.HOUR_OF_DAY);
		int mMinute = c.get(Calendar.MINUTE);
		int mSecond = c.get(Calendar.SECOND);

		tSysTimInfo.setdwYear(mYear);
		tSysTimInfo.setdwMonth(mMonth);
		tSysTimInfo.setdwDay(mDay);
		tSysTimInfo.setdwHour(mHour);
		tSysTimInfo.setdwMinute(mMinute);
		tSysTimInfo.setdwSecond(mSecond);

		return tSysTimInfo;
	}
}
