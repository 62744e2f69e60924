// Part of the stand-in for the maker's HL7 v3 library: builds intervals of points in time.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.TS;

public class TimeIntervalCreator {

	/**
	 * An interval with the given HL7 timestamps as low bound, high bound and value, each left out
	 * when null, or null when all three are null.
	 */
	public static IVLTS createTimeInterval(String low, String high, String value) {
		IVLTS ret = null;
		if (low != null || high != null || value != null) {
			ret = new IVLTS();
			ret.setLow(low != null ? new TS(low) : null);
			ret.setHigh(high != null ? new TS(high) : null);
			ret.setValue(value);
		}
		return ret;
	}
}
