/*
 * Records one run of a job: its type, the staff member who started it, an optional reference
 * institution, and its start and end times. Each field is read-only through a getter.
 */
package gov.va.med.pcmm.model.jobExecution;

import gov.va.med.pcmm.model.lookup.JobExecutionType;
import gov.va.med.pcmm.model.lookup.sds.Institution;
import gov.va.med.pcmm.model.staff.Staff;

import java.time.ZonedDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class JobExecutionResult {
	@Id
	private long id;
	@ManyToOne
	private JobExecutionType type;
	@ManyToOne
	private Staff initiator;
	/** Null for a job that is not station-specific. */
	@ManyToOne
	private Institution referenceInstitution;
	/**
	 * The DAO search filters and sorts on startDate only and never looks at endDate.
	 */
	private ZonedDateTime startDate;
	private ZonedDateTime endDate;

	public long getId() {
		return id;
	}

	public JobExecutionType getType() {
		return type;
	}

	public Staff getInitiator() {
		return initiator;
	}

	public Institution getReferenceInstitution() {
		return referenceInstitution;
	}

	public ZonedDateTime getStartDate() {
		return startDate;
	}

	public ZonedDateTime getEndDate() {
		return endDate;
	}
}
