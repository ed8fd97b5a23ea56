// Stand-in for the host program's terminology service: it knows the facilities that the setting ciss.facilities lists.
package gov.va.med.ciss.service.common;

import gov.va.med.ciss.model.terminology.VAFacility;

import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class TerminologyService {
	@Value("${ciss.facilities:}")
	private Set<String> facilities;

	/** The facility with that code, or null when none is known. */
	public Object getByCode(Class<?> type, String code) {
		return facilities.contains(code) ? new VAFacility(code) : null;
	}
}
