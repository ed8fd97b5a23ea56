/*
 * Maps the assignment of a staff member to a team position between a start and an end date. Only
 * the id has a getter.
 */
package gov.va.med.pcmm.model.staffAssignment;

import gov.va.med.pcmm.model.staff.Staff;
import gov.va.med.pcmm.model.team.TeamPosition;

import java.time.ZonedDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class StaffAssignment {
	@Id
	private long id;
	@ManyToOne
	private Staff staff;
	@ManyToOne
	private TeamPosition position;
	private ZonedDateTime startDate;
	private ZonedDateTime endDate;

	public long getId() {
		return id;
	}
}
