/*
 * Finds a job execution type by its code with a parameterized query; sorted listing comes from the
 * shared base class.
 */
package gov.va.med.pcmm.persistence.impl.lookup;

import gov.va.med.pcmm.model.lookup.JobExecutionType;
import gov.va.med.pcmm.persistence.dao.lookup.JobExecutionTypeDAO;
import gov.va.med.pcmm.persistence.impl.GenericHibernateSortedDAOImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class JobExecutionTypeDAOImpl extends GenericHibernateSortedDAOImpl<JobExecutionType> implements JobExecutionTypeDAO {
	@Override
	public JobExecutionType findByCode(String code) {
		List<JobExecutionType> list = query("from " + JobExecutionType.class.getName() + " where code = :code")
				.setParameter("code", code).getResultList();
		// An empty result gives null; when several rows share the code, the query's first row is
		// returned.
		return list.isEmpty() ? null : list.get(0);
	}
}
