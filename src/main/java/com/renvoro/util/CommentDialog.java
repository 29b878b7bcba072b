/*
 * Input dialog anchored to the bottom of the screen. Tapping the text view hands the field's text
 * to the callback and then clears the field. showDialog shows the dialog, widens it to full width,
 * and opens the keyboard on the field shortly afterwards. The views are bound in onCreate, which
 * runs on the first show, so setEdittext and getView need the dialog to have been shown first.
 */
package com.renvoro.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvoro.R;

@SuppressWarnings("deprecation")
public class CommentDialog extends Dialog implements View.OnClickListener{

	private EditText et;
	private TextView tv;
	private CommentDialogCallBack callback;
	
	public CommentDialog(Context context, CommentDialogCallBack _callback) {
		super(context );
		this.callback=_callback;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or Android rejects the window feature.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.comment_dialog);
		et =(EditText)this.findViewById(R.id.et);
		tv =(TextView)this.findViewById(R.id.textView1);
		tv.setOnClickListener(this);
		this.getWindow().setGravity(Gravity.BOTTOM);
		
	}

	/**
	 * 设置hint
	 * @param hint
	 */
	public void setEdittext(String hint){
		et.setHint(hint);
	}
	public EditText getView(){
		return et;
	}
	/**显示键盘
	 * 
	 * @param view
	 */
	public void showKeyboard(final View view) {
		Handler handler=new Handler(this.getContext().getMainLooper());
		// Focus and the keyboard request run 300 ms later on the main thread, after the preceding
		// show call has returned.
		handler.postDelayed(new Runnable() {
			public void run() {
				//设置获取焦点
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				view.requestFocus();
				InputMethodManager imm = (InputMethodManager) CommentDialog.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(view, 0);
			}
		}, 300);
	}
	@Override
	public void onClick(View v) {
		// Empty text is passed on as well, and the field is cleared only after the callback
		// returns.
		String result = et.getText().toString();
		callback.callback(result);
		et.setText("");
	}
	public interface CommentDialogCallBack{
		void callback(final String s);
	}
	public void showDialog(Activity context){
		// show() runs onCreate the first time, so et is bound before it is handed to showKeyboard.
		this.show();
		showKeyboard(et);
		Window dialogWindow = getWindow();
		WindowManager m = context.getWindowManager();
		m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		onWindowAttributesChanged(p);
		dialogWindow.setAttributes(p);
	}
}
