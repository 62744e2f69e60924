package com.lanbelor.hl7v3.mapping;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.Structure;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.configuration.ConfigurationParser;

import java.io.InputStream;
import java.util.Arrays;
import java.util.stream.Stream;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * The <i>AbstractMapper</i> class is a superclass for every mapping operation. It provides helper methods to parse configuration
 * file and retrieve default setting in case no file is parsed.
 */
public abstract class AbstractMapper {
	/**
	 * Set once by the static block below. Any failure there (resource absent, unparsable XML)
	 * leaves it null, and every default lookup then wraps null.
	 */
	private static HL7v2MapperConfigurationHolder defaultConfiguration = null;
	private HL7v2MapperConfiguration mapperConfiguration = null;
	
	static{
		// Read from the classpath while the class is initialised, so all mappers share one default
		// parsed a single time.
		try (InputStream in = AbstractMapper.class.getResourceAsStream("/conf/mapperConf.xml"))
		{
			Document configurationFile = new SAXBuilder().build(in);
			defaultConfiguration = ConfigurationParser.parseConfigurationFile(configurationFile);
		} catch (Exception e){}
	}
	
	/**
	 * Load the mapper configuration from the specified file. The file must  be parsable.
	 * @param filePath The path to the configuration file to load.
	 * @throws Exception the {@link Exception} thrown in case a problem occurs during the configuration file parsing operation. 
	 */
	public void loadConfiguration(String filePath) throws Exception{
		mapperConfiguration = ConfigurationParser.parseConfigurationFile(filePath);
	}
	
	/**
	 * Set the mapper configuration from specified XML document.
	 * @param configurationFile The {@link Document} containing the mapper configuration.
	 * @throws Exception the {@link Exception} thrown in case a problem occurs during the configuration file parsing operation. 
	 */
	public void loadConfiguration(Document configurationFile) throws Exception{
		mapperConfiguration = ConfigurationParser.parseConfigurationFile(configurationFile);
	}
	
	/**
	 * Set the mapper configuration to the one specified in parameter.
	 * @param mapperConfiguration The {@link HL7v2MapperConfiguration} to set for the mapping operation.
	 */
	public void setMapperConfiguration(HL7v2MapperConfiguration mapperConfiguration){
		this.mapperConfiguration = mapperConfiguration;
	}
	
	/**
	 * Get the mapper configuration. If no mapper configuration has been set, the default one is returned.
	 * @return The {@link HL7v2MapperConfiguration} used for the mapping operations.
	 */
	protected HL7v2MapperConfiguration getMapperConfiguration(){
		if(mapperConfiguration != null)
			return mapperConfiguration;
		else
			return getDefaultMapperConfiguration();
	}
	
	/**
	 * Get the default mapper configuration.
	 * See the <i>mapperConf.xml</i> file to see what the default configuration is.
	 * @return The default {@link HL7v2MapperConfiguration} used for mapping operation.
	 */
	public static HL7v2MapperConfigurationHolder getDefaultMapperConfiguration(){
		// A new holder is built around the static default on every call, including when that
		// default is null.
		return new HL7v2MapperConfigurationHolder(defaultConfiguration);
	}
	
	/**
	 * Searches only the direct children of msg. Returns the name of the first child group that
	 * lists segmentName among its structure names. Returns null when nothing matches or either
	 * argument is null.
	 */
	protected String getGroupName(Group msg, String segmentName) throws HL7Exception{
		String ret = null;
		if(msg != null && segmentName != null)
		{
			for(String name : msg.getNames())
			{
				if(msg.isGroup(name) && Arrays.asList(((Group)msg.get(name)).getNames()).contains(segmentName))
				{
					ret = name;
					break;
				}		
			}
		}
		
		return ret;
	}
	
	/**
	 * Structures that are not segments are filtered out. Any exception, including a null msg or an
	 * unknown name, gives null rather than an empty array, so callers must check for null.
	 */
	protected Segment[] getAllOptional(Group msg, String segmentName) throws HL7Exception{
		Segment[] ret = null;
		try{
			Structure[] structures = msg.getAll(segmentName);
			if(structures != null)
			{
				ret =  Stream.of(structures).filter(Segment.class::isInstance).map(Segment.class::cast).toArray(Segment[]::new);
			}
		} catch(Exception e){}
		return ret;
	}
}
