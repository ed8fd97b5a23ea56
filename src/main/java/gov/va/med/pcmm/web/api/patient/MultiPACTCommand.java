/*
 * Holds the request fields for a patient's multi-PACT entry, its approval and its withdrawal; the
 * fields are filled by binding and read back through getters. Two methods add behavior:
 * getApprovalStatusTranslated maps the user's Y/N answer to a status code, and sanitize rewrites
 * the two free-text comment fields in place.
 */
package gov.va.med.pcmm.web.api.patient;

import gov.va.med.pcmm.util.StringUtil;

public class MultiPACTCommand
{
	/**
	 * Primitive, so an unbound patient id reads as 0; the other ids are boxed and stay null when
	 * absent.
	 */
	private long patientId;
	private Long stationId;
	private String reasonCode;
	private String comment;
	private Long teamId;
	private Long multiPCPId;
	private String approvedByClass;
	private Long approvedById;
	private String approvalStatus;
	private String approvalComments;
	private String withdrawDecision;
	private String withdrawReason;
	private String withdrawComment;
	
	public long getPatientId()
	{
		return patientId;
	}
	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}
	public Long getStationId()
	{
		return stationId;
	}
	public void setStationId(Long stationId)
	{
		this.stationId = stationId;
	}
	public String getReasonCode()
	{
		return reasonCode;
	}
	public void setReasonCode(String reasonCode)
	{
		this.reasonCode = reasonCode;
	}
	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	public Long getTeamId()
	{
		return teamId;
	}
	public void setTeamId(Long teamId)
	{
		this.teamId = teamId;
	}
	public Long getMultiPCPId()
	{
		return multiPCPId;
	}
	public void setMultiPCPId(Long multiPCPId)
	{
		this.multiPCPId = multiPCPId;
	}
	/**
	 * Returns the raw value the user sent; callers that need the status code use
	 * getApprovalStatusTranslated.
	 */
	public String getApprovalStatus()
	{	
		return approvalStatus;
	}
		
	/***
	 * Translate the approvalStatus set by the user (Y/N) to the ApprovalStatus code (1/3);
	 * any other value is returned unchanged.
	 */
	public String getApprovalStatusTranslated() 
	{
		if (approvalStatus == null)
		{
			return approvalStatus;
		}
		// Matching is exact and case-sensitive: "Y" gives "1" and "N" gives "3", while "y" or
		// "Yes" fall through and come back unchanged.
		if ("Y".equals(approvalStatus))
		{
			return "1";
		}
		if ("N".equals(approvalStatus))
		{
			return "3";
		}
		return approvalStatus;
	}
	
	public void setApprovalStatus(String approvalStatus)
	{
		this.approvalStatus = approvalStatus;
	}
	
	public String getApprovalComments()
	{
		return approvalComments;
	}
	public void setApprovalComments(String approvalComments)
	{
		this.approvalComments = approvalComments;
	}
	public String getWithdrawDecision()
	{
		return withdrawDecision;
	}
	public void setWithdrawDecision(String withdrawDecision)
	{
		this.withdrawDecision = withdrawDecision;
	}
	public String getWithdrawReason()
	{
		return withdrawReason;
	}
	public void setWithdrawReason(String withdrawReason)
	{
		this.withdrawReason = withdrawReason;
	}
	public String getWithdrawComment()
	{
		return withdrawComment;
	}
	public void setWithdrawComment(String withdrawComment)
	{
		this.withdrawComment = withdrawComment;
	}
	public String getApprovedByClass()
	{
		return approvedByClass;
	}
	public void setApprovedByClass(String approvedByClass)
	{
		this.approvedByClass = approvedByClass;
	}
	public Long getApprovedById()
	{
		return approvedById;
	}
	public void setApprovedById(Long approvedById)
	{
		this.approvedById = approvedById;
	}
	
	/**
	 * Only comment and withdrawComment go through StringUtil.sanitizeInputString;
	 * approvalComments, withdrawReason and the other strings keep their bound values. Nothing in
	 * this class calls sanitize, so the getters return unsanitized text until a caller runs it.
	 */
	public void sanitize()
	{
		setComment(StringUtil.sanitizeInputString(getComment()));
		setWithdrawComment(StringUtil.sanitizeInputString(getWithdrawComment()));
	}
	
}
