// Part of the stand-in for the maker's HL7 v3 library: the JAXB context of the HL7 v3 model.
package com.lanbelor.hl7v3.util;

import com.lanbelor.hl7v3.ws.common.COCTMT150007UVOrganization;
import com.lanbelor.hl7v3.ws.common.MCCIIN000002UV01;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;
import com.lanbelor.hl7v3.ws.common.PRPAIN201301UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201302UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201303UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201304UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201305UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201306UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201309UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN201310UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN302011UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN302012UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN402006UV02;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;
import com.lanbelor.hl7v3.ws.common.PRSCIN020101UV01;
import com.lanbelor.hl7v3.ws.common.QUQIIN000003UV01Type;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

/**
 * Knows every root element of the model: the messages and the organization.
 */
public class MarshallerProvider {
	private static JAXBContext context = null;

	private static synchronized JAXBContext getContext() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(ObjectFactory.class, COCTMT150007UVOrganization.class, MCCIIN000002UV01.class,
					PRPAIN201301UV02.class, PRPAIN201302UV02.class, PRPAIN201303UV02.class, PRPAIN201304UV02.class, PRPAIN201305UV02.class,
					PRPAIN201306UV02.class, PRPAIN201309UV02.class, PRPAIN201310UV02.class, QUQIIN000003UV01Type.class, PRPAIN302011UV02.class,
					PRPAIN302012UV02.class, PRPAIN402006UV02.class, PRPAIN412002UV02.class, PRSCIN020101UV01.class);
		}
		return context;
	}

	/**
	 * A new unmarshaller of HL7 v3 XML: it gives the message or organization the root element
	 * names.
	 */
	public static Unmarshaller getPixManagerUnmarshaller() throws JAXBException {
		return getContext().createUnmarshaller();
	}
}
