/*
 * Carries search criteria bound from a request: a date window typed as M/d/yyyy HH:mm, a station
 * typed as text beside the facility it stands for, a job type given both as a code and as an
 * entity, and two flags for stationless and station-specific jobs. Setting the facility rewrites
 * the typed station number, so the two station fields agree after validation.
 */
package gov.va.med.pcmm.web.jobResults;

import gov.va.med.ciss.model.terminology.VAFacility;
import gov.va.med.pcmm.model.lookup.JobExecutionType;

import java.time.ZonedDateTime;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Criteria for a job results search. The station is typed as a number and validated into stationCode.
 */
public class JobResultsSearchForm {
	/**
	 * The pattern has no zone, so binding into ZonedDateTime takes the zone from the request's
	 * date-time context. For example, "12/17/2026 09:05" becomes 09:05 on that date in that zone.
	 */
	@DateTimeFormat(pattern = "M/d/yyyy HH:mm")
	private ZonedDateTime startDate;
	@DateTimeFormat(pattern = "M/d/yyyy HH:mm")
	private ZonedDateTime endDate;
	private String stationNumber;
	private VAFacility stationCode;
	private String jobExecutionTypeCode;
	private JobExecutionType jobExecutionType;
	/**
	 * Both flags stay false unless the request sets them, since boolean fields default to false.
	 */
	private boolean includeStationlessJobs;
	private boolean includeStationSpecificJobs;

	public ZonedDateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(ZonedDateTime startDate) {
		this.startDate = startDate;
	}

	public ZonedDateTime getEndDate() {
		return endDate;
	}

	public void setEndDate(ZonedDateTime endDate) {
		this.endDate = endDate;
	}

	public String getStationNumber() {
		return stationNumber;
	}

	public void setStationNumber(String stationNumber) {
		this.stationNumber = stationNumber;
	}

	public VAFacility getStationCode() {
		return stationCode;
	}

	/** The station number follows the facility: its code, or none without one. */
	public void setStationCode(VAFacility stationCode) {
		this.stationCode = stationCode;
		// A facility with code "500" sets stationNumber to "500", replacing whatever was typed;
		// null clears it.
		this.stationNumber = stationCode == null ? null : stationCode.getCode();
	}

	public String getJobExecutionTypeCode() {
		return jobExecutionTypeCode;
	}

	public void setJobExecutionTypeCode(String jobExecutionTypeCode) {
		this.jobExecutionTypeCode = jobExecutionTypeCode;
	}

	public JobExecutionType getJobExecutionType() {
		return jobExecutionType;
	}

	public void setJobExecutionType(JobExecutionType jobExecutionType) {
		this.jobExecutionType = jobExecutionType;
	}

	public boolean isIncludeStationlessJobs() {
		return includeStationlessJobs;
	}

	public void setIncludeStationlessJobs(boolean includeStationlessJobs) {
		this.includeStationlessJobs = includeStationlessJobs;
	}

	public boolean isIncludeStationSpecificJobs() {
		return includeStationSpecificJobs;
	}

	public void setIncludeStationSpecificJobs(boolean includeStationSpecificJobs) {
		this.includeStationSpecificJobs = includeStationSpecificJobs;
	}
}
