/*
 * Stores crash-report session events as files and lists report files. Each event is encoded to
 * JSON and written to its own file in a per-session folder, named with a running counter. After
 * each write, event files beyond the configured maximum are deleted. Static helpers read and write
 * whole files as UTF-8 and delete lists of files, and the listing methods gather files from the
 * session directories in sorted order.
 */
package app.cache;

import compare.FileComparator;

import consent.SettingsProvider;

import android.util.Log;

import reports.ReportFileFilter;
import reports.SessionConfig;

import model.SessionEvent;

import helpers.BundleBuilder;

import serialize.EventSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {

    public static final int maxFiles;
    public static final Charset utf8;
    public static final EventSerializer serializer;
    public static final FileComparator fileComparator;
    public static final ReportFileFilter fileFilter;

    static {
        utf8 = Charset.forName("UTF-8");
        maxFiles = 15;
        serializer = new EventSerializer();
        // The int arguments select which comparison or filter each object applies: 4 and 2 here, 5
        // and 3 inside persistEvent.
        fileComparator = new FileComparator(4);
        fileFilter = new ReportFileFilter(2);
    }

    /**
     * Shared across calls, so each event in this store's lifetime gets a distinct, increasing
     * sequence number, even from concurrent threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final CrashPaths paths;
    public final SettingsProvider settings;
    public final SessionConfig sessionConfig;


    public EventStore(CrashPaths paths, SettingsProvider settings, SessionConfig sessionConfig) {
        this.paths = paths;
        this.settings = settings;
        this.sessionConfig = sessionConfig;
    }

    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or -1, then decodes the bytes as UTF-8; the
     * finally block closes the stream even when a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] byteArray = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                int read = fileInputStream.read(byteArray);
                if (read <= 0) break;
                byteArrayOutputStream.write(byteArray, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray(), utf8);
        } finally {
            fileInputStream.close();
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        // FileOutputStream truncates any existing file, so afterwards the file holds exactly str.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8);
        try {
            outputStreamWriter.write(str);
        } finally {
            outputStreamWriter.close();
        }
    }

    /**
     * Open and closed session files are merged and sorted together, while native session files are
     * sorted on their own and appended after them.
     */
    public final ArrayList listReportFiles() {
        ArrayList arrayList = new ArrayList();
        CrashPaths crashPaths = this.paths;
        arrayList.addAll(CrashPaths.toFileList(((File) crashPaths.openSessionsDir).listFiles()));
        arrayList.addAll(CrashPaths.toFileList(((File) crashPaths.closedSessionsDir).listFiles()));
        Comparator comparator = fileComparator;
        Collections.sort(arrayList, comparator);
        List fileList = CrashPaths.toFileList(((File) this.paths.nativeSessionsDir).listFiles());
        Collections.sort(fileList, comparator);
        arrayList.addAll(fileList);
        return arrayList;
    }

    /**
     * The TreeSet drops duplicate names and sorts them naturally; descendingSet reverses that
     * order, so names a, b, c come out as c, b, a.
     */
    public final NavigableSet listSessionIds() {
        List fileList = CrashPaths.toFileList(((File) this.paths.sessionsDir).list());
        TreeSet treeSet = new TreeSet(fileList);
        return treeSet.descendingSet();
    }

    public final void persistEvent(SessionEvent event, String str, boolean marked) {
        CrashPaths crashPaths = this.paths;
        // The limit is read from the current settings on every call, so a changed limit applies
        // from the next event.
        int maxEvents = this.settings.current().config.maxEvents;
        String eventJson = EventSerializer.encoder.encode(event);
        int andIncrement = this.eventCounter.getAndIncrement();
        Locale locale = Locale.US;
        // The counter is zero-padded to ten digits so names compare numerically as strings;
        // counter 42 gives 0000000042, joined after event, with a trailing underscore when marked.
        String eventName = BundleBuilder.join("event", String.format(locale, "%010d", andIncrement), marked ? "_" : "");
        try {
            File file = crashPaths.eventFile(str, eventName);
            // A failed write is only logged, so the trimming below still runs.
            writeFile(file, eventJson);
        } catch (IOException ioException) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, ioException);
        }
        final ReportFileFilter eventFilter = new ReportFileFilter(3);
        File file2 = new File((File) crashPaths.sessionsDir, str);
        // The session folder must exist before listing; File.listFiles returns null for a missing
        // directory.
        file2.mkdirs();
        List fileList = CrashPaths.toFileList(file2.listFiles(eventFilter));
        final FileComparator eventSortComparator = new FileComparator(5);
        Collections.sort(fileList, eventSortComparator);
        int size = fileList.size();
        // Delete the oldest events until no more than maxEvents remain
        for (File file3 : (List<File>) fileList) {
            // Example: with 12 files and maxEvents 10, the first two in sorted order are deleted,
            // then size reaches 10 and the loop stops; a limit of 0 or less deletes every file.
            if (size <= maxEvents) {
                break;
            }
            CrashPaths.deleteFile(file3);
            size += -1;
        }
    }
}
