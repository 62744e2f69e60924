package com.lanbelor.hl7v3.mapping.v2v3.segments;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;

import java.util.function.Function;

/**
 * Base for segment converters. Each converter builds its extractor once, from the same
 * configuration it keeps.
 */
public abstract class SegmentConverter<T extends SegmentExtractor> {

	protected T extractor = null;
	protected HL7v2MapperConfiguration mapperConfiguration = null;
	
	/**
	 * Constructor.
	 * 
	 * @param mapperConfiguration
	 *            The mapping configuration.
	 */
	public SegmentConverter(HL7v2MapperConfiguration mapperConfiguration) {
		// extractorSupplier() is called inside this constructor, before subclass field
		// initializers run and before mapperConfiguration is assigned. Implementations must use
		// only the function argument.
		extractor = extractorSupplier().apply(mapperConfiguration);
		this.mapperConfiguration = mapperConfiguration;
	}
	
	/**
	 * Returns a supplier that supplies a segment extractor with a mapping configuration.
	 * Must be implemented by subclasses.
	 * 
	 * @return The supplier for the segment extractor instance
	 */
	protected abstract Function<HL7v2MapperConfiguration, T> extractorSupplier();
	

}
