package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileStorage implements en0 {
  private final RandomAccessFile file;

  RandomAccessFileStorage(File path) throws FileNotFoundException {
    file = new RandomAccessFile(path, "rw");
  }

  @Override
  public void a(long size) throws IOException {
    file.setLength(size);
  }

  @Override
  public void b(long offset) throws IOException {
    file.seek(offset);
  }

  @Override
  public void c() throws IOException {
    file.getFD().sync();
  }

  @Override
  public void close() throws IOException {
    file.close();
  }

  @Override
  public void write(byte data[], int offset, int length) throws IOException {
    file.write(data, offset, length);
  }

  public static class RandomAccessFileFactory implements sm0.b {
    @Override
    public en0 a(File path) throws FileNotFoundException {
      return new RandomAccessFileStorage(path);
    }

    @Override
    public boolean b() {
      return true;
    }
  }
}
