package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.ws.common.CD;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The <i>CodeExtractor</i> is a helper to retrieve an object {@link CD} from an HL7 v2 field.
 */
public class CodeExtractor extends DataTypeExtractor {
	/**
	 * Instantiate a CodeExtractor with the specified ignored values set. If a value is found in the ignored set, it is not mapped.
	 * @param ignoredValues The set of values that will be ignored.
	 */
	public CodeExtractor(Set<String> ignoredValues) {
		super(ignoredValues);
	}
	
	/**
	 * Extract every {@link CD}s contained in the specified field.
	 * @param seg The HL7 v2 source segment.
	 * @param codeIndex The field index.
	 * @param returnClass The return class type. It must be a sub-class of {@link CD}.
	 * @return a list of sub-classes of {@link CD} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends CD> List<T> extractCodes(Segment seg, int codeIndex, Class<T> returnClass) throws HL7Exception
	{
		List<T> codes = new ArrayList<>();
		for(int i=0; i < seg.getField(codeIndex).length; i++)
		{
			T code = extractCode(seg, codeIndex, i, returnClass);
			if(code != null)
				codes.add(code);
		}
		return codes;
	}
	
	/**
	 * Extract a {@link CD} from the specified field and repetition.
	 * @param seg The HL7 v2 source segment.
	 * @param codeIndex The field index.
	 * @param repetition The field repetition.
	 * @param returnClass The return class type. It must be a sub-class of {@link CD}.
	 * @return a sub-class of {@link CD} extracted from the specified field.
	 * @throws HL7Exception the {@link HL7Exception} thrown when extraction problems occur.
	 */
	public <T extends CD> T extractCode(Segment seg, int codeIndex, int repetition, Class<T> returnClass) throws HL7Exception
	{
		T code = null;
		// A repetition yields a code only when component 1 or 2 is present after ignored values
		// are removed. Otherwise the result is null, and extractCodes skips it.
		if(extractValue(seg, codeIndex, repetition, 1, 1) != null || extractValue(seg, codeIndex, repetition, 2, 1) != null)
		{
			String codeSystem=null, codeSystemVersion=null;
			// Components 14 and 7 are read inside try blocks, so a failure leaves them null
			// instead of aborting. Components 1, 2 and 3 are unguarded and propagate HL7Exception.
			try{
				codeSystem = extractValue(seg, codeIndex, repetition, 14, 1);
			}
			catch(Exception e){}
			
			try{
				codeSystemVersion = extractValue(seg, codeIndex, repetition, 7, 1);
			}
			catch(Exception e){}
			
			// returnClass is passed so createCode builds that type. The arguments are components 1,
			// 14, 3, 7 and 2, in that order.
			code = CodeCreator.createCode(extractValue(seg, codeIndex, repetition, 1, 1), codeSystem, extractValue(seg, codeIndex, repetition, 3, 1), 
					codeSystemVersion, extractValue(seg, codeIndex, repetition, 2, 1), returnClass);
		}
		
		return code;
	}
}
