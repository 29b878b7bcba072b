/*
 * Keeps the signed-in user's profile, session and flags in one private SharedPreferences store,
 * reached through static getters and setters. getInstance binds the static preferences and editor
 * to a context. It must run before any other method, because every other method reads or writes
 * through those two fields. Every setter commits synchronously.
 */
package com.renvoro.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.renvoro.constant.AppConstant;
import com.renvoro.entity.UserEntity;

public class LoginPreference {

	private static LoginPreference loginPreference;
	private static SharedPreferences sharedPreferences;
	private static Editor editor;
	
	/**
	 * Creates the singleton only once, but rebinds the preferences and editor on every call, so
	 * the store of the latest context is the one used.
	 */
	public static LoginPreference getInstance(Context context){
		if(loginPreference == null){
			loginPreference = new LoginPreference();
		}
		sharedPreferences = context.getSharedPreferences(AppConstant.USER_LOGIN_STATE, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		return loginPreference;
	}
	
	/**
	 * Writes the entity's id, session, avatar, name and VIP flag, and marks the user as logged in,
	 * all in one commit.
	 */
	public static void setUserEntity(UserEntity userEntity){
		editor.putString(AppConstant.ID, userEntity.getId());
		editor.putString(AppConstant.SESSION_ID, userEntity.getSession_id());
		editor.putString(AppConstant.AVATAR_URI, userEntity.getAvatar_uri());
		editor.putString(AppConstant.USER_NAME, userEntity.getUsername());
		editor.putBoolean(AppConstant.IS_VIP, userEntity.getIs_vip());
		editor.putBoolean(AppConstant.USER_LOGIN_STATE, true);
		editor.commit();
	}
	
	public static void setnick(String nick){
		editor.putString(AppConstant.NICK, nick);
		editor.commit();
	}
	
	/**
	 * Stores the negation: setIsFirst(false) saves true, and getIsFirst then returns false. A null
	 * argument fails on unboxing.
	 */
	public static void setIsFirst(Boolean boo){
		editor.putBoolean(AppConstant.IS_FIRST, !boo);
		editor.commit();
	}
	
	/**
	 * Returns true while the key is unset, because the default false is negated.
	 */
	public static boolean getIsFirst(){
		return !sharedPreferences.getBoolean(AppConstant.IS_FIRST, false);
	}
	
	public static void setUserPass(String pass){
		editor.putString(AppConstant.USER_PASSWORD, pass);
		editor.commit();
	}
	
	public static String getUsername(){
		return sharedPreferences.getString(AppConstant.USER_NAME, "");
	}
	
	public static String getnick(){
		return sharedPreferences.getString(AppConstant.NICK, "");
	}
	
	public static String getID(){
		return sharedPreferences.getString(AppConstant.ID, "");
	}
	
	public static String getSESSION_ID(){
		return sharedPreferences.getString(AppConstant.SESSION_ID, "");
	}
	
	public static boolean getIS_VIP(){
		return sharedPreferences.getBoolean(AppConstant.IS_VIP, false);
	}
	
	public static boolean getUserLoginState(){
		return sharedPreferences.getBoolean(AppConstant.USER_LOGIN_STATE, false);
	}
	
	public static String getAvatar_uri(){
		return sharedPreferences.getString(AppConstant.AVATAR_URI, "");
	}
	
	/**
	 * Blanks the id, session and nick and sets both flags to false. Name, avatar, password and the
	 * first-run flag are left as they were. An empty id is what Luntan_fragment treats as logged
	 * out.
	 */
	public static void clearUserLoginState(){
		editor.putString(AppConstant.ID, "");
		editor.putString(AppConstant.SESSION_ID, "");
		editor.putString(AppConstant.NICK, "");
		editor.putBoolean(AppConstant.USER_LOGIN_STATE, false);
		editor.putBoolean(AppConstant.IS_VIP, false);
		editor.commit();		
	}
	
}
