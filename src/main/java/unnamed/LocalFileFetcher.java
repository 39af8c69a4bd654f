/*
 * Loads an image from a local file. transform ignores its continuation and returns a disk-sourced
 * result holding a file image source and a MIME type guessed from the file extension, which is
 * null when the extension is unknown.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;

import java.io.File;

public final class LocalFileFetcher implements Transformer {
    public final File file;

    public LocalFileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object transform(FetchContinuation continuation) {
        String separator = FilePath.SEPARATOR;
        FileImageSource imageSource = new FileImageSource(FilePaths.fromFile(this.file), ImageDefaults.DEFAULT_OPTIONS, null, null);
        return new FileFetchResult(imageSource, MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(this.file)), DataSource.DISK);
    }
}
