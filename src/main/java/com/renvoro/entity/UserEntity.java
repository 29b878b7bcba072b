/*
 * Holds the logged-in user's id, session id, avatar url, user name and vip flag, as LoginActivity
 * fills them from the login reply; each field has a plain getter and setter.
 */
package com.renvoro.entity;

public class UserEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private String id;
	private String session_id;
	private String avatar_uri;
	private String username;
	private boolean is_vip;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getAvatar_uri() {
		return avatar_uri;
	}

	public void setAvatar_uri(String avatar_uri) {
		this.avatar_uri = avatar_uri;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean getIs_vip() {
		return is_vip;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so the argument must not be null.
	 */
	public void setIs_vip(Boolean is_vip) {
		this.is_vip = is_vip;
	}
}
