/*
 * Declares the service contract for model teams and their positions: saving a model team or
 * position, deleting a position by id, listing positions for a care type, focus and institution,
 * and comparing real teams with a model.
 */
package gov.va.med.pcmm.service;

import gov.va.med.fw.security.UserPrincipal;
import gov.va.med.pcmm.model.lookup.CareType;
import gov.va.med.pcmm.model.lookup.Focus;
import gov.va.med.pcmm.model.lookup.sds.Institution;
import gov.va.med.pcmm.model.modelTeam.ModelTeam;
import gov.va.med.pcmm.model.modelTeam.ModelTeamPosition;
import gov.va.med.pcmm.model.team.Team;
import gov.va.med.pcmm.service.validation.ServiceValidationException;
import gov.va.med.pcmm.web.position.PositionReconResult;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public interface ModelPositionService
{
	ModelTeam saveOrUpdateModelTeam(final ModelTeam modelTeam, final UserPrincipal<?> userPrincipal);
	ModelTeamPosition saveOrUpdateModelPosition(final ModelTeamPosition modelTeamPosition, final UserPrincipal<?> userPrincipal);
	void deleteModelPosition(long modelPositionId, final UserPrincipal<?> userPrincipal);
    SortedSet<ModelTeamPosition> getModelPositions(final CareType careType, final Focus focus, final Institution institution);
    /**
     * Returns one PositionReconResult per outcome for a single team, and can fail with
     * ServiceValidationException.
     */
    List<PositionReconResult> reconcileTeamWithModel(final Team team, boolean reportOnly, final UserPrincipal<?> userPrincipal, boolean resetSort) throws ServiceValidationException;
    /**
     * Returns results grouped per Team, for the teams that the model team applies to.
     */
    Map<Team,List<PositionReconResult>> reconcileApplicableTeamsWithModel(final ModelTeam modelTeam, final UserPrincipal<?> userPrincipal) throws ServiceValidationException;
    boolean hasModelToReconcileWith(Team team);
}
