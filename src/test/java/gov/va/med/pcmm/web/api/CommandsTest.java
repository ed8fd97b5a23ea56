/*
 * Checks API command objects: sanitize strips tags from two comment fields, the approval status is
 * translated, and request parameters bind into a number, an enum, a Date and a ZonedDateTime.
 * Binding runs inside the application's date-time filter, with the locale context the resolver
 * builds. That setup lets zone-less date patterns bind the way they would in a real request.
 */
package gov.va.med.pcmm.web.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import gov.va.med.pcmm.service.PositionStatusTimelineEventService.PositionStatusTimelineEventServiceOperationType;
import gov.va.med.pcmm.web.api.group.GroupTeamAssignmentCommand;
import gov.va.med.pcmm.web.api.patient.MultiPACTCommand;
import gov.va.med.pcmm.web.api.position.PositionStatusTimelineCommand;
import gov.va.med.pcmm.web.api.position.PreceptionAssignmentCommand;

import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.servlet.Filter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.format.support.FormattingConversionService;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.LocaleContextResolver;

@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
@AutoConfigureTestDatabase
class CommandsTest {
	@Autowired
	private FormattingConversionService mvcConversionService;
	@Autowired
	private LocaleContextResolver localeResolver;
	@Autowired
	private Filter dateTimeContextFilter;

	@Test
	void sanitizeStripsTagsFromTheTwoCommentsOnly() {
		MultiPACTCommand command = new MultiPACTCommand();
		command.setComment(" <b>needs</b> review ");
		command.setWithdrawComment("<script>x</script>ok");
		// Approval comments keep their tags and spaces, while the other two fields lose tags and
		// outer spaces.
		command.setApprovalComments(" <i>kept</i> ");
		command.sanitize();
		assertEquals("needs review", command.getComment());
		// Only the tags go, not the text between them: "<script>x</script>ok" leaves "xok".
		assertEquals("xok", command.getWithdrawComment());
		assertEquals(" <i>kept</i> ", command.getApprovalComments());
	}

	@Test
	void approvalStatusTranslatesExactlyYAndN() {
		MultiPACTCommand command = new MultiPACTCommand();
		assertNull(command.getApprovalStatusTranslated());
		// Only uppercase Y and N map, to "1" and "3". Other values such as "y" come back
		// unchanged, and a new command gives null.
		String[][] cases = { { "Y", "1" }, { "N", "3" }, { "y", "y" } };
		for (String[] c : cases) {
			command.setApprovalStatus(c[0]);
			assertEquals(c[1], command.getApprovalStatusTranslated());
		}
	}

	@Test
	void commandsBindRequestFieldsWithTheirDatePatterns() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("teamIdToAssign", "7");
		request.addParameter("effectiveDate", "12/17/2026 09:05:30");
		request.addParameter("operationType", "UPDATE");
		request.addParameter("startDate", "12/17/2026 09:05");
		// The locale context, carrying the default time zone, must be in place before binding,
		// because the filter's empty DateTimeContext takes its zone from it.
		LocaleContextHolder.setLocaleContext(localeResolver.resolveLocaleContext(request));
		try {
			dateTimeContextFilter.doFilter(request, new MockHttpServletResponse(), (req, res) -> {
				assertEquals(7, bind(new GroupTeamAssignmentCommand(), request).getTeamIdToAssign());
				PositionStatusTimelineCommand timeline = bind(new PositionStatusTimelineCommand(), request);
				// The expected Date is built in the JVM default zone, which is the same zone the
				// resolver supplies.
				assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 17, 9, 5, 30).getTime(), timeline.getEffectiveDate());
				assertEquals(PositionStatusTimelineEventServiceOperationType.UPDATE, timeline.getOperationType());
				// Comparing local fields checks the parsed 09:05 without depending on which zone
				// was attached.
				assertEquals(LocalDateTime.of(2026, 12, 17, 9, 5),
						bind(new PreceptionAssignmentCommand(), request).getStartDate().toLocalDateTime());
			});
		} finally {
			// Resetting stops this thread's locale context from reaching later tests.
			LocaleContextHolder.resetLocaleContext();
		}
	}

	private <T> T bind(T command, MockHttpServletRequest request) {
		ServletRequestDataBinder binder = new ServletRequestDataBinder(command);
		binder.setConversionService(mvcConversionService);
		binder.bind(request);
		// Any binding error fails the test, with the whole binding result as the message.
		assertFalse(binder.getBindingResult().hasErrors(), () -> binder.getBindingResult().toString());
		return command;
	}
}
