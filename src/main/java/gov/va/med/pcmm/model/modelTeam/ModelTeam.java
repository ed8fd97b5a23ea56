/*
 * Declares an empty class with no fields or methods.
 */
package gov.va.med.pcmm.model.modelTeam;

public class ModelTeam {
}
