package com.renvoro.entity;

/**
 * Result type of PopulationApi.getUrl.
 */
public class ApiResult extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
