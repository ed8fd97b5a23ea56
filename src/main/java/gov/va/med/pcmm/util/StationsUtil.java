package gov.va.med.pcmm.util;

import org.apache.commons.lang3.StringUtils;

public final class StationsUtil {
	/** The first three characters of a station number; a shorter value comes back unchanged. */
	public static String getThreeDigitStationNumber(String stationNumber) {
		return StringUtils.left(stationNumber, 3);
	}
}
