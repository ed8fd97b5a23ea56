package gov.va.med.pcmm.persistence.dao.lookup;

import gov.va.med.pcmm.model.lookup.JobExecutionType;

import java.util.SortedSet;

public interface JobExecutionTypeDAO {
	/** The type with that code, or null when none. */
	JobExecutionType findByCode(String code);

	SortedSet<JobExecutionType> findAllSorted(boolean ascending);
}
