// Part of the stand-in for the maker's HL7 v3 library: reads the bounds of an interval of points in time.
package com.lanbelor.hl7v3.ws.holders;

import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.TS;

/**
 * The low and high bounds of an IVL_TS as text; each is null when the interval, the bound or its
 * value is missing.
 */
public class TimeIntervalHolder {
	private final String low;
	private final String high;

	public TimeIntervalHolder(IVLTS interval) {
		this.low = interval != null ? valueOf(interval.getLow()) : null;
		this.high = interval != null ? valueOf(interval.getHigh()) : null;
	}

	private static String valueOf(TS time) {
		return time != null ? time.getValue() : null;
	}

	public String getLow() {
		return low;
	}

	public String getHigh() {
		return high;
	}
}
