// Stand-in for the host program's signed-in user: outside code that can't be had.
package gov.va.med.ciss.security;

import java.util.TimeZone;

public class CISSUser {
	private final TimeZone timeZone;

	public CISSUser(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}
}
