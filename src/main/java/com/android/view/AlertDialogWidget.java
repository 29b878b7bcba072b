/*
 * Builds a dialog body entirely in code from nested RelativeLayout and LinearLayout views and
 * routes taps on its parts to an ActionCallback. The full constructor picks one of two builders:
 * an Id of -1 gives a title, a message and up to two buttons, and any other Id is used as a
 * drawable shown above a message. Both builders add a root with the dialog background and a top
 * area of fixed height, and every size passes through a ResolutionUtil made at build time.
 * Clickable parts carry fixed view ids, and onClick switches on those ids to call confirm, cancle
 * or viewClick.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvoro.R;
import com.renvoro.util.ResolutionUtil;

/**
 * Dialog
 * 
 */
public class AlertDialogWidget extends RelativeLayout implements View.OnClickListener {
	/**
	 * Created by whichever builder runs; it stays null for the two constructors that take an
	 * AttributeSet, which build no child views at all.
	 */
	private ResolutionUtil resolution;
	/**
	 * Fixed view ids, used both as anchors in RelativeLayout BELOW rules and as the switch keys in
	 * onClick, so each must stay distinct within this view tree.
	 */
	public static final int TOPLAYOUTID = 701;
	public static final int TOPIMGID = 702;
	public static final int CONFIRMLAYOUTID = 703;
	public static final int CANCLELAYOUTID = 704;
	public static final int ROOTLAYOUTID = 705;
	/**
	 * May be null; every branch of onClick checks it before calling.
	 */
	private ActionCallback callback;

	public AlertDialogWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Id is both the mode switch and the drawable: -1 selects init, any other value selects
	 * initIcon with that resource. btnCount, btnMessage and isVersion only matter to init; iconMsg
	 * only matters to initIcon.
	 */
	public AlertDialogWidget(Context context, String title, String message,
			int btnCount, String btnMessage,int Id,String iconMsg,ActionCallback callback, boolean isVersion) {
		super(context);
		this.callback = callback;
		if(Id==-1){
		init(title, message, btnCount, btnMessage, isVersion);
		}else{
			initIcon(Id,iconMsg);
		}
	}

	public AlertDialogWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/*
	 * 带图标的提示框
	 */
	private void initIcon(int Id,String iconMsg) {
		// Unlike init, the root here gets no id and no listener, and no buttons are built, so the
		// top area is the only part that reports taps.
		resolution = new ResolutionUtil(getContext());

		RelativeLayout rootLayout = new RelativeLayout(getContext());
		rootLayout.setBackgroundResource(R.drawable.dialog_bg);
		LayoutParams rootLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rootLayoutParams.leftMargin = resolution.px2dp2pxWidth(50);
		rootLayoutParams.rightMargin = resolution.px2dp2pxWidth(50);
		rootLayout.setLayoutParams(rootLayoutParams);
		addView(rootLayout);

		RelativeLayout topLayout = new RelativeLayout(getContext());
		topLayout.setId(TOPLAYOUTID);
		LayoutParams topLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(280));
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		topLayout.setLayoutParams(topLayoutParams);
		rootLayout.addView(topLayout);

		// onClick maps TOPLAYOUTID to viewClick, so any tap on the icon and its text reports
		// viewClick.
		topLayout.setOnClickListener(this);

		RelativeLayout bottomLayout = new RelativeLayout(getContext());
		LayoutParams bottomLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomLayoutParams.addRule(RelativeLayout.BELOW, TOPIMGID);
		bottomLayout.setLayoutParams(bottomLayoutParams);
		rootLayout.addView(bottomLayout);

		LinearLayout messageContainer = new LinearLayout(getContext());
		messageContainer.setOrientation(LinearLayout.VERTICAL);
		LayoutParams messageContainerParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Centres the icon and text column vertically inside the top area of fixed height.
		messageContainerParams.addRule(CENTER_VERTICAL);
		messageContainer.setLayoutParams(messageContainerParams);
		topLayout.addView(messageContainer);
		
		ImageView icon_img = new ImageView(getContext());
		// The drawable is set as the background, so with WRAP_CONTENT the ImageView takes its size
		// from the drawable.
		icon_img.setBackgroundResource(Id);
		LinearLayout.LayoutParams icon_imgParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		icon_imgParams.gravity = Gravity.CENTER_HORIZONTAL;
		icon_img.setLayoutParams(icon_imgParams);
		messageContainer.addView(icon_img);

		TextView tv_message = new TextView(getContext());
		tv_message.setTextSize(resolution.px2sp2px(40));
		tv_message.setTextColor(Color.BLACK);
		tv_message.setText(iconMsg);
		tv_message.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams tv_tv_message = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_tv_message.topMargin = resolution.px2dp2pxHeight(10);
		tv_tv_message.leftMargin = resolution.px2dp2pxWidth(30);
		tv_tv_message.rightMargin = resolution.px2dp2pxWidth(30);
		tv_message.setLayoutParams(tv_tv_message);
		messageContainer.addView(tv_message);
	}
	/*
	 * 初始化提示框
	 */
	private void init(String title, String message, int btnCount,
			String btnMessage, boolean isVersion) {

		// Builds, from top to bottom: a root, a top area holding the title and message, a thin
		// divider, and a bottom strip holding confirm and cancel.
		resolution = new ResolutionUtil(getContext());

		RelativeLayout rootLayout = new RelativeLayout(getContext());
		// The root needs this id so that, when btnCount is 0, its click listener resolves to
		// viewClick in onClick.
		rootLayout.setId(ROOTLAYOUTID);
		rootLayout.setBackgroundResource(R.drawable.dialog_bg);
		LayoutParams rootLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rootLayoutParams.leftMargin = resolution.px2dp2pxWidth(50);
		rootLayoutParams.rightMargin = resolution.px2dp2pxWidth(50);
		rootLayout.setLayoutParams(rootLayoutParams);
		addView(rootLayout);

		RelativeLayout topLayout = new RelativeLayout(getContext());
		topLayout.setId(TOPLAYOUTID);
		LayoutParams topLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(280));
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		topLayout.setLayoutParams(topLayoutParams);
		rootLayout.addView(topLayout);

		// Thin divider under the top area; bottomLayout is anchored BELOW this id, so the buttons
		// sit beneath the line, and hiding it also removes the line.
		ImageView topImg = new ImageView(getContext());
		topImg.setId(TOPIMGID);
		topImg.setBackgroundColor(Color.rgb(225, 225, 225));
		LayoutParams topImgParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(2));
		topImgParams.addRule(RelativeLayout.BELOW, TOPLAYOUTID);
		topImg.setLayoutParams(topImgParams);
		rootLayout.addView(topImg);

		RelativeLayout bottomLayout = new RelativeLayout(getContext());
		LayoutParams bottomLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomLayoutParams.addRule(RelativeLayout.BELOW, TOPIMGID);
		bottomLayout.setLayoutParams(bottomLayoutParams);
		rootLayout.addView(bottomLayout);

		LinearLayout messageContainer = new LinearLayout(getContext());
		messageContainer.setOrientation(LinearLayout.VERTICAL);
		LayoutParams messageContainerParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		messageContainerParams.addRule(CENTER_VERTICAL);
		messageContainer.setLayoutParams(messageContainerParams);
		topLayout.addView(messageContainer);

		TextView tv_title = new TextView(getContext());
		tv_title.setTextSize(resolution.px2sp2px(45));
		tv_title.setTextColor(Color.BLACK);
		tv_title.setText(title);
		tv_title.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams tv_titleParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_titleParams.leftMargin = resolution.px2dp2pxWidth(10);
		tv_titleParams.rightMargin = resolution.px2dp2pxWidth(10);
		tv_title.setLayoutParams(tv_titleParams);
		messageContainer.addView(tv_title);

		TextView tv_message = new TextView(getContext());
		tv_message.setTextSize(resolution.px2sp2px(30));
		tv_message.setTextColor(getResources().getColor(R.color.dialog_message_bg));
		tv_message.setText(message);
		tv_message.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams tv_tv_message = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_tv_message.topMargin = resolution.px2dp2pxHeight(40);
		tv_tv_message.leftMargin = resolution.px2dp2pxWidth(30);
		tv_tv_message.rightMargin = resolution.px2dp2pxWidth(30);
		tv_message.setLayoutParams(tv_tv_message);
		messageContainer.addView(tv_message);
		// TextUtils.isEmpty is true for both null and "", so a dialog with only a title hides the
		// message row together with its top margin.
		if(TextUtils.isEmpty(message))
			tv_message.setVisibility(View.GONE);

		// Button strip of fixed height. Both buttons use weight 1 with WRAP_CONTENT width, so they
		// split the width evenly, and when cancel is GONE confirm fills the whole strip.
		LinearLayout buttonContainer = new LinearLayout(getContext());
		buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams buttonContainerParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(130));
		buttonContainer.setLayoutParams(buttonContainerParams);
		bottomLayout.addView(buttonContainer);

		RelativeLayout confirmLayout = new RelativeLayout(getContext());
		confirmLayout.setId(CONFIRMLAYOUTID);
		LinearLayout.LayoutParams confirmLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		confirmLayoutParams.weight = 1;
		confirmLayout.setLayoutParams(confirmLayoutParams);
		buttonContainer.addView(confirmLayout);
		// With btnCount 0 confirm gets no listener of its own; the root listener set further down
		// becomes the tap target instead.
		if (btnCount != 0) {
			confirmLayout.setOnClickListener(this);
		}

		TextView confirmTtitle = new TextView(getContext());
		confirmTtitle.setTextSize(resolution.px2sp2px(40));
		confirmTtitle.setTextColor(Color.rgb(185, 37, 29));
		confirmTtitle.setText(getResources().getString(R.string.confim));
		LayoutParams confirmTtitleParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		confirmTtitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		confirmTtitle.setLayoutParams(confirmTtitleParams);
		confirmLayout.addView(confirmTtitle);

		RelativeLayout cancleLayout = new RelativeLayout(getContext());
		cancleLayout.setId(CANCLELAYOUTID);
		LinearLayout.LayoutParams cancleLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		cancleLayoutParams.weight = 1;
		cancleLayout.setLayoutParams(cancleLayoutParams);
		buttonContainer.addView(cancleLayout);
		// Cancel is always given a listener, but it is hidden below when btnCount is 0 or 1, so it
		// can only be tapped for other counts such as 2.
		cancleLayout.setOnClickListener(this);

		// A vertical line on cancel's left edge separates the two buttons.
		ImageView cancleLeftLine = new ImageView(getContext());
		cancleLeftLine.setBackgroundColor(Color.rgb(225, 225, 225));
		LayoutParams cancleLeftLineParams = new LayoutParams(
				resolution.px2dp2pxWidth(2), LayoutParams.MATCH_PARENT);
		cancleLeftLineParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cancleLeftLine.setLayoutParams(cancleLeftLineParams);
		cancleLayout.addView(cancleLeftLine);

		TextView cancleTtitle = new TextView(getContext());
		cancleTtitle.setTextSize(resolution.px2sp2px(40));
		cancleTtitle.setTextColor(Color.rgb(185, 37, 29));
		cancleTtitle.setText(getResources().getString(R.string.cancle));
		LayoutParams cancleTtitleParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancleTtitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		cancleTtitle.setLayoutParams(cancleTtitleParams);
		cancleLayout.addView(cancleTtitle);

		if (btnCount == 1) {
			cancleLayout.setVisibility(View.GONE);
		}
		
		// btnCount 0 has two forms. With a btnMessage, the confirm slot shows that text as a plain
		// label. With an empty or null btnMessage, the button strip and the divider vanish,
		// leaving only the title and the message. In both forms a tap reports viewClick.
		if(btnCount == 0 ){
			if(!TextUtils.isEmpty(btnMessage)){
				confirmTtitle.setText(btnMessage);
				cancleLayout.setVisibility(View.GONE);
			}else{
				cancleLayout.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				topImg.setVisibility(View.GONE);
			}
			rootLayout.setOnClickListener(this);
		} 
		// This runs after the btnCount handling, so it overrides any btnMessage text. btnCount 1
		// puts now_update on confirm. Any other count, 0 included, puts later_update on confirm
		// and now_update on cancel, even when cancel is hidden.
		if (isVersion) {
			if(btnCount==1){
				confirmTtitle.setText(getResources().getString(R.string.now_update));
			}else{
				confirmTtitle.setText(getResources().getString(R.string.later_update));
				cancleTtitle.setText(getResources().getString(R.string.now_update));
			}
		}
	}

	/**
	 * The widget never dismisses anything by itself; any reaction to a tap, including closing the
	 * dialog, is left to these methods.
	 */
	public interface ActionCallback {
		public void confirm();

		public void cancle();

		public void viewClick();
	}

	/**
	 * Dispatches purely by view id: TOPLAYOUTID and ROOTLAYOUTID both report viewClick, and views
	 * with any other id fall through without a call.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case TOPLAYOUTID:
			if(callback!=null){
				callback.viewClick();
			}
			break;
		case ROOTLAYOUTID:
			if(callback!=null){
				callback.viewClick();
			}
			break;
		case CONFIRMLAYOUTID:
			if (callback != null) {
				callback.confirm();
			}
			break;
		case CANCLELAYOUTID:
			if (callback != null) {
				callback.cancle();
			}
			break;
		}
	}
}
