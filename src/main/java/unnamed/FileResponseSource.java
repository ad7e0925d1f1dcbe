package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class FileResponseSource implements bv1 {

    private final String tag;
    private final String name;
    private final File file;

    FileResponseSource(final String tag, final String name, final File file) {
        this.tag = tag;
        this.name = name;
        this.file = file;
    }

    private byte[] readGzipBytes() {
        try (InputStream inputStream = d()) {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(baos)) {
                if (inputStream == null) {
                    return null;
                }

                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    gzipOutputStream.write(buffer, 0, len);
                }
                gzipOutputStream.finish();
                return baos.toByteArray();
            }
        } catch (final IOException e) {
            return null;
        }
    }

    @Override
    public InputStream d() {
        if (!file.exists() || !file.isFile()) {
            return null;
        }

        try {
            return new FileInputStream(file);
        } catch (final FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public ay.d.b f() {

        final byte[] data = readGzipBytes();

        if (data == null) return null;

        return ay.d.b.a().b(data).c(tag).a();
    }
}
