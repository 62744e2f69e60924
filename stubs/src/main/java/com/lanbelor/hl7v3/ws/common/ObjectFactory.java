// Part of the stand-in for the maker's HL7 v3 library: the JAXB registry of the elements that the model holds as JAXBElement.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * Builds the address parts, name parts and participations that the model keeps as JAXBElement,
 * each under its HL7 v3 element name.
 */
@XmlRegistry
public class ObjectFactory {
	public static final String NS = "urn:hl7-org:v3";

	private static <T> JAXBElement<T> element(String name, Class<T> type, Class<?> scope, T value) {
		return new JAXBElement<>(new QName(NS, name), type, scope, value);
	}

	@XmlElementDecl(namespace = NS, name = "streetAddressLine", scope = AD.class)
	public JAXBElement<AdxpStreetAddressLine> createADStreetAddressLine(AdxpStreetAddressLine value) {
		return element("streetAddressLine", AdxpStreetAddressLine.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "streetName", scope = AD.class)
	public JAXBElement<AdxpStreetName> createADStreetName(AdxpStreetName value) {
		return element("streetName", AdxpStreetName.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "city", scope = AD.class)
	public JAXBElement<ADXP> createADCity(ADXP value) {
		return element("city", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "state", scope = AD.class)
	public JAXBElement<ADXP> createADState(ADXP value) {
		return element("state", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "postalCode", scope = AD.class)
	public JAXBElement<ADXP> createADPostalCode(ADXP value) {
		return element("postalCode", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "county", scope = AD.class)
	public JAXBElement<ADXP> createADCounty(ADXP value) {
		return element("county", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "country", scope = AD.class)
	public JAXBElement<ADXP> createADCountry(ADXP value) {
		return element("country", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "precinct", scope = AD.class)
	public JAXBElement<ADXP> createADPrecinct(ADXP value) {
		return element("precinct", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "censusTract", scope = AD.class)
	public JAXBElement<ADXP> createADCensusTract(ADXP value) {
		return element("censusTract", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "unitType", scope = AD.class)
	public JAXBElement<ADXP> createADUnitType(ADXP value) {
		return element("unitType", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "unitID", scope = AD.class)
	public JAXBElement<ADXP> createADUnitID(ADXP value) {
		return element("unitID", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "additionalLocator", scope = AD.class)
	public JAXBElement<ADXP> createADAdditionalLocator(ADXP value) {
		return element("additionalLocator", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "buildingNumberSuffix", scope = AD.class)
	public JAXBElement<ADXP> createADBuildingNumberSuffix(ADXP value) {
		return element("buildingNumberSuffix", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "deliveryInstallationArea", scope = AD.class)
	public JAXBElement<ADXP> createADDeliveryInstallationArea(ADXP value) {
		return element("deliveryInstallationArea", ADXP.class, AD.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "family", scope = EN.class)
	public JAXBElement<EnFamily> createENFamily(EnFamily value) {
		return element("family", EnFamily.class, EN.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "given", scope = EN.class)
	public JAXBElement<EnGiven> createENGiven(EnGiven value) {
		return element("given", EnGiven.class, EN.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "prefix", scope = EN.class)
	public JAXBElement<EnPrefix> createENPrefix(EnPrefix value) {
		return element("prefix", EnPrefix.class, EN.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "suffix", scope = EN.class)
	public JAXBElement<EnSuffix> createENSuffix(EnSuffix value) {
		return element("suffix", EnSuffix.class, EN.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "patientPerson", scope = PRPAMT201301UV02Patient.class)
	public JAXBElement<PRPAMT201301UV02Person> createPRPAMT201301UV02PatientPatientPerson(PRPAMT201301UV02Person value) {
		return element("patientPerson", PRPAMT201301UV02Person.class, PRPAMT201301UV02Patient.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "contactPerson", scope = PRPAMT201301UV02ContactParty.class)
	public JAXBElement<COCTMT030207UVPerson> createPRPAMT201301UV02ContactPartyContactPerson(COCTMT030207UVPerson value) {
		return element("contactPerson", COCTMT030207UVPerson.class, PRPAMT201301UV02ContactParty.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "contactOrganization", scope = PRPAMT201301UV02ContactParty.class)
	public JAXBElement<COCTMT150007UVOrganization> createPRPAMT201301UV02ContactPartyContactOrganization(COCTMT150007UVOrganization value) {
		return element("contactOrganization", COCTMT150007UVOrganization.class, PRPAMT201301UV02ContactParty.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "assignedPerson", scope = COCTMT090100UV01AssignedPerson.class)
	public JAXBElement<COCTMT090100UV01Person> createCOCTMT090100UV01AssignedPersonAssignedPerson(COCTMT090100UV01Person value) {
		return element("assignedPerson", COCTMT090100UV01Person.class, COCTMT090100UV01AssignedPerson.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "contactPerson", scope = COCTMT150007UVContactParty.class)
	public JAXBElement<COCTMT150007UVPerson> createCOCTMT150007UVContactPartyContactPerson(COCTMT150007UVPerson value) {
		return element("contactPerson", COCTMT150007UVPerson.class, COCTMT150007UVContactParty.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "location", scope = PRPAMT412001UV02EncounterAppointment.class)
	public JAXBElement<PRPAMT412001UV02Location1> createPRPAMT412001UV02EncounterAppointmentLocation(PRPAMT412001UV02Location1 value) {
		return element("location", PRPAMT412001UV02Location1.class, PRPAMT412001UV02EncounterAppointment.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "attender", scope = PRPAMT412001UV02EncounterAppointment.class)
	public JAXBElement<PRPAMT412001UV02Attender> createPRPAMT412001UV02EncounterAppointmentAttender(PRPAMT412001UV02Attender value) {
		return element("attender", PRPAMT412001UV02Attender.class, PRPAMT412001UV02EncounterAppointment.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "referrer", scope = PRPAMT412001UV02EncounterAppointment.class)
	public JAXBElement<PRPAMT412001UV02Referrer> createPRPAMT412001UV02EncounterAppointmentReferrer(PRPAMT412001UV02Referrer value) {
		return element("referrer", PRPAMT412001UV02Referrer.class, PRPAMT412001UV02EncounterAppointment.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "admitter", scope = PRPAMT412001UV02EncounterAppointment.class)
	public JAXBElement<PRPAMT412001UV02Admitter> createPRPAMT412001UV02EncounterAppointmentAdmitter(PRPAMT412001UV02Admitter value) {
		return element("admitter", PRPAMT412001UV02Admitter.class, PRPAMT412001UV02EncounterAppointment.class, value);
	}
}
