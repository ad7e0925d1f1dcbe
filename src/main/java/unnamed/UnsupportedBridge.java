/*
 * BaseStub whose constructor ignores its config and whose execute always throws
 * NullPointerException.
 */
package unnamed;

public final class UnsupportedBridge extends BaseStub {

    public UnsupportedBridge(Config config) {

    }

    @Override
    public final void execute() {
        throw null;
    }

}
