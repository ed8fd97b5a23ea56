/*
 * Carries the fields for a preception assignment on a position: the position id, the preceptor and
 * preceptee staff assignment ids, the start and end times, and the assignment's own id. It is a
 * plain holder with no behavior beyond getters and setters.
 */
package gov.va.med.pcmm.web.api.position;

import java.time.ZonedDateTime;

import org.springframework.format.annotation.DateTimeFormat;

public class PreceptionAssignmentCommand
{
	private long positionId;
	/**
	 * The only boxed id, so it alone can be null; the primitive ids read as 0 when not bound.
	 */
	private Long preceptionAssignmentId;
	/**
	 * Both dates use this pattern, which has minutes but no seconds, unlike the pattern in
	 * PositionStatusTimelineCommand.
	 */
	@DateTimeFormat(pattern = "M/d/yyyy HH:mm")
	ZonedDateTime startDate;
	@DateTimeFormat(pattern = "M/d/yyyy HH:mm")
	ZonedDateTime endDate;
	private long preceptorStaffAssignmentId;
	private long precepteeStaffAssignmentId;
	
	public long getPositionId()
	{
		return positionId;
	}
	public void setPositionId(long positionId)
	{
		this.positionId = positionId;
	}
	public Long getPreceptionAssignmentId()
	{
		return preceptionAssignmentId;
	}
	public void setPreceptionAssignmentId(Long preceptionAssignmentId)
	{
		this.preceptionAssignmentId = preceptionAssignmentId;
	}
	public ZonedDateTime getStartDate()
	{
		return startDate;
	}
	public void setStartDate(ZonedDateTime startDate)
	{
		this.startDate = startDate;
	}
	public ZonedDateTime getEndDate()
	{
		return endDate;
	}
	public void setEndDate(ZonedDateTime endDate)
	{
		this.endDate = endDate;
	}
	public long getPreceptorStaffAssignmentId()
	{
		return preceptorStaffAssignmentId;
	}
	public void setPreceptorStaffAssignmentId(long preceptorStaffAssignmentId)
	{
		this.preceptorStaffAssignmentId = preceptorStaffAssignmentId;
	}
	public long getPrecepteeStaffAssignmentId()
	{
		return precepteeStaffAssignmentId;
	}
	public void setPrecepteeStaffAssignmentId(long precepteeStaffAssignmentId)
	{
		this.precepteeStaffAssignmentId = precepteeStaffAssignmentId;
	}
	
	
}
