/*
 * Holds one time slot as two strings, a display form and an actual value, with plain accessors.
 */
package com.melnolio.freshbasket.common.pojo;

public class TimeSlot {

	private String display_time;
	private String actual_time;
	
	public String getDisplay_time() {
		return display_time;
	}
	public void setDisplay_time(String display_time) {
		this.display_time = display_time;
	}
	public String getActual_time() {
		return actual_time;
	}
	public void setActual_time(String actual_time) {
		this.actual_time = actual_time;
	}
	
}
