/*
 * Gives API controllers injected access to the session, the terminology service and the job lookup
 * DAOs. It also supplies helpers that append messages to a result map's failure list. The session
 * check and the validator copy both report through addFailure, so every message ends up in the
 * same list in the order it was added.
 */
package gov.va.med.pcmm.web.api.common;

import gov.va.med.ciss.security.CISSSession;
import gov.va.med.ciss.security.CISSUser;
import gov.va.med.ciss.service.common.TerminologyService;
import gov.va.med.pcmm.persistence.dao.jobExecution.JobExecutionResultDAO;
import gov.va.med.pcmm.persistence.dao.lookup.InstitutionDAO;
import gov.va.med.pcmm.persistence.dao.lookup.JobExecutionTypeDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * What the API controllers share: the session, the lookups, and failure messages under the key "failures".
 */
public abstract class AbstractAPIController {
	@Autowired
	protected CISSSession cissSession;
	@Autowired
	protected TerminologyService cissTerminologyService;
	@Autowired
	protected JobExecutionResultDAO jobExecutionResultDAO;
	@Autowired
	protected JobExecutionTypeDAO jobExecutionTypeDAO;
	@Autowired
	protected InstitutionDAO institutionDAO;

	/** False, with a failure in the result, when nobody is signed in at a site. */
	protected boolean isSessionOk(Map<String, Object> result) {
		if (cissSession.getUser() == null || cissSession.getSiteContext() == null) {
			addFailure(result, "No user is signed in at a site.");
			return false;
		}
		return true;
	}

	protected CISSUser getCISSUserCached() {
		return cissSession.getUser();
	}

	/**
	 * The list is created on the first failure and reused after that. A value under "failures"
	 * that is not a list would make the cast throw.
	 */
	@SuppressWarnings("unchecked")
	protected void addFailure(Map<String, Object> result, String message) {
		((List<String>) result.computeIfAbsent("failures", key -> new ArrayList<String>())).add(message);
	}

	protected void populateErrorMessagesFromValidator(BindingResult bindingResult, Map<String, Object> result) {
		for (ObjectError error : bindingResult.getAllErrors()) {
			// Each binding or validation error adds its default message, in the order the binding
			// result lists them.
			addFailure(result, error.getDefaultMessage());
		}
	}
}
