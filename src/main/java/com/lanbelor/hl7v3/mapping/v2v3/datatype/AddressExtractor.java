/*
 * Maps each repetition of an HL7 v2 address field to an HL7 v3 AD. Every component is read through
 * extractValue, so values in the ignored set count as absent. AddressCreator builds each AD.
 * Component 2 is then appended as an extra part, and useStreetNameTag decides whether components 1
 * and 2 become street-name or street-address-line parts.
 */
package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.AddressCreator;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.AdxpStreetAddressLine;
import com.lanbelor.hl7v3.ws.common.AdxpStreetName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class AddressExtractor extends DataTypeExtractor {
	/**
	 * Maps a component 11 representation code to a use code; a code not in this table adds
	 * nothing.
	 */
	private static Hashtable<String, String> REPRESENTATION_CODE_MAPPING = new Hashtable<>();
	
	static{
		REPRESENTATION_CODE_MAPPING.put("A", "ABC");
		REPRESENTATION_CODE_MAPPING.put("I", "IDE");
		REPRESENTATION_CODE_MAPPING.put("P", "SYL");
	}
	
	public AddressExtractor(Set<String> ignoredValues) {
		super(ignoredValues);
	}
	
	public List<AD> extractAddress(Segment seg, int addressIndex, boolean useStreetNameTag) throws HL7Exception
	{
		// The field's repetition count; when it is zero the loop is skipped and an empty list,
		// never null, is returned.
		int addressesNumber = seg.getField(addressIndex).length;
		List<AD> addresses = new ArrayList<>();
    	
    	if(addressesNumber > 0)
    	{
    		for(int i=0; i < addressesNumber; i++)
    		{
    			List<String> use = new ArrayList<>();
    			
    			// Component 7 may hold several use codes separated by spaces; "H WP" adds both H
    			// and WP.
    			if(extractValue(seg, addressIndex, i, 7, 1) != null)
    				use.addAll(Arrays.asList(extractValue(seg, addressIndex, i, 7, 1).split(" ")));
    			
    			if(extractValue(seg, addressIndex, i, 11, 1) != null)
    			{
    				String useCode = REPRESENTATION_CODE_MAPPING.get(extractValue(seg, addressIndex, i, 11, 1));
    				if(useCode != null)
    					use.add(useCode);
    			}
    			
    			// Component 1 goes into exactly one of the first two arguments, chosen by the
    			// flag; the other receives null. The remaining components are passed in the order
    			// 3, 4, 5, 9, 6, 8, 10.
    			AD addr = AddressCreator.createAddress(
    					useStreetNameTag ? null :extractValue(seg, addressIndex, i, 1, 1),
    					useStreetNameTag ? extractValue(seg, addressIndex, i, 1, 1) : null, 
    					extractValue(seg, addressIndex, i, 3, 1),
    					extractValue(seg, addressIndex, i, 4, 1),
    					extractValue(seg, addressIndex, i, 5, 1),
    					extractValue(seg, addressIndex, i, 9, 1),
    					extractValue(seg, addressIndex, i, 6, 1),
    					extractValue(seg, addressIndex, i, 8, 1),
    					extractValue(seg, addressIndex, i, 10, 1),
    					use);
    			
				// When AddressCreator returns null, the repetition is dropped, component 2
				// included.
				if(addr != null)
				{
					// Component 2 is appended after creation, so it follows any parts
					// AddressCreator already placed in the content list.
					if(extractValue(seg, addressIndex, i, 2, 1) != null)
    				{
    					if(useStreetNameTag)
    					{
    						AdxpStreetName addressLine = new AdxpStreetName();
    						addressLine.setValue(extractValue(seg, addressIndex, i, 2, 1));
    						addr.getContent().add(ObjectFactories.pixmanagerObjectFactory.createADStreetName(addressLine));
    					}
    					else
    					{
    						AdxpStreetAddressLine addressLine = new AdxpStreetAddressLine();
    						addressLine.setValue(extractValue(seg, addressIndex, i, 2, 1));
    						addr.getContent().add(ObjectFactories.pixmanagerObjectFactory.createADStreetAddressLine(addressLine));
    					}
    				}
    				addresses.add(addr);
    			}
    		}
    	}
		
		return addresses;
	}
}
