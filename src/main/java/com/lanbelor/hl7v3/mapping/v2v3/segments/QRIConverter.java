/*
 * Copies the match confidence from a QRI segment onto a find-candidates response patient creator.
 * The number is read through QRIExtractor, which falls back to 100 when QRI-1 is empty. HAPI
 * HL7Exception failures are rethrown as MappingException, and null arguments are rejected through
 * MappingUtils.requireNonNull.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.patient.creators.FindCandidatesResponsePatientCreator;

import java.util.Arrays;
import java.util.function.Function;

public class QRIConverter extends SegmentConverter<QRIExtractor> {

	public QRIConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}
	
	public void convertQRI(Segment seg, FindCandidatesResponsePatientCreator creator) throws  MappingException {
		try 
		{
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			
			creator.addMatchConfidence(extractor.extractCandidateConfidence(seg));
			
		} catch (HL7Exception e) {
			throw new MappingException(e);
		}
	}
	
	@Override
	protected Function<HL7v2MapperConfiguration, QRIExtractor> extractorSupplier() {
		return QRIExtractor::new;
	}

}
