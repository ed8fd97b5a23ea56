/*
 * Carries the fields for a change to a position's status timeline: the event and position ids, the
 * new status and reason code, the effective time, and which service operation to perform.
 * effectiveDate is parsed from request text by its format annotation. effectiveDateTranslated is a
 * separate field with its own setter and no format annotation, and nothing here derives it from
 * effectiveDate, so the two must be set independently.
 */
package gov.va.med.pcmm.web.api.position;

import gov.va.med.pcmm.service.PositionStatusTimelineEventService;

import java.time.ZonedDateTime;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class PositionStatusTimelineCommand
{
	/**
	 * All ids are boxed, so any of them can be null when the request omits it.
	 */
	private Long timelineEventId;
	private Long positionId;
	private Long statusId;
	private String statusChangeReasonCode;
	/**
	 * Parsed with a one- or two-digit month and day, a four-digit year and a 24-hour time that
	 * includes seconds.
	 */
	@DateTimeFormat(pattern = "M/d/yyyy HH:mm:ss")
	private Date effectiveDate;
	
	/**
	 * Time zone translated effective date.
	 */
	private ZonedDateTime effectiveDateTranslated;
	
	/**
	 * Holds one of the operation types nested in PositionStatusTimelineEventService; it is null
	 * until set.
	 */
	private PositionStatusTimelineEventService.PositionStatusTimelineEventServiceOperationType operationType;
	
	public Long getTimelineEventId()
	{
		return timelineEventId;
	}

	public void setTimelineEventId(Long timelineEventId)
	{
		this.timelineEventId = timelineEventId;
	}

	public Long getPositionId()
	{
		return positionId;
	}

	public void setPositionId(Long positionId)
	{
		this.positionId = positionId;
	}

	public Long getStatusId()
	{
		return statusId;
	}
	
	public void setStatusId(Long statusId)
	{
		this.statusId = statusId;
	}
	
	public String getStatusChangeReasonCode()
	{
		return statusChangeReasonCode;
	}
	
	public void setStatusChangeReasonCode(String statusChangeReasonCode)
	{
		this.statusChangeReasonCode = statusChangeReasonCode;
	}

	public Date getEffectiveDate()
	{
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	public PositionStatusTimelineEventService.PositionStatusTimelineEventServiceOperationType getOperationType()
	{
		return operationType;
	}

	public void setOperationType(PositionStatusTimelineEventService.PositionStatusTimelineEventServiceOperationType operationType)
	{
		this.operationType = operationType;
	}

	public ZonedDateTime getEffectiveDateTranslated()
	{
		return effectiveDateTranslated;
	}

	public void setEffectiveDateTranslated(ZonedDateTime effectiveDateTranslated)
	{
		this.effectiveDateTranslated = effectiveDateTranslated;
	}
}
