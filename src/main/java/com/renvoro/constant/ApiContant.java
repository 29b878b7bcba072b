/*
 * Declares an empty constants holder with no members.
 */
package com.renvoro.constant;

public class ApiContant {

}
