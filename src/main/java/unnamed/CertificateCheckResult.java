/*
 * Holds the immutable outcome of a certificate check: a success flag, a status code, an optional
 * message and an optional throwable. Factory methods build each kind of result, and one shared
 * success instance is reused. logResult writes failures to the debug log under the
 * "GoogleCertificatesRslt" tag. The level argument is accepted by the private constructor but not
 * kept in any field.
 */
package unnamed;

import android.util.Log;

class CertificateCheckResult {
   final boolean success;
   final int statusCode;
   final String errorMessage;
   final Throwable throwable;
   /**
    * Shared success result with status code 3, handed out by getSuccess instead of allocating a
    * new one each time.
    */
   private static final CertificateCheckResult successInstance = new CertificateCheckResult(true, 3, 1, null, null);

   /**
    * level is taken but never stored, so callers cannot read it back from the result.
    */
   private CertificateCheckResult(boolean success, int statusCode, int level, String errorMessage, Throwable throwable) {
      this.success = success;
      this.statusCode = statusCode;
      this.errorMessage = errorMessage;
      this.throwable = throwable;
   }

   // The arguments are ignored; this always builds a failure without a message.
   CertificateCheckResult(boolean success, int statusCode, int level, String errorMessage, Throwable throwable, SecondaryConstructorMarker marker) {
      this(false, 1, 5, null, null);
   }

   @Deprecated
   static CertificateCheckResult getSuccess() {
      return successInstance;
   }

   /**
    * A failure with status 1 and a message but no throwable, so logResult uses the two-argument
    * Log.d.
    */
   static CertificateCheckResult createFailure(String errorMessage) {
      return new CertificateCheckResult(false, 1, 5, errorMessage, null);
   }

   static CertificateCheckResult createFailureWithThrowable(String errorMessage, Throwable throwable) {
      return new CertificateCheckResult(false, 1, 5, errorMessage, throwable);
   }

   /**
    * Unlike createDetailed, this marks the result as a success and carries only the given status
    * code.
    */
   static CertificateCheckResult createWithStatus(int statusCode) {
      return new CertificateCheckResult(true, statusCode, 1, null, null);
   }

   /**
    * Always a failure, whatever status code is passed.
    */
   static CertificateCheckResult createDetailed(int statusCode, int level, String errorMessage, Throwable throwable) {
      return new CertificateCheckResult(false, statusCode, level, errorMessage, throwable);
   }

   String getErrorMessage() {
      return this.errorMessage;
   }

   final void logResult() {
      // Level 3 is Log.DEBUG, so nothing is logged for successes or when the tag's debug logging
      // is off.
      if (!this.success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
         if (this.throwable != null) {
            Log.d("GoogleCertificatesRslt", this.getErrorMessage(), this.throwable);
         } else {
            Log.d("GoogleCertificatesRslt", this.getErrorMessage());
         }
      }
   }
}
