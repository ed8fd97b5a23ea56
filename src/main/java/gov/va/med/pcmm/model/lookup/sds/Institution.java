/*
 * Maps an institution with a station number and a display name. Instances sort by station number
 * as text, so "500" comes before "640".
 */
package gov.va.med.pcmm.model.lookup.sds;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Institution implements Comparable<Institution> {
	@Id
	private long id;
	private String stationNumber;
	private String displayName;

	public long getId() {
		return id;
	}

	public String getStationNumber() {
		return stationNumber;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public int compareTo(Institution other) {
		return stationNumber.compareTo(other.stationNumber);
	}
}
