/*
 * Data access for surrogate staff assignments, built on the inherited Hibernate sorted-DAO base
 * and its query helper. One lookup returns the assignments for a team position as a sorted set.
 * Three checks each pair rows by self-join or cross-join: surrogates at the same position that
 * overlap in time with different staff, surrogates at the same position that repeat the same
 * staff, and surrogates whose staff also holds a regular staff assignment there. The checks share
 * one pattern: build the HQL text, append optional filters, then bind exactly the parameters whose
 * text was appended.
 */
package gov.va.med.pcmm.persistence.impl.surrogateStaffAssignment;

import gov.va.med.pcmm.model.staffAssignment.StaffAssignment;
import gov.va.med.pcmm.model.surrogateStaffAssignment.SurrogateStaffAssignment;
import gov.va.med.pcmm.persistence.dao.surrogateStaffAssignment.SurrogateStaffAssignmentDAO;
import gov.va.med.pcmm.persistence.impl.GenericHibernateSortedDAOImpl;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class SurrogateStaffAssignmentDAOImpl extends GenericHibernateSortedDAOImpl<SurrogateStaffAssignment> implements SurrogateStaffAssignmentDAO
{
    private static final Logger log = LoggerFactory.getLogger(SurrogateStaffAssignmentDAOImpl.class);

    @Override
    public SortedSet<SurrogateStaffAssignment> findSurrogateStaffAssignments(long teamId, long teamPositionId)
    {
    	try	{
            // Both ids are bound as named parameters rather than joined into the string; only the
            // entity class name is concatenated in.
            Query query = query("from " + SurrogateStaffAssignment.class.getName() + " where team.id = :teamId " +
			    						" and position.id = :teamPositionId " );
            query.setParameter("teamId", teamId);
            query.setParameter("teamPositionId", teamPositionId);

            List<SurrogateStaffAssignment> surrogateStaffAssignmentList = query.getResultList();
            // The TreeSet orders rows by the entity's natural ordering, so any two rows that
            // compare as equal collapse into one.
            SortedSet<SurrogateStaffAssignment> surrogateStaffAssignmentSet = new TreeSet<SurrogateStaffAssignment>(surrogateStaffAssignmentList);
            return surrogateStaffAssignmentSet;
		}
		catch(NoResultException e )
		{
			return null;
		}
    }

    @Override
    public List<SurrogateStaffAssignment[]> findOverlappingSurrogateStaffAssignment(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate){
    	String queryStr = null;

    	// The flag is inherited. When it is set, null dates are handled with IS NULL alternatives
    	// instead of COALESCE, and the comparison gives the same result.
    	if (noFunctionCalls) {
    		queryStr = "select p1, p2 from " + SurrogateStaffAssignment.class.getName() + " p1, " + SurrogateStaffAssignment.class.getName() + " p2 " +
		    			"where p1.id <> p2.id and p1.team.id = :teamId and p1.team.id = p2.team.id and p1.position.id = p2.position.id and p1.staff.id <> p2.staff.id" +
		    			"	and ((p1.startDate IS NULL) OR (p2.endDate IS NULL) OR (p1.startDate < p2.endDate))" +
		    			"	and ((p1.endDate IS NULL) OR (p2.startDate IS NULL) OR (p1.endDate > p2.startDate))";
    	}
    	else {
    		// The fixed far-past and far-future date literals stand in for missing start and end
    		// dates, so an open range always compares as unbounded.
    		queryStr = "select p1, p2 from " + SurrogateStaffAssignment.class.getName() + " p1, " + SurrogateStaffAssignment.class.getName() + " p2 " +
		    			"where p1.id <> p2.id and p1.team.id = :teamId and p1.team.id = p2.team.id and p1.position.id = p2.position.id and p1.staff.id <> p2.staff.id" +
		    			"	and COALESCE(p1.startDate, '1900-01-01') < COALESCE(p2.endDate, '2199-01-01')" +
		    			"	and COALESCE(p1.endDate, '2199-01-01') > COALESCE(p2.startDate, '1900-01-01')";
    	}

    	// Restricting p1 to one id gives only the pairs in which that assignment is the first
    	// element, so each conflict appears once.
    	if(surrogateStaffAssignmentId != null) {
        	queryStr += "	and p1.id = :surrogateStaffAssignmentId";
        }

        // Both rows must still be active after afterDate, meaning no end date or an end later than
        // it. Pairs where either row has already ended drop out.
        if(afterDate != null) {
        	queryStr += " and (p1.endDate is null or p1.endDate > :afterDate)";
        	queryStr += " and (p2.endDate is null or p2.endDate > :afterDate)";
        }

    	Query q = query(queryStr).setParameter("teamId", teamId);

    	// Each setParameter must match a clause appended above; binding a name the text does not
    	// contain, or leaving a used name unbound, makes the query fail.
    	if(surrogateStaffAssignmentId != null) {
        	q.setParameter("surrogateStaffAssignmentId", surrogateStaffAssignmentId);
        }
    	if(afterDate != null) {
    		q.setParameter("afterDate", afterDate);
    	}

		List<SurrogateStaffAssignment[]> r = new ArrayList<SurrogateStaffAssignment[]>();
		List<Object[]> results = q.getResultList();

		// Each row of a two-entity select arrives as Object[] {p1, p2}, and it is repacked into a
		// typed array in the same order.
		for (Object[] overlappingPair : results) {
		    SurrogateStaffAssignment[] arr = { (SurrogateStaffAssignment) overlappingPair[0], (SurrogateStaffAssignment) overlappingPair[1] };
		    r.add(arr);
		}

		return r;
    }

    @Override
    public List<SurrogateStaffAssignment[]> findDuplicateSurrogateStaffAssignment(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate) {
    	// A duplicate is a different row with the same team, position and staff. No date overlap
    	// is tested, so records far apart in time still match, unless afterDate excludes the ended
    	// ones.
    	String queryStr = "select p1, p2 from " + SurrogateStaffAssignment.class.getName() + " p1, " + SurrogateStaffAssignment.class.getName() + " p2 " +
    			"where p1.id <> p2.id and p1.team.id = :teamId and p1.team.id = p2.team.id and p1.position.id = p2.position.id and p1.staff.id = p2.staff.id";

    	if(surrogateStaffAssignmentId != null) {
    		queryStr += " and p1.id = :surrogateStaffAssignmentId";
    	}

    	if(afterDate != null) {
    		queryStr += " and (p1.endDate is null or p1.endDate > :afterDate)";
        	queryStr += " and (p2.endDate is null or p2.endDate > :afterDate)";
        }

    	Query q = query(queryStr).setParameter("teamId", teamId);

    	if(surrogateStaffAssignmentId != null) {
        	q.setParameter("surrogateStaffAssignmentId", surrogateStaffAssignmentId);
        }

    	if(afterDate != null) {
    		q.setParameter("afterDate", afterDate);
    	}

		List<SurrogateStaffAssignment[]> r = new ArrayList<SurrogateStaffAssignment[]>();
		List<Object[]> results = q.getResultList();

		for (Object[] overlappingPair : results) {
		    SurrogateStaffAssignment[] arr = { (SurrogateStaffAssignment) overlappingPair[0], (SurrogateStaffAssignment) overlappingPair[1] };
		    r.add(arr);
		}

		return r;
    }

    @Override
    public List<Object[]> findSurrogateStaffAssignmentsToSelf(long teamId, Long surrogateStaffAssignmentId, ZonedDateTime afterDate) {
    	String queryStr = null;

    	if (noFunctionCalls) {
    		queryStr = "select ssa, sa from " + SurrogateStaffAssignment.class.getName() + " ssa, " + StaffAssignment.class.getName() + " sa " +
					"where ssa.team.id = :teamId and ssa.position.id = sa.position.id and ssa.position.team.id = sa.position.team.id and ssa.staff.id = sa.staff.id" +
					"	and ((ssa.startDate IS NULL) OR (sa.endDate IS NULL) OR (ssa.startDate < sa.endDate)) and ((ssa.endDate IS NULL) OR (sa.startDate IS NULL) OR (ssa.endDate > sa.startDate))";
    	}
    	else {
    		queryStr = "select ssa, sa from " + SurrogateStaffAssignment.class.getName() + " ssa, " + StaffAssignment.class.getName() + " sa " +
					"where ssa.team.id = :teamId and ssa.position.id = sa.position.id and ssa.position.team.id = sa.position.team.id and ssa.staff.id = sa.staff.id" +
					"	and COALESCE(ssa.startDate, '1900-01-01') < COALESCE(sa.endDate, '2199-01-01') and COALESCE(ssa.endDate, '2199-01-01') > COALESCE(sa.startDate, '1900-01-01')";
    	}

    	if(surrogateStaffAssignmentId != null) {
        	queryStr += "	and ssa.id = :surrogateStaffAssignmentId";
        }

        // Here afterDate filters only the surrogate side; a regular assignment that has already
        // ended can still pair with it if their ranges overlapped.
        if(afterDate != null) {
        	queryStr += " and (ssa.endDate is null or ssa.endDate > :afterDate)";
        }

        Query q = query(queryStr).setParameter("teamId", teamId);

        if(surrogateStaffAssignmentId != null) {
        	q.setParameter("surrogateStaffAssignmentId", surrogateStaffAssignmentId);
        }

        if(afterDate != null) {
       		q.setParameter("afterDate", afterDate);
       	}

		return q.getResultList();
    }
}
