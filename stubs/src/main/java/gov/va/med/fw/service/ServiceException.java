// Stand-in for the host framework's service exception: outside code that can't be had.
package gov.va.med.fw.service;

public class ServiceException extends Exception {
	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
