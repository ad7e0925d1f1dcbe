package unnamed;

import java.io.IOException;

final class PreferencesIoException extends IOException {
    PreferencesIoException(String message) {
        super(message);
    }
}
