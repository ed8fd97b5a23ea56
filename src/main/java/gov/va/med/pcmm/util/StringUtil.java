package gov.va.med.pcmm.util;

public final class StringUtil {
	/** Removes markup tags, then trims; null stays null. */
	public static String sanitizeInputString(String input) {
		return input == null ? null : input.replaceAll("<[^>]*>", "").trim();
	}
}
