/*
 * Maps a surrogate assignment of a staff member to a position on a team for a date range, ordered
 * through the shared comparator ORDER.
 */
package gov.va.med.pcmm.model.surrogateStaffAssignment;

import gov.va.med.pcmm.model.staff.Staff;
import gov.va.med.pcmm.model.team.Team;
import gov.va.med.pcmm.model.team.TeamPosition;

import java.time.ZonedDateTime;
import java.util.Comparator;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Ordered by start date, an open start first, then by id, so that distinct rows never compare as equal.
 */
@Entity
public class SurrogateStaffAssignment implements Comparable<SurrogateStaffAssignment> {
	/**
	 * For example, rows with starts null, Jan 1 and Jan 1 and ids 9, 3 and 2 sort as 9, 2, 3.
	 */
	private static final Comparator<SurrogateStaffAssignment> ORDER = Comparator
			.comparing((SurrogateStaffAssignment a) -> a.startDate, Comparator.nullsFirst(Comparator.naturalOrder()))
			.thenComparingLong(a -> a.id);

	@Id
	private long id;
	@ManyToOne
	private Team team;
	@ManyToOne
	private TeamPosition position;
	@ManyToOne
	private Staff staff;
	private ZonedDateTime startDate;
	private ZonedDateTime endDate;

	public long getId() {
		return id;
	}

	@Override
	public int compareTo(SurrogateStaffAssignment other) {
		return ORDER.compare(this, other);
	}
}
