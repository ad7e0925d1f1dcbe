package unnamed;

/** Listens to AgreementHelper's consent state. */
public interface ConsentStateListener {
}
