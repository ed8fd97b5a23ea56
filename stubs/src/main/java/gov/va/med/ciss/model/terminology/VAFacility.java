// Stand-in for the host program's facility terminology entry: outside code that can't be had.
package gov.va.med.ciss.model.terminology;

public class VAFacility {
	private final String code;

	public VAFacility(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
