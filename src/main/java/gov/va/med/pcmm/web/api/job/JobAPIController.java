/*
 * Serves job execution results as map responses under /job: a default view, a form-driven search
 * and a single-result lookup. Each endpoint starts with a fresh map and returns it at once when
 * isSessionOk rejects the session. The two list endpoints fill a JobResultsSearchForm with a start
 * date and a VAFacility, then hand it to searchJobs. searchJobs builds the set of allowed station
 * numbers, queries jobExecutionResultDAO and writes "jobResults" and "jobResultsSearchForm" into
 * the map. A TerminologyException on that path is rethrown as a ServiceException that keeps the
 * original as its cause.
 */
package gov.va.med.pcmm.web.api.job;

import gov.va.med.ciss.model.terminology.VAFacility;
import gov.va.med.ciss.service.common.TerminologyException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.DateUtils;
import gov.va.med.pcmm.model.jobExecution.JobExecutionResult;
import gov.va.med.pcmm.model.lookup.JobExecutionType;
import gov.va.med.pcmm.model.lookup.sds.Institution;
import gov.va.med.pcmm.persistence.queryCustomization.QueryCustomization;
import gov.va.med.pcmm.persistence.queryCustomization.fieldTypes.JobExecutionResultAssociationFieldType;
import gov.va.med.pcmm.util.StationsUtil;
import gov.va.med.pcmm.web.api.common.AbstractAPIController;
import gov.va.med.pcmm.web.jobResults.JobResultsSearchForm;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/job")
public class JobAPIController extends AbstractAPIController {
	
	/**
	 * Default listing for the search screen; the institution list and job types are added only
	 * when includeReferenceData is true.
	 */
	@RequestMapping("/result")
	public Map<String, Object> getDefaultJobResults(@RequestParam(required = false) boolean includeReferenceData) throws ServiceException {
		Map<String, Object> result = new HashMap<>();
		if(!isSessionOk(result)) {
			return result;
		}
		JobResultsSearchForm form = new JobResultsSearchForm();
		// The window starts one hour before now in the user's own time zone, and no end date is
		// set; at 14:30 user time the start is 13:30.
		form.setStartDate(ZonedDateTime.now().withZoneSameInstant(
					getCISSUserCached().getTimeZone().toZoneId()).minusHours(1));
		// Both station flags are set, so searchJobs admits stationless jobs alongside
		// station-specific ones.
		form.setIncludeStationlessJobs(true);
		form.setIncludeStationSpecificJobs(true);
		VAFacility selectedFacility = cissSession.getSiteContext();
		String stationNumber = selectedFacility.getCode();
		VAFacility sta3n = null;
		// Site codes longer than three characters go through
		// StationsUtil.getThreeDigitStationNumber and are looked up again, so the form gets that
		// facility instead of the selected one; codes of three or fewer characters are used as
		// they are.
		if(stationNumber.length() > 3){
			sta3n = (VAFacility) cissTerminologyService.getByCode(VAFacility.class, 
					StationsUtil.getThreeDigitStationNumber(stationNumber));
		}else{
			sta3n = selectedFacility;
		}
		form.setStationCode(sta3n);
		try {
			searchJobs(form, includeReferenceData, result);
		} catch (TerminologyException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		return result;
	}
	
	@PostMapping("/search")
	public Map<String, Object> searchJobResults(@ModelAttribute JobResultsSearchForm form, BindingResult br) 
			throws ServiceException {
		Map<String, Object> result = new HashMap<>();
		if(!isSessionOk(result)) {
			return result;
		}
		// Both bound dates are moved into the user's time zone before anything else reads them,
		// including before the binding-error check.
		form.setStartDate(DateUtils.zonedDateTime2UserZone(form.getStartDate(), getCISSUserCached().getTimeZone()));
		form.setEndDate(DateUtils.zonedDateTime2UserZone(form.getEndDate(), getCISSUserCached().getTimeZone()));
		// On binding errors the map carries only the validator messages and no search runs.
		if(br.hasErrors()) {
			populateErrorMessagesFromValidator(br, result);
			return result;
		}
		JobExecutionType jet = null;
		// An empty or missing job type code leaves the type null, and that null is passed on to
		// the query as the type filter.
		if(!StringUtils.isEmpty(form.getJobExecutionTypeCode())) {
			jet = jobExecutionTypeDAO.findByCode(form.getJobExecutionTypeCode());
		}
		form.setJobExecutionType(jet);
		VAFacility vaf = null; 
		if(!StringUtils.isEmpty(form.getStationNumber())) {
			vaf = (VAFacility)cissTerminologyService.getByCode(VAFacility.class, form.getStationNumber());
		}
		// Covers both an empty station number and a code for which the terminology lookup returns
		// null.
		if(vaf == null) {
			addFailure(result, "Valid Station Number is required.");
			return result;
		}
		form.setStationCode(vaf);
		try {
			// Searches made through this endpoint never include reference data.
			searchJobs(form, false, result);
		} catch (TerminologyException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		return result;
	}
	
	@GetMapping("/{jobExecutionResultId}")
	public Map<String, Object> showJobExecutionResultDetails(@PathVariable long jobExecutionResultId) {
		Map<String, Object> result = new HashMap<>();
		if(!isSessionOk(result)) {
			return result;
		}
		// The entity is returned whole under the key "jobExecutionResult".
		JobExecutionResult execResult = jobExecutionResultDAO.findRequiredByPrimaryKey(jobExecutionResultId);
		result.put("jobExecutionResult", execResult);
		return result;
	}
	
	/**
	 * Searches job execution results matching the given form.
	 * Results (and optionally reference data) are added to the result map.
	 * @param form
	 * @param includeReferenceData
	 * @param result
	 * @throws TerminologyException
	 */
	private void searchJobs(JobResultsSearchForm form, boolean includeReferenceData, Map<String,Object> result) throws TerminologyException {
		// null stands for non-station-specific jobs
		Set<String> validStations = new HashSet<String>();
		// HashSet accepts a null element, so the stationless option becomes one more entry in the
		// same filter; with both flags on, the set is {null, stationNumber}.
		if(form.isIncludeStationlessJobs()) {
			validStations.add(null);
		}
		// A null station number is skipped rather than added as a second null.
		if(form.isIncludeStationSpecificJobs() && form.getStationNumber() != null) {
			validStations.add(form.getStationNumber());
		}
		// Find job results from the database.
		List<JobExecutionResult> list = jobExecutionResultDAO.findByCriteria(null, validStations, 
				form.getJobExecutionType(), form.getStartDate(), form.getEndDate(), 
				new QueryCustomization(JobExecutionResultAssociationFieldType.INITIATOR, 
						JobExecutionResultAssociationFieldType.TYPE, 
						JobExecutionResultAssociationFieldType.REFERENCE_INSTITUTION));
		// The form goes back alongside the results, with the dates and facility the caller set on
		// it.
		result.put("jobResults", list);
        result.put("jobResultsSearchForm", form);
        if(includeReferenceData){
	        SortedSet<Institution> institutions = institutionDAO.findAllThreeDigitStationsSorted();
			// Sized to the institution count; iterating the SortedSet keeps its sorted order in
			// the list.
			List<Object> institutionsLite = new ArrayList<>(institutions.size());
			// Only a few fields per institution are sent, not the whole entity
			for(Iterator<Institution> iter = institutions.iterator(); iter.hasNext();){
				Institution i = iter.next();
				// Each entry is a small map with only the keys stationNumber, id and displayName.
				Map<String,Object> map = new HashMap<String, Object>();
				map.put("stationNumber", i.getStationNumber());
				map.put("id", i.getId());
				map.put("displayName", i.getDisplayName());
				institutionsLite.add(map);
			}
	        // The keys "vamcsList" and "allJobExecutionTypes" are present only when reference data
	        // was requested.
	        result.put("vamcsList", institutionsLite);
	        result.put("allJobExecutionTypes", jobExecutionTypeDAO.findAllSorted(true));
        }
	}
}
