// Stand-in for the host program's sign-in session: the site and the user's zone come from the settings
// ciss.siteCode and ciss.timeZone; with no site set, nobody is signed in.
package gov.va.med.ciss.security;

import gov.va.med.ciss.model.terminology.VAFacility;

import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CISSSession {
	@Value("${ciss.siteCode:}")
	private String siteCode;
	@Value("${ciss.timeZone:}")
	private String timeZone;

	public VAFacility getSiteContext() {
		return siteCode.isEmpty() ? null : new VAFacility(siteCode);
	}

	public CISSUser getUser() {
		return siteCode.isEmpty() ? null : new CISSUser(TimeZone.getTimeZone(timeZone));
	}
}
