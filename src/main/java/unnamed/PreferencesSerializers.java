package unnamed;

import java.io.InputStream;

/**
 * Holds the ProtoBuf reader for Preferences.
 */
public final class PreferencesSerializers {

    /**
     * A companion object so that the methods can be accessed using the class name.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Reads an input stream and returns a {@link PreferenceMap}.
         *
         * @param input The input stream to read.
         * @throws CorruptionException if the proto cannot be parsed.
         * @return The parsed {@link PreferenceMap}.
         */

        public final PreferenceMap readFrom(InputStream input) throws CorruptionException {
            Intrinsics.checkNotNullParameter(input, "input");

            try {


                PreferenceMap parseFrom = PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(parseFrom, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return parseFrom;


            } catch (androidx.datastore.preferences.protobuf.z e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }
}
