// Stand-in for the host framework's signed-in user type: outside code that can't be had.
package gov.va.med.fw.security;

public interface UserPrincipal<T> {
}
