// Part of the stand-in for the maker's HL7 v3 library: the IVL_TS (interval of points in time) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IVL_TS")
public class IVLTS extends TS {
	protected TS low;
	protected TS high;

	public TS getLow() {
		return low;
	}

	public void setLow(TS low) {
		this.low = low;
	}

	public TS getHigh() {
		return high;
	}

	public void setHigh(TS high) {
		this.high = high;
	}
}
