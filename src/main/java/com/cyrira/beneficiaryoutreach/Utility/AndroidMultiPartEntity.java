/*
 * Builds a multipart/form-data request body in browser-compatible mode from parts added one at a
 * time, and reports upload progress while the body is written. Each HttpEntity method builds the
 * entity from the builder on first use and delegates to it. addPart throws the built entity away,
 * so add every part before the body's type, length or content is read; otherwise those values may
 * not match what writeTo sends. writeTo wraps the target stream so the listener receives the
 * running byte count.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A multipart/form-data body (httpmime) that tells its listener how many bytes have been written. */
public class AndroidMultiPartEntity implements HttpEntity {

    private final ProgressListener listener;
    private final MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
    private HttpEntity entity;

    public AndroidMultiPartEntity(ProgressListener listener) {
        this.listener = listener;
    }

    /** Adds a StringBody or a FileBody part. */
    public void addPart(String name, ContentBody body) {
        builder.addPart(name, body);
        entity = null;
    }

    private HttpEntity entity() {
        if (entity == null) {
            entity = builder.build();
        }
        return entity;
    }

    @Override
    public boolean isRepeatable() {
        return entity().isRepeatable();
    }

    @Override
    public boolean isChunked() {
        return entity().isChunked();
    }

    @Override
    public long getContentLength() {
        return entity().getContentLength();
    }

    @Override
    public Header getContentType() {
        return entity().getContentType();
    }

    @Override
    public Header getContentEncoding() {
        return entity().getContentEncoding();
    }

    @Override
    public InputStream getContent() throws IOException {
        return entity().getContent();
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Each call starts a new counter at zero, so writing the same body a second time, as on a
        // retry, counts from zero again. The count also includes boundaries and part headers, so
        // when the length is known it ends at getContentLength().
        entity().writeTo(new CountingOutputStream(outstream, listener));
    }

    @Override
    public boolean isStreaming() {
        return entity().isStreaming();
    }

    @Override
    @Deprecated
    public void consumeContent() throws IOException {
        entity().consumeContent();
    }

    public interface ProgressListener {
        /**
         * num is the running total, not the size of the last write: writes of 4096 and then 100
         * bytes report 4096, then 4196. The counting stream calls this on every write with no null
         * check, so the listener must not be null.
         */
        void transferred(long num);
    }

    private static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;

        CountingOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // Passes the whole chunk on in one call and makes one listener call per chunk;
            // FilterOutputStream's own version would push it through write(int) one byte at a
            // time.
            out.write(b, off, len);
            transferred += len;
            listener.transferred(transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            listener.transferred(transferred);
        }
    }
}
