package unnamed;

@Deprecated
public final class SessionState {
   public SignInClient primary;
   public Format secondary;

   public void reset() {
      this.primary = null;
      this.secondary = null;
   }
}
