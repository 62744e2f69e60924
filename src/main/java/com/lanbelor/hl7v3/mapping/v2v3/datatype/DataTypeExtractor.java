package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import java.util.Set;

public class DataTypeExtractor {
	protected Set<String> ignoredValues = null;
	
	public DataTypeExtractor(Set<String> ignoredValues)
	{
		this.ignoredValues = ignoredValues;
	}
	
	/**
	 * Read a value from the segment; values found in the ignored set are returned as <i>null</i>.
	 */
	public String extractValue(Segment seg, int field, int rep, int component, int subComponent) throws HL7Exception
    {
    	// Repetition is zero-based; component and subcomponent are one-based.
    	String ret =  Terser.get(seg, field, rep, component, subComponent);
    	// Only the whole value is compared. A null ignoredValues ignores nothing.
    	if(ret != null && ignoredValues != null && ignoredValues.contains(ret))
    	{
    		ret = null;
    	}
    	
    	return ret;
    }
}
