/*
 * An availability base whose isAvailable always reports false.
 */
package unnamed;

public class UnavailableBase extends AvailabilityBase {
	public UnavailableBase() {
		super();
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
