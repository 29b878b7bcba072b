/*
 * Looks up title text by error code in a static map. getInstance keeps the latest context, refills
 * the map while it is empty, and returns one shared instance.
 */
package com.renvoro.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeTitleUtil {
	private static Map<String,String> titleMaps= new HashMap<String, String>();;
	private static ErrorCodeTitleUtil util=new ErrorCodeTitleUtil();
	private static Context context;
	
	/*
	 * 初始化标题栏提示词
	 */
	private static void initTitleDatas(){
	}
	
	
	
	public static ErrorCodeTitleUtil getInstance(Context _context){
		context=_context;
		if(titleMaps.size()==0){
			initTitleDatas();
		}
		return util;
	}
	public String getTitle(String errCode){
		// Unknown codes and empty titles return an empty string, never null.
		return (!TextUtils.isEmpty(titleMaps.get(errCode))?titleMaps.get(errCode):"");
	}
}
