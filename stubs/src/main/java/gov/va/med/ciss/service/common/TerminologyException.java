// Stand-in for the host program's terminology exception: outside code that can't be had.
package gov.va.med.ciss.service.common;

public class TerminologyException extends Exception {
}
