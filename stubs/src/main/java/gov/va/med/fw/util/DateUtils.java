// Stand-in for the host framework's date helpers: outside code that can't be had.
package gov.va.med.fw.util;

import java.time.ZonedDateTime;
import java.util.TimeZone;

public final class DateUtils {
	/** The same wall-clock time in the user's zone, so a time the user typed means the user's time. */
	public static ZonedDateTime zonedDateTime2UserZone(ZonedDateTime date, TimeZone userTimeZone) {
		return date == null ? null : date.withZoneSameLocal(userTimeZone.toZoneId());
	}
}
