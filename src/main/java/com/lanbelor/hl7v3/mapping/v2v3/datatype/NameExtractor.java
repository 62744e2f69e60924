package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.NameCreator;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.ON;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * The <i>NameExtractor</i> is a helper to retrieve an object {@link EN} or {@link ON} from an HL7 v2 field.
 */
public class NameExtractor extends DataTypeExtractor {
	private boolean mapAcDegreeAsSuffixQualifier = false;
	private List<String> academicDegreePrefixes = null;
	
	/**
	 * Same table as in AddressExtractor. A code not listed here adds no use.
	 */
	private static Hashtable<String, String> representation_code_mapping = new Hashtable<>();
	
	static{
		representation_code_mapping.put("A", "ABC");
		representation_code_mapping.put("I", "IDE");
		representation_code_mapping.put("P", "SYL");
	}
	
	/**
	 * Instantiate a NameExtractor with the specified ignored values set. If a value is found in the ignored set, it is not mapped.
	 * @param ignoredValues The set of values that will be ignored.
	 * @param mapAcDegreeAsSuffixQualifier Whether academic degrees are mapped as suffix qualifiers.
	 * @param academicDegreePrefixes A List of values representing the academic degree prefixes. Useful when the mapAcDegreeAsSuffixQualifier is set to <i>true</i> to determine whether
	 * a qualifier must be handled as an academic degree or not.
	 */
	public NameExtractor(Set<String> ignoredValues, boolean mapAcDegreeAsSuffixQualifier, List<String> academicDegreePrefixes) {
		super(ignoredValues);
		this.mapAcDegreeAsSuffixQualifier = mapAcDegreeAsSuffixQualifier;
		this.academicDegreePrefixes = academicDegreePrefixes;
	}

	/**
	 * Extract every names (as {@link EN}s) contained in the specified field.
	 * @param seg The HL7 v2 source segment.
	 * @param nameIndex The field index.
	 * @param returnClass The return class type. It must be a sub-class of {@link EN}.
	 * @return a list of sub-classes of {@link EN} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends EN> List<T> extractNames(Segment seg, int nameIndex, Class<T> returnClass) throws HL7Exception
	{
		List<T> names = new ArrayList<>();
		for(int i=0; i < seg.getField(nameIndex).length; i++)
		{
			T en = extractName(seg, nameIndex, i, returnClass);
			if(en != null)
				names.add(en);
		}
		
		return names;
	}

	/**
	 * Extract a {@link EN} from the specified field and repetition.
	 * @param seg The HL7 v2 source segment.
	 * @param nameIndex The field index.
	 * @param repetition The field repetition.
	 * @param returnClass The return class type. It must be a sub-class of {@link EN}.
	 * @return a sub-class of {@link EN} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends EN> T extractName(Segment seg, int nameIndex, int repetition, Class<T> returnClass) throws HL7Exception
	{
		// Components 1 to 6 feed createName; the two nulls fill parameters this field does not
		// supply.
		T en = NameCreator.createName(extractValue(seg, nameIndex, repetition, 1, 1),
				extractValue(seg, nameIndex, repetition, 2, 1),
				extractValue(seg, nameIndex, repetition, 3, 1),
				extractValue(seg, nameIndex, repetition, 4, 1),
				extractValue(seg, nameIndex, repetition, 5, 1),
				extractValue(seg, nameIndex, repetition, 6, 1),
				null,
				null,
				mapAcDegreeAsSuffixQualifier, academicDegreePrefixes, returnClass);
		// Uses are added only to a name the creator returned. A repetition carrying only
		// components 7 or 8 yields null.
		if(en != null)
		{
			if(extractValue(seg, nameIndex, repetition, 7, 1) != null)
			{
				// StringTokenizer skips runs of spaces, so "L  A" gives [L, A] without an empty
				// entry.
				StringTokenizer tokens = new StringTokenizer(extractValue(seg, nameIndex, repetition, 7, 1), " ");
				while(tokens.hasMoreTokens())
				{
					en.getUse().add(tokens.nextToken());
				}
			}
			
			if(extractValue(seg, nameIndex, repetition, 8, 1) != null)
			{
				String useCode = representation_code_mapping.get(extractValue(seg, nameIndex, repetition, 8, 1));
				if(useCode != null)
					en.getUse().add(useCode);
			}
		}
		
		return en;
	}
	
	/**
	 * Extract every organization names (as {@link ON}s) contained in the specified field.
	 * @param seg The HL7 v2 source segment.
	 * @param nameIndex The field index.
	 * @return a list of {@link ON} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public List<ON> extractOrganizationNames(Segment seg, int nameIndex) throws HL7Exception
	{
		List<ON> names = new ArrayList<>();
		for(int i=0; i < seg.getField(nameIndex).length; i++)
		{
			// Only component 1 of each repetition is used.
			ON name = NameCreator.createName(extractValue(seg, nameIndex, i, 1, 1), null, ON.class);
			if(name != null)
				names.add(name);
		}

		return names;
	}
	
	public EN extractXPNName(Segment seg, int xcnIndex, int repetition) throws HL7Exception
	{
		// Name parts come from components 2 to 7, use codes from component 10 and the
		// representation code from component 15. Component 1 is the id read by extractXPNId.
		EN name = NameCreator.createName(extractValue(seg, xcnIndex, repetition, 2, 1),
				extractValue(seg, xcnIndex, repetition, 3, 1),
				extractValue(seg, xcnIndex, repetition, 4, 1),
				extractValue(seg, xcnIndex, repetition, 5, 1),
				extractValue(seg, xcnIndex, repetition, 6, 1),
				extractValue(seg, xcnIndex, repetition, 7, 1),
				null,
				null,
				mapAcDegreeAsSuffixQualifier, academicDegreePrefixes, EN.class);

		if(name != null)
		{
			if(extractValue(seg, xcnIndex, repetition, 10, 1) != null)
			{
				StringTokenizer tokens = new StringTokenizer(extractValue(seg, xcnIndex, repetition, 10, 1), " ");
				while(tokens.hasMoreTokens())
				{
					name.getUse().add(tokens.nextToken());
				}
			}
			
			if(extractValue(seg, xcnIndex, repetition, 15, 1) != null)
			{
				String useCode = representation_code_mapping.get(extractValue(seg, xcnIndex, repetition, 15, 1));
				if(useCode != null)
					name.getUse().add(useCode);
			}
				
			// Unlike extractName, a result with neither content nor use is turned into null here.
			if(name.getContent().size() == 0 && name.getUse().size() == 0)
				name = null;
		}

		return name;
	}
}
