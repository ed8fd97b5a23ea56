/*
 * Holds only an enum of create, update and delete operations.
 */
package gov.va.med.pcmm.service;

public interface PositionStatusTimelineEventService {
	enum PositionStatusTimelineEventServiceOperationType {
		CREATE, UPDATE, DELETE
	}
}
