/*
 * Serializable base for entities. The default parseJson ignores its input and returns the same
 * instance unchanged.
 */
package com.renvoro.entity;

import com.android.exception.ServiceException;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class BaseEntity implements Serializable{

	private static final long serialVersionUID = 1L;

	public BaseEntity parseJson(JSONObject obj) throws ServiceException{
		return this;
	}

}
