// Part of the stand-in for the maker's HL7 v3 library: the shared JAXB object factories.
package com.lanbelor.hl7v3.messages;

import com.lanbelor.hl7v3.ws.common.ObjectFactory;

/**
 * The factories of the PIX manager and patient encounter consumer elements; both build the same
 * model.
 */
public class ObjectFactories {
	public static final ObjectFactory pixmanagerObjectFactory = new ObjectFactory();
	public static final ObjectFactory peconsumerObjectFactory = new ObjectFactory();
}
