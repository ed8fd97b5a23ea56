package gov.va.med.pcmm.persistence.queryCustomization.fieldTypes;

/** The associations of a JobExecutionResult that a query can fetch with it. */
public enum JobExecutionResultAssociationFieldType {
	INITIATOR("initiator"), TYPE("type"), REFERENCE_INSTITUTION("referenceInstitution");

	private final String propertyName;

	JobExecutionResultAssociationFieldType(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyName() {
		return propertyName;
	}
}
