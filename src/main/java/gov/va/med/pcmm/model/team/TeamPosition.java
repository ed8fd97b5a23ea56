/*
 * Maps a position within a team, linked many-to-one to its Team.
 */
package gov.va.med.pcmm.model.team;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class TeamPosition {
	@Id
	private long id;
	@ManyToOne
	private Team team;
}
