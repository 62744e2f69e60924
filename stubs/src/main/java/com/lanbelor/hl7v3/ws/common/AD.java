// Part of the stand-in for the maker's HL7 v3 library: the AD (postal address) datatype, mixed content of address parts.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlMixed;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlType(name = "AD")
public class AD {
	@XmlElementRefs({
		@XmlElementRef(name = "streetAddressLine", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "streetName", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "city", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "state", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "postalCode", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "county", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "country", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "precinct", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "censusTract", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "unitType", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "unitID", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "additionalLocator", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "buildingNumberSuffix", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "deliveryInstallationArea", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	})
	@XmlMixed
	protected List<Serializable> content;
	@XmlAttribute
	protected List<String> use;

	public List<Serializable> getContent() {
		if (content == null) {
			content = new ArrayList<>();
		}
		return content;
	}

	public List<String> getUse() {
		if (use == null) {
			use = new ArrayList<>();
		}
		return use;
	}

	/**
	 * Leaves an empty use list out of the XML instead of writing an empty attribute.
	 */
	void beforeMarshal(Marshaller marshaller) {
		if (use != null && use.isEmpty()) {
			use = null;
		}
	}
}
