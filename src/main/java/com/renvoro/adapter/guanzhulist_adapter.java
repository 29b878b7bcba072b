/*
 * Lists the accounts the user follows; each row shows a nickname, a VIP badge and an avatar. The
 * avatar address is the server thumbnail base plus the entry's "touxiang" value, passed through
 * StringUtils.splitBitmapString_touxiang before AppContext.imageLoader_ displays it.
 */
package com.renvoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.StringUtils;

import java.util.List;
import java.util.Map;

/*
 * 我关注的人的adapter
 */

public class guanzhulist_adapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> data;

	public guanzhulist_adapter(Context context, List<Map<String, String>> data) {
		this.context = context;
		this.data = data;

	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		String name = data.get(position).get("nick");
		String ima_url = data.get(position).get("touxiang");
		String vip = data.get(position).get("vip");
		
		// Inflates only for new rows; the child lookups below run on every bind, since no holder
		// is kept.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guanzhulist_item, null);
		}

		ImageView iv_vip = (ImageView) convertView.findViewById(R.id.luntan_fragment_guanzhu_is_vip);
		// 判断vip
		if(vip.equals("true")){
			iv_vip.setVisibility(View.VISIBLE);
		}else{
			iv_vip.setVisibility(View.GONE);
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.guanzhulist_name);
		tv.setText(name);

		// 设置头像
		ImageView iv = (ImageView) convertView
				.findViewById(R.id.guanzhu_item_touxiang);
		// 加载图片
		AppContext.imageLoader_.displayImage(StringUtils
				.splitBitmapString_touxiang(HttpUtils.ip + "thumb/" + ima_url),iv,AppContext.options);
		
		return convertView;
	}

}
