package com.renvoro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvoro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A ListView with a pull-down header (list position 0) that asks its listener to refresh when it
 * is pulled past its full height and released, and a footer (last position) that asks it to load
 * more when tapped, or when the list is dragged upwards while the footer is in sight.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Finger travel is divided by this to give the header's growth. */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListener;
	private View mHeaderContent, mHeaderArrow, mHeaderProgress;
	private TextView mHeaderHint, mHeaderTime;
	private View mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	/** Header height at which a release refreshes; also the pull-up distance that loads more. */
	private int mHeaderHeight;
	private float mLastY = -1, mDownY;
	private boolean mEnablePullLoad, mPullRefreshing, mPullLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);

		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		mHeaderArrow = header.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
		setHeaderHeight(0);
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mFooterContent.setVisibility(View.GONE);
		addFooterView(footer, null, false);
	}

	/** Shows the footer (load more) or hides it. */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (enable) {
			setFooterLoading(false);
			mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	/** Ends a refresh: the header closes and shows the time of this refresh. */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mHeaderTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
		}
		mPullRefreshing = false;
		setHeaderHeight(0);
	}

	/**
	 * Ends a load: the footer goes back to its normal text. Only a load in progress is ended, so a
	 * second call after change_footer keeps "no more" (the lists call it again after the reply).
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterLoading(false);
			mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/** Tells in the footer that there is nothing more to load. */
	public void change_footer() {
		setFooterLoading(false);
		mFooterHint.setText("没有更多了");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float y = ev.getRawY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = mDownY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = mDownY = y;
			}
			float deltaY = y - mLastY;
			mLastY = y;
			int visible = mHeaderContent.getLayoutParams().height;
			if (!mPullRefreshing && getFirstVisiblePosition() == 0 && (visible > 0 || deltaY > 0)) {
				setHeaderHeight(Math.max(0, (int) (visible + deltaY / OFFSET_RADIO)));
			} else if (mEnablePullLoad && !mPullLoading && mDownY - y > mHeaderHeight
					&& getLastVisiblePosition() == getCount() - 1) {
				mFooterHint.setText(R.string.xlistview_footer_hint_ready);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (!mPullRefreshing && mHeaderContent.getLayoutParams().height > mHeaderHeight) {
				mPullRefreshing = true;
				setHeaderHeight(mHeaderHeight);
				// A refresh starts the list over, so the footer leaves "no more".
				mFooterHint.setText(R.string.xlistview_footer_hint_normal);
				if (mListener != null) {
					mListener.onRefresh();
				}
			} else if (!mPullRefreshing) {
				setHeaderHeight(0);
			}
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - y > mHeaderHeight
					&& getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			} else if (!mPullLoading && mFooterHint.getText().toString()
					.equals(getResources().getString(R.string.xlistview_footer_hint_ready))) {
				mFooterHint.setText(R.string.xlistview_footer_hint_normal);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterLoading(true);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	/** Sets how much of the header shows; its hint follows whether a release would refresh. */
	private void setHeaderHeight(int height) {
		mHeaderContent.getLayoutParams().height = height;
		mHeaderContent.requestLayout();
		mHeaderArrow.setVisibility(mPullRefreshing ? View.GONE : View.VISIBLE);
		mHeaderProgress.setVisibility(mPullRefreshing ? View.VISIBLE : View.GONE);
		if (mPullRefreshing) {
			mHeaderHint.setText(R.string.xlistview_header_hint_loading);
		} else if (height > mHeaderHeight) {
			mHeaderArrow.setRotation(180);
			mHeaderHint.setText(R.string.xlistview_header_hint_ready);
		} else {
			mHeaderArrow.setRotation(0);
			mHeaderHint.setText(R.string.xlistview_header_hint_normal);
		}
	}

	private void setFooterLoading(boolean loading) {
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		mFooterHint.setVisibility(loading ? View.GONE : View.VISIBLE);
	}
}
