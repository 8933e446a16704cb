/*
 * Contract for checking, storing and resetting login credentials and session state, with a nested
 * helper that applies default arguments before it delegates to areCredentialsValid.
 */
package app.login;

public interface CredentialChecker {

    boolean areCredentialsValid(String email , String pasword) ;
    void storeCredentials (String email , String pasword) ;
    void clearSession () ;
    void setLoggedIn (boolean loggedIn , String username) ;
    void requestToken (String token) ;
    abstract class CredentialCheckerDefaults{
        /**
         * Bit 1 of mask replaces the first string with null and bit 2 the second, so mask 3 passes
         * two nulls; any non-null last argument throws instead.
         */
        public static boolean areCredentialsValid(CredentialChecker checker, String reason, String username, int mask, Object password) {
            if (password != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: areCredentialsValid");
            }
            if ((mask & 1) != 0) {
                reason = null;
            }
            if ((mask & 2) != 0) {
                username = null;
            }
            return checker.areCredentialsValid(reason, username);
        }
    }

    void recordAttempt (boolean success, String error, String field);
    void resetCredentials();

}
