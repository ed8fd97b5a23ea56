/*
 * Maps a staff entity that exposes only its long primary key.
 */
package gov.va.med.pcmm.model.staff;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Staff {
	@Id
	private long id;

	public long getId() {
		return id;
	}
}
