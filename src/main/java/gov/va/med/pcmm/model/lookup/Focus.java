/*
 * Declares an empty class with no state or behaviour.
 */
package gov.va.med.pcmm.model.lookup;

public class Focus {
}
