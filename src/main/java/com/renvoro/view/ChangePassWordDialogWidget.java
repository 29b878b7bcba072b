/*
 * Builds a bottom-sheet style menu in code: a cancel row pinned to the bottom, and above it a
 * container holding two text rows split by a thin line. Sizes go through ResolutionUtil, so
 * resolution must exist before init() runs. Taps on the three rows reach onClick, which picks the
 * CallBack method to call by the tapped view's id.
 */
package com.renvoro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvoro.R;
import com.renvoro.util.ResolutionUtil;

/**
 * 密码修改与找回的菜单
 */
public class ChangePassWordDialogWidget extends RelativeLayout implements OnClickListener{

	private ResolutionUtil resolution;
	private CallBack callBack;
	/**
	 * Ids for the child views. The ABOVE and BELOW layout rules and the switch in onClick both
	 * rely on them, so each must be distinct.
	 */
	private final static int GIVE_UP_TV = 200;
	private final static int FIND_PASSWORD_TV = 201;
	private final static int CHANGE_PASSWORD_TV = 202;
	private final static int LINE_IV = 203;


	/**
	 * Only this constructor sets the callback and builds the layout, and it creates resolution
	 * first because init() uses it for every size.
	 */
	public ChangePassWordDialogWidget(Context context,CallBack callback) {
		super(context);
		this.callBack = callback;
		resolution = new ResolutionUtil(context);
		init();
	}

	/**
	 * This constructor and the next call neither init() nor set the callback, so the layout stays
	 * empty.
	 */
	public ChangePassWordDialogWidget(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChangePassWordDialogWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	
	@SuppressLint("ResourceAsColor")
	private void init(){
		
		//放弃
		TextView give_up_tv = new TextView(getContext());
		give_up_tv.setId(GIVE_UP_TV);
		give_up_tv.setText(R.string.cancle);
		give_up_tv.setBackgroundResource(R.drawable.password_bg_selected);
		give_up_tv.setTextSize(resolution.px2sp2px(55));
		give_up_tv.setTextColor(Color.rgb(28, 140, 216));
		give_up_tv.setGravity(Gravity.CENTER);
		// The cancel row spans the width, is 160 scaled units tall, and sits at the parent's
		// bottom with a 32-unit gap below it.
		RelativeLayout.LayoutParams give_up_tv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(160));
		give_up_tv_params.bottomMargin = resolution.px2dp2pxHeight(32);
		give_up_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		give_up_tv.setLayoutParams(give_up_tv_params);
		addView(give_up_tv);
		
		//头部
		RelativeLayout head_body = new RelativeLayout(getContext());
		head_body.setBackgroundResource(R.drawable.password_bg_selected);
		// A height of 325 exactly fits the two 160-unit rows plus the 5-unit divider: 160 + 5 +
		// 160 = 325.
		RelativeLayout.LayoutParams head_body_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(325));
		// The container is anchored above the cancel row by its id, which was set earlier, and has
		// a 27-unit gap before it.
		head_body_params.addRule(RelativeLayout.ABOVE, GIVE_UP_TV);
		head_body_params.bottomMargin = resolution.px2dp2pxHeight(27);
		head_body.setLayoutParams(head_body_params);
		addView(head_body);
		
		//修改密码
		TextView change_password_tv = new TextView(getContext());
		change_password_tv.setText(R.string.take_photo);
		change_password_tv.setId(CHANGE_PASSWORD_TV);
		change_password_tv.setTextSize(resolution.px2sp2px(55));
		change_password_tv.setGravity(Gravity.CENTER);
		change_password_tv.setTextColor(Color.rgb(28, 140, 216));
		RelativeLayout.LayoutParams change_password_tv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(160));
		// The first row is pinned to the container's top. The divider goes below it and the second
		// row below the divider, so their order depends on these ids.
		change_password_tv_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		change_password_tv.setLayoutParams(change_password_tv_params);
		head_body.addView(change_password_tv);
		
		//线图
		ImageView line_iv = new ImageView(getContext());
		line_iv.setBackgroundColor(Color.rgb(243, 244, 245));
		line_iv.setId(LINE_IV);
		RelativeLayout.LayoutParams line_iv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(5));
		line_iv_params.addRule(RelativeLayout.BELOW, CHANGE_PASSWORD_TV);
		line_iv.setLayoutParams(line_iv_params);
		head_body.addView(line_iv);
		
		
		//找回密码
		TextView find_password_tv = new TextView(getContext());
		find_password_tv.setId(FIND_PASSWORD_TV);
		find_password_tv.setText(R.string.mobile_photo);
		find_password_tv.setTextSize(resolution.px2sp2px(55));
		find_password_tv.setTextColor(Color.rgb(28, 140, 216));
		find_password_tv.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams find_password_tv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resolution.px2dp2pxHeight(160));
		find_password_tv_params.addRule(RelativeLayout.BELOW, LINE_IV);
		find_password_tv.setLayoutParams(find_password_tv_params);
		head_body.addView(find_password_tv);
		
		// Only these three rows get the listener, so onClick never sees the divider or the
		// container.
		give_up_tv.setOnClickListener(this);
		find_password_tv.setOnClickListener(this);
		change_password_tv.setOnClickListener(this);
	
	}


	/**
	 * Receives the menu choices, one method per row.
	 */
	public static interface CallBack{
		public void findPasswordMethod();
		public void changePasswordMethod();
		public void giveUpMethod();
	}


	@Override
	public void onClick(View view) {
		// Each row's id selects which callback runs, and any other id falls through with no
		// action.
		switch (view.getId()) {
		case GIVE_UP_TV:
			callBack.giveUpMethod();
			break;
		case FIND_PASSWORD_TV:
			callBack.findPasswordMethod();
			break;
		case CHANGE_PASSWORD_TV:
			callBack.changePasswordMethod();
			break;
			
		}
		
	}
	
	
}
