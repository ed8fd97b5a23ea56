/*
 * Maps a team entity that holds only its primary key and has no getters.
 */
package gov.va.med.pcmm.model.team;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Team {
	@Id
	private long id;
}
