// Part of the stand-in for the maker's HL7 v3 library: builds postal addresses.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.ADXP;
import com.lanbelor.hl7v3.ws.common.AdxpStreetAddressLine;
import com.lanbelor.hl7v3.ws.common.AdxpStreetName;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;

import jakarta.xml.bind.JAXBElement;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public class AddressCreator {

	/**
	 * An address of the given parts, in this order, or null when every part is null. The other
	 * geographic designation becomes the precinct part.
	 */
	public static AD createAddress(String streetAddressLine, String streetName, String city, String state, String postalCode, String county,
			String country, String otherGeographicDesignation, String censusTract, List<String> use) {
		AD address = null;
		if (Stream.of(streetAddressLine, streetName, city, state, postalCode, county, country, otherGeographicDesignation, censusTract).anyMatch(Objects::nonNull)) {
			ObjectFactory factory = ObjectFactories.pixmanagerObjectFactory;
			address = new AD();
			addPart(address, streetAddressLine, new AdxpStreetAddressLine(), factory::createADStreetAddressLine);
			addPart(address, streetName, new AdxpStreetName(), factory::createADStreetName);
			addPart(address, city, new ADXP(), factory::createADCity);
			addPart(address, state, new ADXP(), factory::createADState);
			addPart(address, postalCode, new ADXP(), factory::createADPostalCode);
			addPart(address, county, new ADXP(), factory::createADCounty);
			addPart(address, country, new ADXP(), factory::createADCountry);
			addPart(address, otherGeographicDesignation, new ADXP(), factory::createADPrecinct);
			addPart(address, censusTract, new ADXP(), factory::createADCensusTract);
			if (use != null) {
				address.getUse().addAll(use);
			}
		}
		return address;
	}

	public static AD createAddress(String streetAddressLine, String city, String state, String postalCode, String country) {
		return createAddress(streetAddressLine, null, city, state, postalCode, null, country, null, null, null);
	}

	/**
	 * Adds the part holding the value to the address, unless the value is null.
	 */
	public static <T extends ADXP> void addPart(AD address, String value, T part, Function<T, JAXBElement<T>> element) {
		if (value != null) {
			part.setValue(value);
			address.getContent().add(element.apply(part));
		}
	}
}
