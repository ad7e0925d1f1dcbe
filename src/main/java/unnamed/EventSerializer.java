package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@Deprecated
public final class EventSerializer {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    private final DataOutputStream stream = new DataOutputStream(buffer);

    private static void writeNullTerminated(DataOutputStream data_outputstream, String str) throws IOException {
        data_outputstream.writeBytes(str);
        data_outputstream.writeByte(0);
    }

    public byte[] serialize(EventData event_data) {
        buffer.reset();

        try {
            writeNullTerminated(stream, event_data.name);
            String unk_param = event_data.extra;
            writeNullTerminated(stream, unk_param == null ? "" : unk_param);
            stream.writeLong(event_data.timestamp);
            stream.writeLong(event_data.duration);
            stream.write(event_data.payload);
            stream.flush();
            return buffer.toByteArray();
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }
}
