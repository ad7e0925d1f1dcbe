package unnamed;

/** A consent form that AgreementHelper may hold. */
public interface ConsentPrompt {
}
