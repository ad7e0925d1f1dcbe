package unnamed;

@Deprecated
public interface Decoder {

    /**
     * Returns the name.
     */
    String getName();

    int getState();

    int getOutputCount();

    void flush();

    /**
     * Sets the {@link Decoder.Callback}.
     *
     * @param callback The callback.
     */
    void setCallback(Callback callback);

    int decode(Format format) throws DecodeException;

    /**
     * A callback for the {@link Decoder}.
     */
    interface Callback {

        void onResult(Renderer decoded);
    }
}
