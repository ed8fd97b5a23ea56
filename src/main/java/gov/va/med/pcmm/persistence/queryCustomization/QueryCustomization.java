/*
 * Holds the association field types that the job result search turns into fetch joins, in the
 * order given.
 */
package gov.va.med.pcmm.persistence.queryCustomization;

import gov.va.med.pcmm.persistence.queryCustomization.fieldTypes.JobExecutionResultAssociationFieldType;

import java.util.Arrays;
import java.util.List;

/** The associations that a query fetches together with its results. */
public class QueryCustomization {
	private final List<JobExecutionResultAssociationFieldType> associationFieldTypes;

	public QueryCustomization(JobExecutionResultAssociationFieldType... associationFieldTypes) {
		// Calling with no arguments gives an empty list, which adds no joins; Arrays.asList makes
		// the list fixed-size.
		this.associationFieldTypes = Arrays.asList(associationFieldTypes);
	}

	public List<JobExecutionResultAssociationFieldType> getAssociationFieldTypes() {
		return associationFieldTypes;
	}
}
