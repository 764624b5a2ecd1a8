package app.media2;

import java.io.File;

class FileOps {
  public boolean exists(File file) {
    return file.exists();
  }

  /** Returns the length of the file in bytes. */
  public long length(File file) {
    return file.length();
  }

  /** Returns a {@link File} for the given absolute path. */
  public File fileFromPath(String absolutePath) {
    return new File(absolutePath);
  }
}
