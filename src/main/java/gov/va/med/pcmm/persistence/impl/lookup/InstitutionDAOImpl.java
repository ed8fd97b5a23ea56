/*
 * Loads institutions whose station number is exactly three characters long and returns them in a
 * TreeSet ordered by station number.
 */
package gov.va.med.pcmm.persistence.impl.lookup;

import gov.va.med.pcmm.model.lookup.sds.Institution;
import gov.va.med.pcmm.persistence.dao.lookup.InstitutionDAO;
import gov.va.med.pcmm.persistence.impl.GenericHibernateSortedDAOImpl;

import java.util.SortedSet;
import java.util.TreeSet;

import org.springframework.stereotype.Repository;

@Repository
public class InstitutionDAOImpl extends GenericHibernateSortedDAOImpl<Institution> implements InstitutionDAO {
	@Override
	public SortedSet<Institution> findAllThreeDigitStationsSorted() {
		// length() runs in the database, so "500A4" is left out while "500" stays.
		return new TreeSet<Institution>(query("from " + Institution.class.getName() + " where length(stationNumber) = 3").getResultList());
	}
}
