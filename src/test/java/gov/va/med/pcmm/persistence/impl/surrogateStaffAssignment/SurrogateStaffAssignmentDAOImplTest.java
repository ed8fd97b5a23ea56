/*
 * Runs the surrogate assignment DAO against the test database loaded at startup and compares the
 * ids of returned rows. Paired results are written as "first-second" strings and sorted, so the
 * assertions don't depend on row order. The overlap check runs once for each query form, switched
 * through the noFunctionCalls field.
 */
package gov.va.med.pcmm.persistence.impl.surrogateStaffAssignment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.va.med.pcmm.model.staffAssignment.StaffAssignment;
import gov.va.med.pcmm.model.surrogateStaffAssignment.SurrogateStaffAssignment;
import gov.va.med.pcmm.persistence.dao.surrogateStaffAssignment.SurrogateStaffAssignmentDAO;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;

@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
@AutoConfigureTestDatabase
class SurrogateStaffAssignmentDAOImplTest {
	@Autowired
	private SurrogateStaffAssignmentDAO dao;

	/**
	 * Sorting is by string, so "10-1" would come before "2-1".
	 */
	private static List<String> pairs(List<SurrogateStaffAssignment[]> pairs) {
		return pairs.stream().map(p -> p[0].getId() + "-" + p[1].getId()).sorted().collect(Collectors.toList());
	}

	@Test
	void findSurrogateStaffAssignmentsAnswersAllOfThePositionsRowsInOrder() {
		// The expected order follows the sorted set, by start date with open starts first and then
		// by id, so row 4 has an open or the earliest start.
		assertEquals(List.of(4L, 1L, 5L, 2L, 3L), dao.findSurrogateStaffAssignments(1, 1).stream()
				.map(SurrogateStaffAssignment::getId).collect(Collectors.toList()));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void findOverlappingSurrogateStaffAssignmentAnswersTheSameInBothQueryForms(boolean noFunctionCalls) {
		// The field is set directly on the shared DAO bean, so its value outlives this test.
		ReflectionTestUtils.setField(dao, "noFunctionCalls", noFunctionCalls);
		assertEquals(List.of("1-2", "1-5", "2-1", "5-1", "6-7", "7-6"), pairs(dao.findOverlappingSurrogateStaffAssignment(1, null, null)));
		// Passing an assignment id keeps only pairs whose first row is that assignment, here 1
		// against 2 and 5.
		assertEquals(List.of("1-2", "1-5"), pairs(dao.findOverlappingSurrogateStaffAssignment(1, 1L, null)));
		assertEquals(List.of("1-2", "2-1"), pairs(dao.findOverlappingSurrogateStaffAssignment(1, null,
				LocalDate.of(2026, 2, 15).atStartOfDay(ZoneId.systemDefault()))));
	}

	@Test
	void findDuplicateSurrogateStaffAssignmentAnswersTheSameStaffTwiceWhateverTheDates() {
		// Both orderings of the pair appear, so each conflicting row is reported from its own
		// side.
		assertEquals(List.of("1-4", "4-1"), pairs(dao.findDuplicateSurrogateStaffAssignment(1, null, null)));
	}

	@Test
	void findSurrogateStaffAssignmentsToSelfAnswersOnlyAnOverlappingOwnAssignment() {
		List<Object[]> rows = dao.findSurrogateStaffAssignmentsToSelf(1, null, null);
		assertEquals(1, rows.size());
		assertEquals(3, ((SurrogateStaffAssignment) rows.get(0)[0]).getId());
		assertEquals(1, ((StaffAssignment) rows.get(0)[1]).getId());
	}
}
