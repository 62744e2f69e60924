/*
 * Turns an XML mapping configuration into an HL7v2MapperConfigurationHolder. The String overload
 * reads the file with SAXBuilder and hands the Document to the Document overload. That overload
 * fills the holder in two passes. First, each Values/Variable element is routed by its name
 * attribute to one setter. Second, each Domains/OtherIdDomains/asOtherIdDomain element becomes an
 * AsOtherIdDomainHolder. Two private helpers do the string work: getChildValue reads a child's
 * text but treats blank text as absent, and parseList splits pipe-separated values.
 */
package com.lanbelor.hl7v3.mapping.configuration;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.AsOtherIdDomainHolder;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.util.MarshallerProvider;
import com.lanbelor.hl7v3.ws.interfaces.Organization;

import jakarta.xml.bind.JAXBException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The <i>ConfigurationParser</i> provides helper methods to parse mapping configuration file.
 * See the mapperConf.xml file in the jar content for a default configuration file example. 
 */
public class ConfigurationParser{
	/**
	 * Parse the mapping configuration file at the specified path.
	 * @param filePath The path to the mapping configuration file.
	 * @return The {@link HL7v2MapperConfiguration} built from the specified configuration file.
	 * @throws Exception the {@link Exception} thrown in case a problem occurs during the file parsing. 
	 */
	public static HL7v2MapperConfiguration parseConfigurationFile(String filePath) throws Exception{
		SAXBuilder builder = new SAXBuilder();
		// Any I/O or XML parse error propagates through the throws clause; this overload never
		// returns a partial result.
		Document confDocument = builder.build(new File(filePath));
		return parseConfigurationFile(confDocument);
	}
	
	/**
	 * Parse the mapping configuration file contained in the specified {@link Document}.
	 * @param confDocument The {@link Document} containing the mapping configuration file.
	 * @return The {@link HL7v2MapperConfiguration} built from the specified configuration file.
	 */
	public static HL7v2MapperConfigurationHolder parseConfigurationFile(Document confDocument)
	{
		// Stays null when the document or its root element is missing, so callers get null rather
		// than an empty holder.
		HL7v2MapperConfigurationHolder configuration = null;
		
		if(confDocument != null && confDocument.getRootElement() != null)
		{
			configuration = new HL7v2MapperConfigurationHolder();
			// Values and Domains are both optional. A root with neither yields a holder on which
			// no setter has been called.
			Element variablesElement = confDocument.getRootElement().getChild("Values");
			Element domainsElement = confDocument.getRootElement().getChild("Domains");
			
			if(variablesElement != null)
			{
				List<Element> elts = variablesElement.getChildren("Variable");
				String attributeName, attributeValue;
				if(elts != null)
				{
					for(Element elt : elts)
					{
						// A Variable missing either attribute is skipped silently, and so is one
						// whose name matches no branch below. A repeated name calls its setter
						// again for each occurrence.
						if(elt.getAttribute("name") != null && elt.getAttribute("value") != null)
						{
							attributeName = elt.getAttributeValue("name");
							attributeValue = elt.getAttributeValue("value");
							
							// STREET_PATH is upper-cased before StreetTag.valueOf, so lower or
							// mixed case in the file still matches an upper-case constant name. A
							// value matching no constant throws IllegalArgumentException, which is
							// not caught here. Boolean.parseBoolean yields true only for "true" in
							// any case; every other string, such as "yes", gives false.
							// IGNORED_VALUES is copied into a HashSet, so a repeated entry
							// collapses to one.
							if("STREET_PATH".equals(attributeName))
								configuration.setStreetTag(StreetTag.valueOf(attributeValue.toUpperCase()));
							else if("ACCOUNT_NUMBER_ROOT".equals(attributeName))
								configuration.setAccountNumberRoot(attributeValue);
							else if("SOCIAL_SECURITY_NUMBER_ROOT".equals(attributeName))
								configuration.setSocialSecurityNumberRoot(attributeValue);
							else if("USE_MUTILPLE_TELECOM_FIELDS".equals(attributeName))
								configuration.setUseMultipleTelecomFields(Boolean.parseBoolean(attributeValue));
							else if("USE_UNFORMATTED_TELECOM_NUMBER".equals(attributeName))
								configuration.setUseUnformattedTelephoneNumber(Boolean.parseBoolean(attributeValue));
							else if("ENABLE_PATIENT_ALIAS_MAPPING".equals(attributeName))
								configuration.setPatientAliasMappingEnabled(Boolean.parseBoolean(attributeValue));
							else if("ENABLE_PERSONAL_RELATIONSHIP_NAME_MAPPING".equals(attributeName))
								configuration.setPersonalRelationshipNameMappingEnabled(Boolean.parseBoolean(attributeValue));
							else if("PDQ_QUERY_ROOT".equals(attributeName))
								configuration.setPdqQueryRoot(attributeValue);
							else if("DEFAULT_ID_VALUES".equals(attributeName))
								configuration.setDefaultIdValues(parseList(attributeValue));
							else if("ENABLE_AC_DEGREE_AS_SUFFIX_QUALIFIER_MAPPING".equals(attributeName))
								configuration.setAcademicDegreeAsSuffixQualifierMappingEnabled(Boolean.parseBoolean(attributeValue));
							else if("AC_DEGREE_PREFIX_VALUES".equals(attributeName))
								configuration.setAcDegreePrefixValues(parseList(attributeValue));
							else if("IGNORED_VALUES".equals(attributeName))
								configuration.setIgnoredValues(new HashSet<>(parseList(attributeValue)));
						}
					}
				}
			}
			
			if(domainsElement != null)
			{
				// Only the OtherIdDomains child of Domains is read; any other child is ignored.
				Element otherIdDomainsElement = domainsElement.getChild("OtherIdDomains");
				if(otherIdDomainsElement != null)
				{
					List<Element> otherIdDomains = otherIdDomainsElement.getChildren("asOtherIdDomain");
					if(otherIdDomains != null)
					{
						for(Element elt : otherIdDomains)
						{
							// An entry without an id child that carries a root attribute is
							// dropped entirely, even if it has a scopingOrganization.
							if(elt.getChild("id") != null && elt.getChild("id").getAttribute("root") != null)
							{
								AsOtherIdDomainHolder asOtherIdDomain = new AsOtherIdDomainHolder();
								asOtherIdDomain.setDomainRootID(elt.getChild("id").getAttributeValue("root"));

								if(elt.getChild("scopingOrganization") != null)
								{
									Element scopingOrganization = elt.getChild("scopingOrganization");
									// The organization id, name and address parts are each
									// optional. Each absent or blank one leaves its setter
									// uncalled or passes null.
									if(scopingOrganization.getChild("id") != null && scopingOrganization.getChild("id").getAttribute("root") != null)
										asOtherIdDomain.setScopingOrganizationRootID(scopingOrganization.getChild("id").getAttributeValue("root"));
									
									asOtherIdDomain.setScopingOrganizationName(getChildValue(scopingOrganization, "name"));
									Element address = scopingOrganization.getChild("addr");
									if(address != null)
									{
										asOtherIdDomain.setScopingOrganizationStreetAddressLine(getChildValue(address, "streetAddressLine"));
										asOtherIdDomain.setScopingOrganizationStreetName(getChildValue(address, "streetName"));
										asOtherIdDomain.setScopingOrganizationCity(getChildValue(address, "city"));
										asOtherIdDomain.setScopingOrganizationState(getChildValue(address, "state"));
										asOtherIdDomain.setScopingOrganizationPostalCode(getChildValue(address, "postalCode"));
										asOtherIdDomain.setScopingOrganizationCountry(getChildValue(address, "country"));
									}
								}

								// Entries are added in document order, with no check for a
								// repeated domain root.
								configuration.addAsOtherIdDomain(asOtherIdDomain);
							}
						}
					}
				}
			}
		}
		
		return configuration;
	}
	
	private static String getChildValue(Element parent, String elementName)
	{
		String ret = null;
		// The test uses trimmed text, but the stored value is untrimmed. For example, "  Paris "
		// returns "  Paris ", while "   " returns null.
		if(parent != null && elementName != null && parent.getChild(elementName) != null && parent.getChild(elementName).getText() != null && parent.getChild(elementName).getText().trim().length() > 0)
			ret = parent.getChild(elementName).getText();
		
		return ret;
	}
	
	private static List<String> parseList(String values)
	{
		List<String> ret = null;
		if(values != null)
		{
			ret = new ArrayList<>();
			// StringTokenizer drops empty tokens and does not trim. For example, "a||b|" gives [a,
			// b], " x | y" gives [" x ", " y"], and "" gives an empty list; null input returns
			// null.
			StringTokenizer tokens = new StringTokenizer(values, "|");
			while(tokens.hasMoreTokens())
			{
				ret.add(tokens.nextToken());
			}
		}
		
		return ret;
	}
	
	/**
	 * Standalone entry point: unmarshals an Organization from Organization.xml in the working
	 * directory and prints its first name value. A JAXB failure is printed, not rethrown.
	 */
	public static void main( String[] args )
	{
	try {
		Organization org = (Organization) MarshallerProvider.getPixManagerUnmarshaller().unmarshal(new File("Organization.xml"));
		System.out.println(org.getName().get(0).getValue());
	} catch (JAXBException e) {
		e.printStackTrace();
	}
	}
}
