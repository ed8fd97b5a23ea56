package gov.va.med.pcmm.web.api.group;

/**
 * Wrapper class that includes the IDs needed to generate a group to team
 * association.
 */
public class GroupTeamAssignmentCommand
{
	/**
	 * Both IDs are primitive longs, so an ID left out of the request binds as 0, not null.
	 */
	private long teamIdToAssign;
	private long groupIdToAssign;
	public long getTeamIdToAssign()
	{
		return teamIdToAssign;
	}
	public void setTeamIdToAssign(long teamIdToAssign)
	{
		this.teamIdToAssign = teamIdToAssign;
	}
	public long getGroupIdToAssign()
	{
		return groupIdToAssign;
	}
	public void setGroupIdToAssign(long groupIdToAssign)
	{
		this.groupIdToAssign = groupIdToAssign;
	}
}
