/*
 * Declares a lookup of institutions with three-character station numbers.
 */
package gov.va.med.pcmm.persistence.dao.lookup;

import gov.va.med.pcmm.model.lookup.sds.Institution;

import java.util.SortedSet;

public interface InstitutionDAO {
	SortedSet<Institution> findAllThreeDigitStationsSorted();
}
