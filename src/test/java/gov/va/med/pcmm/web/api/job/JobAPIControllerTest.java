/*
 * Exercises the job endpoints through MockMvc, against the seeded test database and a session at
 * site 500A4. It covers the default listing, a search, search failures, one result's details and
 * the signed-out case, and it also calls the DAO's station filter directly. Assertions read JSON
 * paths such as the jobResults ids, the failures list and the reference lists.
 */
package gov.va.med.pcmm.web.api.job;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import gov.va.med.ciss.security.CISSSession;
import gov.va.med.pcmm.model.jobExecution.JobExecutionResult;
import gov.va.med.pcmm.persistence.dao.jobExecution.JobExecutionResultDAO;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
@AutoConfigureTestDatabase
@AutoConfigureMockMvc
class JobAPIControllerTest {
	/**
	 * Uses the same pattern as the form's date fields, so formatted values bind back to the same
	 * minute.
	 */
	private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("M/d/yyyy HH:mm");

	@Autowired
	private MockMvc mvc;
	@Autowired
	private CISSSession cissSession;
	@Autowired
	private JobExecutionResultDAO jobExecutionResultDAO;

	@Test
	void defaultResultsAreTheLastHoursStationlessAndSiteStationJobs() throws Exception {
		// Results come back newest first as ids 5, 1, 2, and the reference lists appear because
		// includeReferenceData is true.
		mvc.perform(get("/job/result").param("includeReferenceData", "true"))
				.andExpect(jsonPath("$.jobResults[*].id").value(contains(5, 1, 2)))
				.andExpect(jsonPath("$.vamcsList[*].stationNumber").value(contains("500", "640")))
				.andExpect(jsonPath("$.vamcsList[1].displayName").value("Palo Alto VAMC"))
				.andExpect(jsonPath("$.allJobExecutionTypes[*].code").value(contains("PURGE", "SYNC")));
	}

	@Test
	void searchMatchesStationTypeAndTheWindowTypedInTheUsersZone() throws Exception {
		// The window is New York wall-clock time, from 90 minutes before now to 60 minutes after,
		// written in the form the search form's pattern parses.
		ZonedDateTime now = ZonedDateTime.now(ZoneId.of("America/New_York"));
		mvc.perform(post("/job/search").param("stationNumber", "500").param("jobExecutionTypeCode", "SYNC")
				.param("startDate", FORM_DATE.format(now.minusMinutes(90))).param("endDate", FORM_DATE.format(now.plusMinutes(60)))
				.param("includeStationlessJobs", "true").param("includeStationSpecificJobs", "true"))
				.andExpect(jsonPath("$.jobResults[*].id").value(contains(1, 2)))
				.andExpect(jsonPath("$.failures").doesNotExist());
	}

	@Test
	void searchReportsAnUnknownStationAndADateThatDoesNotBind() throws Exception {
		// Station 999 matches no facility, so the request fails validation and the response has no
		// jobResults key.
		mvc.perform(post("/job/search").param("stationNumber", "999")
				.param("includeStationlessJobs", "true").param("includeStationSpecificJobs", "true"))
				.andExpect(jsonPath("$.failures").value(contains("Valid Station Number is required.")))
				.andExpect(jsonPath("$.jobResults").doesNotExist());
		// An unparsable startDate produces a binding error whose message names the field, and
		// again no results are returned.
		mvc.perform(post("/job/search").param("stationNumber", "500").param("startDate", "yesterday"))
				.andExpect(jsonPath("$.failures[0]").value(containsString("startDate")))
				.andExpect(jsonPath("$.jobResults").doesNotExist());
	}

	@Test
	void detailsAnswerOneResultWithItsTypeInitiatorAndInstitution() throws Exception {
		mvc.perform(get("/job/2"))
				.andExpect(jsonPath("$.jobExecutionResult.type.code").value("SYNC"))
				.andExpect(jsonPath("$.jobExecutionResult.initiator.id").value(1))
				.andExpect(jsonPath("$.jobExecutionResult.referenceInstitution.stationNumber").value("500"));
	}

	@Test
	void eachEndpointAnswersOnlyTheFailureWhenNobodyIsSignedIn() throws Exception {
		// With siteCode blanked, each endpoint must answer exactly the failure object, since the
		// strict JSON match rejects any other key. The finally block restores "500A4".
		ReflectionTestUtils.setField(cissSession, "siteCode", "");
		try {
			for (MockHttpServletRequestBuilder request : List.of(get("/job/result"), post("/job/search").param("stationNumber", "500"), get("/job/2"))) {
				mvc.perform(request).andExpect(content().json("{\"failures\": [\"No user is signed in at a site.\"]}", true));
			}
		} finally {
			ReflectionTestUtils.setField(cissSession, "siteCode", "500A4");
		}
	}

	@Test
	void stationSetChoosesStationlessAndStationResultsAndEmptyChoosesNone() {
		// A set holding only null matches results with no reference institution, here result 1.
		assertEquals(List.of(1L), ids(Collections.singleton(null)));
		// Adding "640" also matches results at that station, giving 1 and 3 newest first.
		assertEquals(List.of(1L, 3L), ids(new HashSet<>(Arrays.asList(null, "640"))));
		// An empty set matches nothing, unlike a null set, which applies no station filter.
		assertEquals(List.of(), ids(Collections.emptySet()));
	}

	private List<Long> ids(Set<String> stationNumbers) {
		// Passing null for every other criterion and for the customization leaves the station
		// filter as the only one applied.
		return jobExecutionResultDAO.findByCriteria(null, stationNumbers, null, null, null, null).stream()
				.map(JobExecutionResult::getId).collect(Collectors.toList());
	}
}
