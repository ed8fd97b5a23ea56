/*
 * Builds a JPQL search for job results from optional criteria. Each non-null argument adds one
 * where-clause and puts its parameter in a map; then all parameters are bound and the rows come
 * back newest first. Requested associations are fetch-joined first, and the reference institution
 * is always left-joined so the station filter can reach its number.
 */
package gov.va.med.pcmm.persistence.impl.jobExecution;

import gov.va.med.pcmm.model.jobExecution.JobExecutionResult;
import gov.va.med.pcmm.model.lookup.JobExecutionType;
import gov.va.med.pcmm.model.staff.Staff;
import gov.va.med.pcmm.persistence.dao.jobExecution.JobExecutionResultDAO;
import gov.va.med.pcmm.persistence.impl.GenericHibernateSortedDAOImpl;
import gov.va.med.pcmm.persistence.queryCustomization.QueryCustomization;
import gov.va.med.pcmm.persistence.queryCustomization.fieldTypes.JobExecutionResultAssociationFieldType;

import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository
public class JobExecutionResultDAOImpl extends GenericHibernateSortedDAOImpl<JobExecutionResult> implements JobExecutionResultDAO {
	@Override
	public List<JobExecutionResult> findByCriteria(Staff initiator, Set<String> stationNumbers, JobExecutionType type,
			ZonedDateTime start, ZonedDateTime end, QueryCustomization customization) {
		StringBuilder queryStr = new StringBuilder("select r from " + JobExecutionResult.class.getName() + " r");
		if (customization != null) {
			for (JobExecutionResultAssociationFieldType fieldType : customization.getAssociationFieldTypes()) {
				// Each requested association becomes a left fetch join, so those fields load in
				// the same query and rows lacking them still return.
				queryStr.append(" left join fetch r.").append(fieldType.getPropertyName());
			}
		}
		// The left join keeps results whose reference institution is null, and "1 = 1" lets every
		// later filter begin with " and".
		queryStr.append(" left join r.referenceInstitution ri where 1 = 1");
		Map<String, Object> params = new HashMap<>();
		if (initiator != null) {
			queryStr.append(" and r.initiator = :initiator");
			params.put("initiator", initiator);
		}
		if (type != null) {
			queryStr.append(" and r.type = :type");
			params.put("type", type);
		}
		if (start != null) {
			queryStr.append(" and r.startDate >= :start");
			params.put("start", start);
		}
		if (end != null) {
			queryStr.append(" and r.startDate <= :end");
			params.put("end", end);
		}
		if (stationNumbers != null) {
			// null in the set stands for results with no reference institution; an empty set matches none
			queryStr.append(stationNumbers.contains(null) ? " and (r.referenceInstitution is null" : " and (1 = 0");
			// Nulls are dropped here because the is-null test already covers them; {null, "640"}
			// yields (r.referenceInstitution is null or ri.stationNumber in (:stationNumbers)).
			List<String> numbers = stationNumbers.stream().filter(Objects::nonNull).collect(Collectors.toList());
			if (!numbers.isEmpty()) {
				queryStr.append(" or ri.stationNumber in (:stationNumbers)");
				params.put("stationNumbers", numbers);
			}
			queryStr.append(")");
		}
		Query q = query(queryStr.append(" order by r.startDate desc").toString());
		// Parameters are set only after the whole string is built, since each placeholder must
		// exist in the query first.
		params.forEach(q::setParameter);
		return q.getResultList();
	}
}
