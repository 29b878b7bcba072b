package com.renvoro.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.android.view.AlertDialogWidget;
import com.android.view.FilletAlertDialog;

/**
 * AlertDialog 相关所有操作
 */
public class DialogUtils {
	/**
	 * Holds only the most recently created dialog. dismissDialog and the duplicate check in
	 * showNoAlertDialog see just this one.
	 */
	public static FilletAlertDialog dialog;
	private static AlerDialogDismissListener alerDialogDismissListener;
	/**需要显示倒计时的dialog
	 */
	private static final int DIALOG_SHOW_WHAT = 200;
	private static final int DIALOG_SHOW_TIME = 5000;
	/**
	 * Created without a looper, so it binds to the looper of the thread that loads this class.
	 */
	private static Handler mHandler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
				case DIALOG_SHOW_WHAT:
					dismissDialog();
					break;
			}
		};
	};

	/**
	 * 
	 * @param context    上下文
	 * @param title      
	 * @param message    消息
	 * @param buttonNum  按钮数量
	 * @param buttonMsg  按钮Message
	 * @param imageRes   图片的R
	 * @param imageMsg   
	 * @param callback   按钮的回调函数
	 */
	public static void showAlertDialog(Context context,String title,String message,int buttonNum,String buttonMsg,int imageRes,String imageMsg,AlertDialogWidget.ActionCallback callback){
		dialog = new FilletAlertDialog(context, title, message, buttonNum, buttonMsg,imageRes,imageMsg,callback,false);
		dialog.show();
	}
	
	public interface AlerDialogDismissListener{
		void dismissListener(DialogInterface dialog);
	}
	
	
	/**
	 * 
	 * @param context 上下文
	 * @param title 
	 * @param message 消息
	 * @param buttonNum 按钮数量
	 * @param buttonMsg 按钮Message
	 * @param imageRes 图片的R
	 * @param imageMsg 
	 * @param callback 按钮的回调函数
	 * @param listener 提示框取消的回调函数
	 */
	public static void showAlertDialog(Context context,String title,String message,int buttonNum,String buttonMsg,int imageRes,String imageMsg,AlertDialogWidget.ActionCallback callback,AlerDialogDismissListener listener){
		dialog = new FilletAlertDialog(context, title, message, buttonNum, buttonMsg,imageRes,imageMsg,callback,false);
		dialog.show();
		// Kept statically; each dialog calls its own listener on dismiss.
		alerDialogDismissListener=listener;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.dismissListener(dialog);
			}
		});
	}
	
	/**
	 * 
	 * @param context    上下文
	 * @param title      
	 * @param message    消息
	 * @param buttonNum  按钮数量
	 * @param buttonMsg  按钮Message
	 * @param imageRes   图片的R
	 * @param imageMsg   
	 * @param callback   按钮的回调函数
	 */
	public static void showAlertDialogTime(Context context,String title,String message,int buttonNum,String buttonMsg,int imageRes,String imageMsg,AlertDialogWidget.ActionCallback callback){
		dialog = new FilletAlertDialog(context, title, message, buttonNum, buttonMsg,imageRes,imageMsg,callback,false);
		dialog.show();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Clears the pending auto-close so an early manual dismiss can't let the old timer
				// close a later dialog. It removes every message on this handler.
				mHandler.removeCallbacksAndMessages(null);
				
			}
			
		});
		
		// Worked: a dialog shown at time t closes automatically at t + 5000 ms unless dismissed
		// earlier.
		mHandler.sendEmptyMessageDelayed(DIALOG_SHOW_WHAT, DIALOG_SHOW_TIME);
	}
	
	public static void showNoAlertDialog(Context context, String title, String message, int buttonNum, String buttonMsg, int imageRes, String imageMsg, AlertDialogWidget.ActionCallback callback){
		// Only builds a new dialog when none is showing, so repeated calls don't stack dialogs.
		if(dialog==null||!dialog.isShowing()){
			dialog = new FilletAlertDialog(context, title, message, buttonNum, buttonMsg,imageRes,imageMsg,callback,false);
			dialog.setCancelable(false);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {  

				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						switch (event.getKeyCode()) {
							default:
						}
					}
					// Returning false leaves every key unconsumed. setCancelable(false) is what
					// stops back from closing it.
					return false;
				}
			});

			dialog.show();
		}
	}

		/**更新页弹出的dialog
		 * 
		 * @param context
		 * @param title
		 * @param message
		 * @param buttonNum
		 * @param buttonMsg
		 * @param imageRes
		 * @param imageMsg
		 * @param callback
		 */
	public static void showUpdateAlertDialog(Context context, String title, String message, int buttonNum, String buttonMsg, int imageRes, String imageMsg, AlertDialogWidget.ActionCallback callback){
		dialog = new FilletAlertDialog(context, title, message, buttonNum, buttonMsg,imageRes,imageMsg,callback,true);
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {  

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (event.getKeyCode()) {
						default:
					}
				}
				return false;
			}
		});
		// The window type must be set before show(). An application window needs no
		// system-alert-window permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		dialog.show();
	}
	public static void dismissDialog(){
		// Does nothing when no dialog was ever created or the last one is already closed.
		if(dialog==null){
			return;
		}
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
