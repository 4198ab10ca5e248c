/*
 * Supplies the storage settings rows from pConfig_storage_list and fills their descriptions from a
 * storage snapshot that the native SDK reads into tStorManag and tDiskInf. Row 0 shows the
 * full-disk mode, rows 1 and 2 show the first disk's capacity and free space in M, and row 3 shows
 * a button that asks for confirmation and then formats that disk on a worker thread. The worker
 * checks format progress once a second and reports through mHandler. The handler toggles the
 * shared progress dialog, shows result dialogs, and re-reads the snapshot before the list redraws.
 * The context must be a MainActivity.
 */
package com.dallalix.IpcMc.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.dallalix.mvcsdk.struct.MvcSdkDiskInfo;
import com.dallalix.mvcsdk.struct.MvcSdkFomatState;
import com.dallalix.mvcsdk.struct.MvcSdkStorageFomat;
import com.dallalix.mvcsdk.struct.MvcSdkStorageManager;

public class PConfigStorageMainAdapter extends BaseAdapter {
	private int count;
	private Context ctx;// 接收传来的上下文内容并保存在组件内，即保存init中的context的内容
	private String[] pConfigStorageListItem;
	private LayoutInflater mInflater;
	private MainActivity mainActivity;

	
	/**
	 * Set in getView to the description views last bound for rows 2 and 1. They are public, so
	 * code outside the adapter can change the free and total size text directly.
	 */
	public TextView txtSize;
	public TextView txtTotalSize;
	
	public ProgressDialog progressDialog;
	private Dialog confirmDialog;

	private int selectItem;

	MvcSdkStorageManager tStorManag;
	MvcSdkDiskInfo[]  tDiskInf;

	/**
	 * Handler message codes. IS_RECORDING is also a JniDiskFomat return value, so the worker
	 * forwards that result unchanged as message 15; FORMAT_COMMAND_DONE is compared only with that
	 * return value and is never sent as a message.
	 */
	private static final int PROGRESS_DIALOG_SHOW = 2;
	private static final int PROGRESS_DIALOG_DISMISS = 3;
	private static final int FORMAT_SUCESS = 4;
	private static final int FORMAT_FAIL = 5;
	  private static final int IS_RECORDING = 15;
	  private final int FORMAT_COMMAND_DONE = 1;

	public PConfigStorageMainAdapter(Context context) {
		selectItem = -1;
		mInflater = LayoutInflater.from(context);
		ctx = context;
		mainActivity = (MainActivity) context;
		pConfigStorageListItem = ctx.getResources().getStringArray(R.array.pConfig_storage_list);
		tStorManag = new MvcSdkStorageManager();
		tDiskInf  = new MvcSdkDiskInfo[5];
		progressDialog = mainActivity.onCreateProgressDialog(ctx, "请等待...", false);
		getStorageInfo();//获取本地存储器信息
	}
	
	//获取本地存储器信息
	public void getStorageInfo(){
		// A fresh manager is filled by the native call, and the disk array is then taken from it,
		// replacing the five-slot array allocated just before.
		tStorManag = new MvcSdkStorageManager();
		tDiskInf  = new MvcSdkDiskInfo[5];
		MvcSdkNtv.JniGetStorageMgr(tStorManag);//获取本地存储器信息
	    tDiskInf = tStorManag.gettDiskInfo();
	}
	
	/**
	 * Re-reads the snapshot and tells the list to redraw, so getView shows the new mode and sizes.
	 * mHandler calls it after a format succeeds or fails, and for message 6.
	 */
	public void changeStorageAdapter(){
	    getStorageInfo();
		notifyDataSetChanged();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The recording, success and failure cases each end by queuing
			// PROGRESS_DIALOG_DISMISS. This closes the wait dialog even on the recording path,
			// where the worker sends no dismiss of its own.
			case IS_RECORDING://正在录像中
				showDialog("提示", "磁盘正在录像中，无法进行该项操作");
				mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
				break;
			case FORMAT_SUCESS:
				showDialog("提示", "格式化完成");
				mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
				changeStorageAdapter();
				break;
			case FORMAT_FAIL:
				changeStorageAdapter();
				showDialog("提示", "获取格试化进度失败");
				mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
				break;
			case PROGRESS_DIALOG_SHOW://等待框显示
				progressDialog.show();
				break;
			case PROGRESS_DIALOG_DISMISS:
				progressDialog.dismiss();
				break;
			case 6:
				changeStorageAdapter();
				break;
			default:
				
			}
		}
	};

	@Override
	public int getCount() {
		return pConfigStorageListItem.length;
	}

	@Override
	public Object getItem(int position) {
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

			convertView = mInflater.inflate(R.layout.system_config_storage_list_item, null);
			holder = new ViewHolder();

			holder.txtListItemTitle = (TextView) convertView.findViewById(R.id.txtListItemTitle);
			holder.txtListItemDec = (TextView) convertView.findViewById(R.id.txtListItemDesc);
			holder.imgArrow = (ImageView) convertView.findViewById(R.id.imgArrow);
			
			holder.btnFormat = (Button) convertView.findViewById(R.id.btn_format);
			holder.btnFormat.setVisibility(View.GONE);

			holder.imgArrow.setBackgroundResource(R.drawable.arrow);
			holder.imgArrow.setVisibility(View.INVISIBLE);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Default description for any row the switch does not set; rows 0 to 2 overwrite it, and
		// row 3 keeps it.
		holder.txtListItemDec.setText("录像中");
		switch (position) {
		case 0:
			// The mode is trimmed before comparing, so a padded " over " still shows the overwrite
			// label; any other value shows the stop label.
			if(tStorManag.getszFullMode().trim().equals("over")){
				holder.txtListItemDec.setText("覆盖");
			}
			else
			{
				holder.txtListItemDec.setText("停止");
			}
			break;
		case 1:
			// Only the first disk is shown. Values are printed as stored with an M suffix, so 2048
			// becomes 2048M.
			String str = String.valueOf(tDiskInf[0].getdwDiskCapacity()) +"M";//总容量Capacity  
			holder.txtListItemDec.setText(str);
			txtTotalSize = holder.txtListItemDec;
			break;
		case 2:
			String str1 = String.valueOf(tDiskInf[0].getdwRisidual()) +"M";//剩余空间，M为单位
			holder.txtListItemDec.setText(str1);
			txtSize = holder.txtListItemDec;
			break;
		case 3:
			holder.btnFormat.setVisibility(View.VISIBLE);
			holder.btnFormat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showFormatDialog();
				}
			});
			break;
		}

		holder.txtListItemTitle.setText(pConfigStorageListItem[position].toString());

		return convertView;
	}

	public final class ViewHolder {
		public ImageView imgArrow;
		public TextView txtListItemTitle;
		public TextView txtListItemDec;
		public Button btnFormat;
	}
	
	/**
	 * Shows a one-button message dialog on the activity; the button only closes it.
	 */
	private void showDialog(String title, String description) {
		AlertDialog.Builder msgDialog = new  AlertDialog.Builder(mainActivity);
    	msgDialog.setTitle(title);
    	msgDialog.setMessage(description);
    	msgDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
    	
        msgDialog.show();

	}
	
	private void showFormatDialog() {
    	confirmDialog = new Dialog(mainActivity,R.style.DialogStyle);
    	confirmDialog.setContentView(R.layout.exit_app_dialog);// 自定义的布局文件
    	confirmDialog.show();
        
    	Button btnExitOk=(Button) confirmDialog.findViewById(R.id.btn_exit_app_ok);// 事件Button,跟布局文件的Id一至
    	Button btnExitCancel=(Button) confirmDialog.findViewById(R.id.btn_exit_app_cancel);// 事件Button,跟布局文件的Id一至
    	TextView tv = (TextView)confirmDialog.findViewById(R.id.tv_exit_app_content); //提示内容
    	tv.setText("是否进行格式化操作?");
    	btnExitOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();//关闭对话框

				// Queued before the worker starts, so the show is handled ahead of any dismiss the
				// worker queues later.
				mHandler.sendEmptyMessage(PROGRESS_DIALOG_SHOW);
				new Thread(new Runnable() {
					@Override
					public void run() {
						MvcSdkStorageFomat tStorFomat = new MvcSdkStorageFomat();
						MvcSdkFomatState   tFomatSta = new MvcSdkFomatState();
						// The first disk's serial tells the native call which disk to format.
						tStorFomat.setbyDiskSn(tDiskInf[0].getbySN());
						
							// The return value chooses the path. FORMAT_COMMAND_DONE (1) starts
							// polling, IS_RECORDING (15) is forwarded to the handler, and any
							// other value only dismisses the wait dialog, with no message shown.
							int formatResult = MvcSdkNtv.JniDiskFomat(tStorFomat);//启动格式化磁盘 
							boolean pollDone = false;
							switch (formatResult)
							{
							case FORMAT_COMMAND_DONE ://成功
								// Polls once a second. A failed read reports failure, and progress
								// of exactly 100 reports success; any other progress keeps the
								// loop going. An interrupted sleep is printed and polling
								// continues.
								while (true) 
								{
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									boolean progressRead=MvcSdkNtv.JniGetFormatProgress(tFomatSta);//查询格式化进度
									if (progressRead==false)
									{
										pollDone = true;
										mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
										mHandler.sendEmptyMessage(FORMAT_FAIL);
									} else {
										Log.v("tFomatSta.getbFomating():",String.valueOf(tFomatSta.getbFomating())+"  Progress:" + tFomatSta.getwProgress());
										if (tFomatSta.getwProgress() == 100)
										{
											mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
											mHandler.sendEmptyMessage(FORMAT_SUCESS);
											pollDone = true;
										}
									}
									if (pollDone) 
									{
										break; // 跳出循环
									}
								}
								break;
							case IS_RECORDING://正在录像中
								mHandler.sendEmptyMessage(IS_RECORDING);//正在录像中
								break;
							default :
								mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
							}
					}
				}).start();
			}
		});
		
    	// Cancel only closes the prompt, and no format is started.
    	btnExitCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
