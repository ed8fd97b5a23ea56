/*
 * Maps a job type lookup row by id and code. Instances sort by code, so a sorted set keeps one
 * entry per code.
 */
package gov.va.med.pcmm.model.lookup;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class JobExecutionType implements Comparable<JobExecutionType> {
	@Id
	private long id;
	private String code;

	public long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	@Override
	public int compareTo(JobExecutionType other) {
		return code.compareTo(other.code);
	}
}
