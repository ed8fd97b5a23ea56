/*
 * Declares an empty class with no state or behaviour.
 */
package gov.va.med.pcmm.web.position;

public class PositionReconResult {
}
