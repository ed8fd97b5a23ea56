package gov.va.med.pcmm.persistence.dao.jobExecution;

import gov.va.med.pcmm.model.jobExecution.JobExecutionResult;
import gov.va.med.pcmm.model.lookup.JobExecutionType;
import gov.va.med.pcmm.model.staff.Staff;
import gov.va.med.pcmm.persistence.queryCustomization.QueryCustomization;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Set;

public interface JobExecutionResultDAO {
	/**
	 * Results newest first. A null criterion is no filter; start and end bound the result's start date; a null
	 * station number stands for results with no reference institution.
	 */
	List<JobExecutionResult> findByCriteria(Staff initiator, Set<String> stationNumbers, JobExecutionType type,
			ZonedDateTime start, ZonedDateTime end, QueryCustomization customization);

	JobExecutionResult findRequiredByPrimaryKey(long id);
}
