/*
 * Declares lookups of surrogate staff assignments within a team. One returns a single position's
 * assignments as a sorted set, and three return rows of paired objects; each of those three takes
 * a team id, a nullable assignment id and a nullable cutoff date.
 */
package gov.va.med.pcmm.persistence.dao.surrogateStaffAssignment;

import gov.va.med.pcmm.model.surrogateStaffAssignment.SurrogateStaffAssignment;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.SortedSet;

public interface SurrogateStaffAssignmentDAO {
	SortedSet<SurrogateStaffAssignment> findSurrogateStaffAssignments(long teamId, long teamPositionId);

	List<SurrogateStaffAssignment[]> findOverlappingSurrogateStaffAssignment(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate);

	List<SurrogateStaffAssignment[]> findDuplicateSurrogateStaffAssignment(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate);

	List<Object[]> findSurrogateStaffAssignmentsToSelf(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate);
}
