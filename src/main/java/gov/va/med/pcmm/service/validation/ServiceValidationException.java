/*
 * Declares a checked exception with no added fields or constructors.
 */
package gov.va.med.pcmm.service.validation;

public class ServiceValidationException extends Exception {
}
