/*
 * Builds a PRPAIN201306UV02 find-candidates response from a parsed HL7 v2 response message. MSH,
 * MSA with ERR, and QAK go through their converters into a FindCandidatesResponseCreator. QPD is
 * the exception: it is written into a separate FindCandidatesQueryByParameterCreator, whose
 * query-by-parameter was handed to the response creator beforehand. Each QUERY_RESPONSE group then
 * becomes one patient, built by its own patient creator and appended in group order.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pdq;

import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.Structure;

import com.lanbelor.hl7v3.datatype.creators.FindCandidatesQueryByParameterCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSAConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.NK1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PD1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QAKConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QPDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QRIConverter;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesResponseCreator;
import com.lanbelor.hl7v3.messages.patient.creators.FindCandidatesResponsePatientCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201306UV02;

import java.util.Arrays;

public class FindCandidatesQueryResponseMapper extends AbstractV2V3Mapper<PRPAIN201306UV02> {

	@Override
	protected PRPAIN201306UV02 map(Message msg,
			HL7v2MapperConfiguration mapperConfiguration) throws Exception {

		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		FindCandidatesResponseCreator creator = new FindCandidatesResponseCreator();
		FindCandidatesQueryByParameterCreator queryCreator = new FindCandidatesQueryByParameterCreator();
		// Attached before QPD is converted into queryCreator below, so the response creator is
		// given the query-by-parameter object before that object is filled.
		creator.setqueryByParameter(queryCreator.getQueryByParameter());
		
		Segment msh = (Segment)msg.get("MSH");		
		Segment msa = (Segment)msg.get("MSA");
		Segment qpd = (Segment)msg.get("QPD");
		Segment qak = (Segment)msg.get("QAK");
		Segment err = (Segment)msg.get("ERR");
		// getAll returns every repetition of the QUERY_RESPONSE group. With none, the loop below
		// adds no patients, and the response is still built from the header segments.
		Structure[] queryResponses = msg.getAll("QUERY_RESPONSE");
		
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "NE");
		
		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		new QPDConverter(mapperConfiguration).convertQPD(qpd, queryCreator, pdqQueryRoot);
		
		new MSAConverter(mapperConfiguration).convertMSA(msa, err, creator);
		
		// QAK receives the same resolved root as QPD, so both conversions use one root value.
		new QAKConverter(mapperConfiguration).convertQAK(qak, creator, pdqQueryRoot);
		
		for(int i=0; i < queryResponses.length; i++){
			
			// A new patient creator for each group keeps one patient's PID, PD1, QRI and NK1 data
			// apart from the previous iteration's.
			FindCandidatesResponsePatientCreator patientCreator = new FindCandidatesResponsePatientCreator();
			
			Segment pid = (Segment)((Group)queryResponses[i]).get("PID");
			Segment pd1 = (Segment)((Group)queryResponses[i]).get("PD1");
			Segment qri = (Segment)((Group)queryResponses[i]).get("QRI");
			
			new PIDConverter(mapperConfiguration).convertPID(pid, patientCreator);
			
			new PD1Converter(mapperConfiguration).convertPD1(pd1, patientCreator);
			
			new QRIConverter(mapperConfiguration).convertQRI(qri, patientCreator);
			
			// NK1 segments are converted only when the version string equals "2.5", "2.5.1" or
			// "2.6" exactly. A "2.4" or "2.7" message skips them, as does any other spelling of
			// the version.
			if( msg.getVersion().equals("2.5") || msg.getVersion().equals("2.5.1") || msg.getVersion().equals("2.6")) {
				Structure[] nk1s = ((Group)queryResponses[i]).getAll("NK1");				
				for(Structure nk1 : nk1s) {
					new NK1Converter(mapperConfiguration).convertNK1((Segment)nk1, patientCreator);
				}			
			}
			
			creator.addPatient(patientCreator.getPatient());
		}
		
		return creator.getMessage();
	}

}
