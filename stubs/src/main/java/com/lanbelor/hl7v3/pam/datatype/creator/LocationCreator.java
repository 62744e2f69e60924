// Part of the stand-in for the maker's HL7 v3 library: builds the location of an encounter.
package com.lanbelor.hl7v3.pam.datatype.creator;

import com.lanbelor.hl7v3.datatype.creators.AddressCreator;
import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.ADXP;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.COCTMT240003UV02ServiceDeliveryLocation;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.LocationParticipation;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;
import com.lanbelor.hl7v3.ws.pam.interfaces.Location;

import java.util.Objects;
import java.util.stream.Stream;

public class LocationCreator {

	/**
	 * The location as a service delivery location with the given type (code) and id, and an
	 * address of the place parts: the wing as unit type, the room as unit id, the bed as additional
	 * locator, the building as building number suffix and the floor as delivery installation area.
	 * Null when every value is null.
	 *
	 * @throws InvalidFieldException when the given class cannot hold a location
	 */
	public static <L extends Location> L createLocation(CE type, II id, String wing, String room, String bed, String building, String floor,
			Class<L> locationClass) throws InvalidFieldException {
		L location = null;
		if (!LocationParticipation.class.isAssignableFrom(locationClass)) {
			throw new InvalidFieldException(locationClass.getName() + " cannot hold a location");
		}
		if (type != null || id != null || Stream.of(wing, room, bed, building, floor).anyMatch(Objects::nonNull)) {
			ObjectFactory factory = ObjectFactories.peconsumerObjectFactory;
			COCTMT240003UV02ServiceDeliveryLocation place = new COCTMT240003UV02ServiceDeliveryLocation();
			CommandUtils.addIfNotNull(place.getId(), id);
			place.setCode(type);
			AD address = new AD();
			AddressCreator.addPart(address, wing, new ADXP(), factory::createADUnitType);
			AddressCreator.addPart(address, room, new ADXP(), factory::createADUnitID);
			AddressCreator.addPart(address, bed, new ADXP(), factory::createADAdditionalLocator);
			AddressCreator.addPart(address, building, new ADXP(), factory::createADBuildingNumberSuffix);
			AddressCreator.addPart(address, floor, new ADXP(), factory::createADDeliveryInstallationArea);
			place.setAddr(address.getContent().isEmpty() ? null : address);
			location = CommandUtils.newInstance(locationClass);
			((LocationParticipation) location).setServiceDeliveryLocation(place);
		}
		return location;
	}
}
