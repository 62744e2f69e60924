package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.II;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The <i>IdentifierExtractor</i> is a helper to retrieve an object {@link II} from an HL7 v2 field.
 */
public class IdentifierExtractor extends DataTypeExtractor {
	/**
	 * Instantiate an IdentifierExtractor with the specified ignored values set. If a value is found in the ignored set, it is not mapped.
	 * @param ignoredValues The set of values that will be ignored.
	 */
	public IdentifierExtractor(Set<String> ignoredValues) {
		super(ignoredValues);
	}

	/**
	 * Extract every {@link II}s contained in the specified field.
	 * @param seg The HL7 v2 source segment.
	 * @param identifierIndex The field index.
	 * @param returnClass The return class type. It must be a sub-class of {@link II}.
	 * @return a list of sub-classes of {@link II} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends II> List<T> extractIds(Segment seg, int identifierIndex, Class<T> returnClass) throws HL7Exception
	{
		List<T> ids = new ArrayList<>();
		for(int i=0; i < seg.getField(identifierIndex).length; i++)
		{
			// Repetitions for which extractId returns null are left out, so the list may be
			// shorter than the field.
			CommandUtils.addIfNotNull(ids, extractId(seg, identifierIndex, i, returnClass));
		}
		
		return ids;
	}
	
	/**
	 * Extract a {@link II} from the specified field and repetition.
	 * @param seg The HL7 v2 source segment.
	 * @param identifierIndex The field index.
	 * @param repetition The field repetition.
	 * @param returnClass The return class type. It must be a sub-class of {@link II}.
	 * @return a sub-class of {@link II} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends II> T extractId(Segment seg, int identifierIndex, int repetition, Class<T> returnClass) throws HL7Exception
	{
		// No presence check is made here: every repetition is handed to createIdentifier. The
		// arguments are component 4 subcomponent 2 (the assigning authority's universal id),
		// component 1, then component 4 subcomponent 1.
		return IdentifierCreator.createIdentifier(extractValue(seg, identifierIndex, repetition, 4, 2), extractValue(seg, identifierIndex, repetition, 1, 1), 
				extractValue(seg, identifierIndex, repetition, 4, 1), returnClass);
	}
	
	/**
	 * Reads the id from component 1 and its authority from component 9, subcomponents 2 and 1.
	 * Unlike extractId, it returns null unless component 1 is present.
	 */
	public <T extends II> T extractXPNId(Segment seg, int xpnIndex, int repetition, Class<T> returnClass) throws HL7Exception
	{
		T id = null;
		if(extractValue(seg, xpnIndex, repetition, 1, 1) != null)
		{
			id = IdentifierCreator.createIdentifier(extractValue(seg, xpnIndex, repetition, 9, 2), extractValue(seg, xpnIndex, repetition, 1, 1), 
				extractValue(seg, xpnIndex, repetition, 9, 1), returnClass);
		}
		return id;
	}
}
