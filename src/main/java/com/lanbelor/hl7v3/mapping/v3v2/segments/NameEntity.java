/*
 * Holds one person name in flat fields (family, given, middle name, prefix, suffix, academic
 * degree, representation code, context, use) and builds it from an HL7 v3 EN name through convert.
 * convert first splits the EN use codes into a representation code and the remaining uses. It then
 * walks the EN content parts and fills the fields, treating null as not yet set. equals and
 * hashCode cover the same set of fields, so a new field must be added to both.
 */
package com.lanbelor.hl7v3.mapping.v3v2.segments;

import com.lanbelor.hl7v3.datatype.comparator.ComparisonEntry;
import com.lanbelor.hl7v3.datatype.comparator.DataTypeComparator;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.ENXP;
import com.lanbelor.hl7v3.ws.common.EnFamily;
import com.lanbelor.hl7v3.ws.common.EnGiven;
import com.lanbelor.hl7v3.ws.common.EnPrefix;
import com.lanbelor.hl7v3.ws.common.EnSuffix;

import jakarta.xml.bind.JAXBElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

public class NameEntity {

	// name use codes that are mapped to a name representation code instead of a use
	private static Hashtable<String, String> representation_code_mapping = new Hashtable<>();
	static {
		representation_code_mapping.put("ABC", "A");
		representation_code_mapping.put("IDE", "I");
		representation_code_mapping.put("SYL", "P");
	}

	/**
	 * Null marks a field as unset: convert keeps only the first value for family, prefix and
	 * suffix by checking for null, and appends to middle name and degree once they are non-null.
	 */
	private String family = null;
	private String given = null;
	private String middleName = null;
	private String suffix = null;
	private String prefix = null;
	private String academicDegree = null;
	private String nameRepresentationCode = null;
	private CE context;

	/**
	 * getUse creates and stores an empty list on its first call, so reading the list, including
	 * through hashCode, can change this field from null.
	 */
	private List<String> use = null;

	public NameEntity() {
	}

	public NameEntity(String family, String given, String middleName, String suffix, String prefix, String academicDegree, String nameRepresentationCode, CE context, List<String> use) {
		this.family = family;
		this.given = given;
		this.middleName = middleName;
		this.suffix = suffix;
		this.prefix = prefix;
		this.academicDegree = academicDegree;
		this.nameRepresentationCode = nameRepresentationCode;
		this.context = context;
		this.use = use;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getGiven() {
		return given;
	}

	public void setGiven(String given) {
		this.given = given;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getAcademicDegree() {
		return academicDegree;
	}

	public void setAcademicDegree(String academicDegree) {
		this.academicDegree = academicDegree;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getNameRepresentationCode() {
		return nameRepresentationCode;
	}

	public void setNameRepresentationCode(String nameRepresentationCode) {
		this.nameRepresentationCode = nameRepresentationCode;
	}

	public List<String> getUse() {
		if (use == null) {
			use = new ArrayList<>();
		}
		return this.use;
	}

	public void setUse(List<String> use) {
		this.use = use;
	}

	public CE getContext() {
		return context;
	}

	public void setContext(CE context) {
		this.context = context;
	}

	@Override
	public boolean equals(Object obj) {
		// Each entry pulls one field from both objects and compares it: strings with
		// Objects.equals, the context with DataTypeComparator.equals, and the use list with
		// DataTypeComparator's list form, using Objects.equals for each element.
		return DataTypeComparator.equals(this, obj, Arrays.asList(
				new ComparisonEntry(object -> ((NameEntity) object).getFamily(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getGiven(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getMiddleName(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getSuffix(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getPrefix(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getAcademicDegree(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getNameRepresentationCode(), Objects::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getContext(), DataTypeComparator::equals),
				new ComparisonEntry(object -> ((NameEntity) object).getUse(), (x, y) -> DataTypeComparator.equals(x, y, Objects::equals))));
	}

	@Override
	public int hashCode() {
		// Standard 31-based field combination; each null field contributes 0. As in equals, an
		// unset use list counts as the empty one and the context counts by its code.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((academicDegree == null) ? 0 : academicDegree.hashCode());
		result = prime * result + ((context == null) ? 0 : Objects.hash(context.getCode(), context.getCodeSystem()));
		result = prime * result + ((family == null) ? 0 : family.hashCode());
		result = prime * result + ((given == null) ? 0 : given.hashCode());
		result = prime * result + ((middleName == null) ? 0 : middleName.hashCode());
		result = prime * result + ((nameRepresentationCode == null) ? 0 : nameRepresentationCode.hashCode());
		result = prime * result + ((prefix == null) ? 0 : prefix.hashCode());
		result = prime * result + ((suffix == null) ? 0 : suffix.hashCode());
		// Calling getUse instead of reading the field stores an empty list when use is null, so
		// hashCode can change the object's use field.
		result = prime * result + getUse().hashCode();
		return result;
	}

	/**
	 * @param name                      the source name entity for conversion
	 * @param ac_degree_after_last_name if set, the academic degree is taken from
	 *                                  the qualifiers of the suffix parts
	 * @param potential_ac_degrees      prefix values that are treated as academic
	 *                                  degrees when qualified with "AC"
	 * @return the converted NameEntity, or null if name is null
	 */
	public static <T extends EN> NameEntity convert(T name, boolean ac_degree_after_last_name, List<String> potential_ac_degrees) {
		// A null name gives null rather than an empty entity.
		if (name != null) {
			NameEntity nameEntity = new NameEntity();

			if (name.getUse() != null && name.getUse().size() > 0) {
				List<String> uses = new ArrayList<>();
				for (String use : name.getUse()) {
					if (representation_code_mapping.containsKey(use)) {
						if (nameEntity.getNameRepresentationCode() == null) {
							nameEntity.setNameRepresentationCode(representation_code_mapping.get(use));
						}
					} else {
						uses.add(use);
					}
				}
				// When every use was a representation code, use stays null, which getUse later
				// reports as an empty list.
				if (uses.size() > 0) {
					nameEntity.setUse(uses);
				}
			}

			// Only JAXBElement content whose value is an ENXP is read; plain text content and
			// other parts are skipped, and the element's declared type decides which field a part
			// fills.
			for (int j = 0; j < name.getContent().size(); j++) {
				if (name.getContent().get(j) instanceof JAXBElement) {
					JAXBElement<?> namePart = (JAXBElement<?>) name.getContent().get(j);
					if (namePart.getValue() instanceof ENXP) {
						ENXP nameValue = (ENXP) namePart.getValue();

						if (namePart.getDeclaredType().equals(EnFamily.class)) {
							// Only the first family part is kept; later ones are ignored.
							if (nameEntity.getFamily() == null) {
								nameEntity.setFamily(nameValue.getValue());
							}
						} else if (namePart.getDeclaredType().equals(EnGiven.class)) {
							// The first given part becomes the given name, and each later one is
							// appended to the middle name with a space; for example, Anna, Maria,
							// Luise give given Anna and middle name Maria Luise.
							if (nameEntity.getGiven() != null) {
								if (nameEntity.getMiddleName() == null) {
									nameEntity.setMiddleName(nameValue.getValue());
								} else {
									nameEntity.setMiddleName(nameEntity.getMiddleName() + " " + nameValue.getValue());
								}
							} else {
								nameEntity.setGiven(nameValue.getValue());
							}
						} else if (namePart.getDeclaredType().equals(EnPrefix.class)) {
							// A prefix counts as a degree only when degrees are not taken from
							// suffixes, its qualifiers contain AC and its value is in
							// potential_ac_degrees. Such values are joined with spaces, so Dr.
							// then Prof. give Dr. Prof. The list is read only in this case, so it
							// must be non-null whenever an AC prefix occurs with the flag false.
							if (!ac_degree_after_last_name && nameValue.getQualifier() != null && nameValue.getQualifier().contains("AC") && potential_ac_degrees.contains(nameValue.getValue())) {
								if (nameEntity.getAcademicDegree() == null) {
									nameEntity.setAcademicDegree(nameValue.getValue());
								} else {
									nameEntity.setAcademicDegree(nameEntity.getAcademicDegree() + " " + nameValue.getValue());
								}
							} else {
								// Other prefixes are kept only if no prefix was set before.
								if (nameEntity.getPrefix() == null) {
									nameEntity.setPrefix(nameValue.getValue());
								}
							}
						} else if (namePart.getDeclaredType().equals(EnSuffix.class)) {
							if (ac_degree_after_last_name) {
								// In this mode the suffix qualifiers, joined by spaces, become the
								// degree; each qualified suffix overwrites any earlier degree
								// rather than appending to it. For example, qualifiers MSc, PhD
								// give MSc PhD.
								if (nameValue.getQualifier() != null && nameValue.getQualifier().size() > 0) {
									nameEntity.setAcademicDegree(nameValue.getQualifier().get(0));
									for (int i = 1; i < nameValue.getQualifier().size(); i++) {
										nameEntity.setAcademicDegree(nameEntity.getAcademicDegree() + " " + nameValue.getQualifier().get(i));
									}
								}
								if (nameEntity.getSuffix() == null) {
									nameEntity.setSuffix(nameValue.getValue());
								}
							} else {
								// Here a suffix qualified AC is appended to the degree instead of
								// becoming the suffix, while other suffixes keep the first value
								// only.
								if (nameValue.getQualifier().contains("AC")) {
									if (nameEntity.getAcademicDegree() == null) {
										nameEntity.setAcademicDegree(nameValue.getValue());
									} else {
										nameEntity.setAcademicDegree(nameEntity.getAcademicDegree() + " " + nameValue.getValue());
									}
								} else {
									if (nameEntity.getSuffix() == null) {
										nameEntity.setSuffix(nameValue.getValue());
									}
								}
							}
						}
					}
				}
			}

			return nameEntity;
		}
		return null;
	}

}
