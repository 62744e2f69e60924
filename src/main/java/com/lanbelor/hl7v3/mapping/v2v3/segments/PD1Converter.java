package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for the PD1 segment.
 * 
 */
public class PD1Converter extends SegmentConverter<PD1Extractor> {

	/**
	 * Constructor for the {@link PD1Converter} object.
	 * 
	 * @param mapperConfiguration A mapper configuration.
	 */
	public PD1Converter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}

	/**
	 * Convert information from the PD1 segment.
	 * 
	 * @param pd1 The PD1 segment.
	 * @param creator The {@link PatientCreator} responsible for the concrete type of {@link Message}.
	 * @throws MappingException Unmarshalling exception.
	 */
	public void convertPD1(final Segment pd1, final PatientCreator<?> creator) throws MappingException {

		try {
			// Null check of arguments
			MappingUtils.requireNonNull(Arrays.asList(pd1, creator));

			// PD1 fields are passed on unchecked. Presence handling is up to the creator.
			creator.setPersonLivingArrangement(this.extractor.extractPersonLivingArrangement(pd1));
			creator.addPatientConfidentialityCode(this.extractor.extractPatientConfidentialityCode(pd1));
			
			// Y maps to VIP and N maps to NOVIP. Any other value, or a missing one, leaves the VIP
			// code unset.
			String vipIndicator = this.extractor.extractVIPIndicator(pd1);
			if (vipIndicator != null) {
				if (vipIndicator.equals("Y")) {
					creator.setPatientVIPCode("VIP");
				}
				else if (vipIndicator.equals("N")) {
					creator.setPatientVIPCode("NOVIP");
				}
			}
			
		} catch (HL7Exception e) {
			// Wraps parsing failures so callers see only MappingException.
			throw new MappingException(e);
		}

	}

	@Override
	protected Function<HL7v2MapperConfiguration, PD1Extractor> extractorSupplier() {
		return PD1Extractor::new;
	}
	
}
