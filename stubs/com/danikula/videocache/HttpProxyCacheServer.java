/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): a small local HTTP
 * proxy on 127.0.0.1. A proxied url fetches the original url once, writes it to a ".download" file while it streams
 * it to the player, and keeps it as a cache file when it is complete; later requests are served from that file.
 * The oldest cache files go when there are more, or bigger, than the builder allows.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCount;
    private final long maxSize;
    private final ServerSocket serverSocket;
    private final Map<String, HttpProxyCacheServerClients> clients = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "video-cache-proxy");
        thread.setDaemon(true);
        return thread;
    });

    private HttpProxyCacheServer(Builder builder) throws IOException {
        cacheRoot = builder.cacheRoot;
        maxCount = builder.maxCount;
        maxSize = builder.maxSize;
        cacheRoot.mkdirs();
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        pool.submit(this::acceptLoop);
    }

    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            return Uri.fromFile(cacheFile).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, md5(url));
    }

    public File getTempCacheFile(String url) {
        return getClients(url).getProxyCache().cache.tempFile;
    }

    public synchronized HttpProxyCacheServerClients getClients(String url) {
        HttpProxyCacheServerClients found = clients.get(url);
        if (found == null) {
            found = new HttpProxyCacheServerClients(new HttpProxyCache(new HttpUrlSource(url), new FileCache(getCacheFile(url))));
            clients.put(url, found);
        }
        return found;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String[] request = readHead(in).split("\r\n");
            String url = URLDecoder.decode(request[0].split(" ")[1].substring(1), "UTF-8");
            long offset = 0;
            for (String header : request) {
                if (header.toLowerCase().startsWith("range: bytes=")) {
                    String from = header.substring(13, header.indexOf('-'));
                    offset = from.isEmpty() ? 0 : Long.parseLong(from.trim());
                }
            }
            HttpProxyCache cache = getClients(url).getProxyCache();
            synchronized (cache) {
                respond(cache, offset, s.getOutputStream());
            }
        } catch (IOException | ProxyCacheException | RuntimeException e) {
            // the player went away or the origin failed: what is in the ".download" file stays for the next request
        }
    }

    private void respond(HttpProxyCache proxyCache, long offset, OutputStream out) throws IOException, ProxyCacheException {
        FileCache cache = proxyCache.cache;
        long total = cache.isCompleted() ? cache.file.length() : proxyCache.source.length();
        StringBuilder head = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\nContent-Type: video/mp4\r\n");
        if (total >= 0) {
            head.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        long position = 0;
        File known = cache.isCompleted() ? cache.file : cache.tempFile;
        if (known.exists()) {
            try (InputStream file = new FileInputStream(known)) {
                position = copy(file, 0, offset, out, null);
            }
        }
        if (cache.isCompleted()) {
            out.flush();
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(proxyCache.source.url).openConnection();
        try {
            if (position > 0) connection.setRequestProperty("Range", "bytes=" + position + "-");
            if (position > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) position = 0;
            try (InputStream origin = connection.getInputStream();
                 OutputStream temp = new FileOutputStream(cache.tempFile, position > 0)) {
                copy(origin, position, offset, out, temp);
            }
        } finally {
            connection.disconnect();
        }
        out.flush();
        if (cache.tempFile.renameTo(cache.file)) trim();
    }

    /** Copies {@code from} (whose first byte is at {@code position}) to {@code temp}, and its part from {@code offset} on to {@code out}. */
    private static long copy(InputStream from, long position, long offset, OutputStream out, OutputStream temp) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = from.read(buffer)) != -1) {
            if (temp != null) temp.write(buffer, 0, read);
            long skip = Math.max(0, offset - position);
            if (skip < read) out.write(buffer, (int) skip, (int) (read - skip));
            position += read;
        }
        return position;
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> name.matches("[0-9a-f]{32}"));
        if (files == null) return;
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File file : list) size += file.length();
        while (!list.isEmpty() && (list.size() > maxCount || size > maxSize)) {
            File oldest = list.remove(0);
            size -= oldest.length();
            oldest.delete();
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            head.append((char) c);
            if (head.length() >= 4 && head.lastIndexOf("\r\n\r\n") == head.length() - 4) break;
        }
        return head.toString();
    }

    private static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private int maxCount = Integer.MAX_VALUE;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCount = count;
            return this;
        }

        public Builder maxCacheSize(long size) {
            maxSize = size;
            return this;
        }

        public HttpProxyCacheServer build() {
            try {
                return new HttpProxyCacheServer(this);
            } catch (IOException e) {
                throw new IllegalStateException("Error starting local proxy server", e);
            }
        }
    }
}
