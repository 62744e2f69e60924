/*
 * Builds a PRPAIN201310UV02 get-identifiers response from a parsed HL7 v2 response. MSH, MSA with
 * ERR, and QAK are converted into a GetIdentifiersResponseCreator. QPD instead goes into a
 * GetIdentifiersQueryByParameterCreator, whose query-by-parameter is attached to the response
 * creator first. At most one patient is added, built from the PID of the first QUERY_RESPONSE
 * group.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.Structure;

import com.lanbelor.hl7v3.datatype.creators.GetIdentifiersQueryByParameterCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSAConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QAKConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QPDConverter;
import com.lanbelor.hl7v3.messages.creators.GetIdentifiersResponseCreator;
import com.lanbelor.hl7v3.messages.patient.creators.GetIdentifiersResponsePatientCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201310UV02;

import java.util.Arrays;

public class GetIdentifiersQueryResponseMapper extends AbstractV2V3Mapper<PRPAIN201310UV02> {

	@Override
	protected PRPAIN201310UV02 map(Message msg,HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		GetIdentifiersResponseCreator creator = new GetIdentifiersResponseCreator();
		GetIdentifiersQueryByParameterCreator queryCreator = new GetIdentifiersQueryByParameterCreator();
		
		// Attached before QPD is converted into queryCreator, and nothing later in this method
		// sets it again.
		creator.setQueryByParameter(queryCreator.getQueryByParameter());
		
		Segment msh = (Segment)msg.get("MSH");		
		Segment msa = (Segment)msg.get("MSA");
		Segment qpd = (Segment)msg.get("QPD");
		Segment qak = (Segment)msg.get("QAK");
		Segment err = (Segment)msg.get("ERR");
		// Every QUERY_RESPONSE repetition is fetched, but only index 0 is used below.
		Structure[] queryResponses = msg.getAll("QUERY_RESPONSE");
		
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "NE");
		
		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		new QPDConverter(mapperConfiguration).convertQPD(qpd, queryCreator,pdqQueryRoot);
		
		new MSAConverter(mapperConfiguration).convertMSA(msa, err, creator);
		new QAKConverter(mapperConfiguration).convertQAK(qak, creator, pdqQueryRoot);
		
		// Only the first query response carries the patient
		if(queryResponses.length > 0) {
			// Only PID is read from the group, unlike the find-candidates response mapper, which
			// also converts PD1, QRI and NK1. With three groups, groups 1 and 2 are ignored.
			Segment pid = (Segment)((Group)queryResponses[0]).get("PID");
			GetIdentifiersResponsePatientCreator patientCreator = new GetIdentifiersResponsePatientCreator();
			
			new PIDConverter(mapperConfiguration).convertPID(pid, patientCreator);
			// With no QUERY_RESPONSE group, setPatient is never called and the response carries no
			// patient.
			creator.setPatient(patientCreator.getPatient());
		}		
		
		return creator.getMessage();
	}

}
