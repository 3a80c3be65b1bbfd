/*
 * Stores crash events as UTF-8 text files in per-session directories and limits how many each
 * session keeps. persistEvent encodes an event, builds a file name from a shared counter, writes
 * the file, then lists the session's event files, sorts them and deletes from the front of that
 * order until the configured maximum is met. listAllFiles collects report files from three
 * directories, and listSessionIds returns session directory names newest-first by string order.
 * The static readFile and writeFile helpers do whole-file UTF-8 reads and writes.
 */
package app.crashreport;

import android.util.Log;

import app.crashfiles.EventLogger;
import app.crashfiles.FileComparator;
import app.crashfiles.FileNameFilter;

import app.flow.CrashSettings;

import com.google.android.gms.internal.ads.i90;

import app.ui2.CrashEvent;

import app.crashjson.EventSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
   public final EventLogger logger;
   public static final EventSerializer SERIALIZER = new EventSerializer();
   /**
    * Shared by all persistEvent calls on this store, so each event gets its own increasing number;
    * being atomic, concurrent calls never get the same number.
    */
   public final AtomicInteger eventCounter = new AtomicInteger(0);
   public final SessionFileStore fileStore;
   public final CrashSettings settings;
   public static final FileComparator SESSION_COMPARATOR;
   public static final Charset UTF_8;
   /**
    * Evaluates to 15.
    */
   public static final int MAX_COMPLETE_SESSIONS = 18 - 3;
   public static final FileNameFilter SESSION_FILTER;

   public EventStore(SessionFileStore fileStore, CrashSettings settings, EventLogger logger) {
      this.fileStore = fileStore;
      this.settings = settings;
      this.logger = logger;
   }

   /**
    * Every element must be a File, or the cast throws ClassCastException; files are deleted in the
    * list's iteration order.
    */
   public static void deleteFiles(List fileCollection) {
      Iterator iterator = fileCollection.iterator();

      while(iterator.hasNext()) {
         ((File)iterator.next()).delete();
      }

   }

   /**
    * Reads in 8 KB chunks until read returns 0 or -1, and decodes only once at the end, so a
    * multibyte UTF-8 character split across two chunks is still decoded correctly.
    */
   public static String readFile(File file) throws IOException {
      byte[] data = new byte[8192];
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      try (FileInputStream is = new FileInputStream(file)) {
         int n;
         while((n = is.read(data)) > 0) {
            bos.write(data, 0, n);
         }
      }

      return new String(bos.toByteArray(), UTF_8);
   }

   /**
    * FileOutputStream opens without append, so any existing content is replaced;
    * try-with-resources closes the writer, which flushes the buffered characters.
    */
   public static void writeFile(File file, String data) throws IOException {
      try (OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
         fw.write(data);
      }

   }

   /**
    * Priority and native report files are merged and sorted together first, then regular report
    * files are sorted on their own and appended, so the first two groups always come before
    * regular reports, whatever the comparator says.
    */
   public final ArrayList listAllFiles() {
      ArrayList files = new ArrayList();
      SessionFileStore store = this.fileStore;
      files.addAll(SessionFileStore.toList(((File) store.priorityReportsDir).listFiles()));
      files.addAll(SessionFileStore.toList(((File) store.nativeReportsDir).listFiles()));
      FileComparator c = SESSION_COMPARATOR;
      Collections.sort(files, c);
      List sessionFiles = SessionFileStore.toList(((File) store.reportsDir).listFiles());
      Collections.sort(sessionFiles, c);
      files.addAll(sessionFiles);
      return files;
   }

   /**
    * TreeSet sorts names in natural String order and drops duplicates, and descendingSet reverses
    * that order, e.g. names "a", "c", "b" come back as c, b, a.
    */
   public final NavigableSet listSessionIds() {
      List files = SessionFileStore.toList(((File) this.fileStore.sessionsDir).list());
      return (new TreeSet(files)).descendingSet();
   }

   public final void persistEvent(CrashEvent event, String sessionId, boolean isHighPriority) {
      SessionFileStore store = this.fileStore;
      // The limit is read on every call, so a settings change applies from the next persisted
      // event.
      int maxEvents = this.settings.getCurrentSettings().sessionLimits.maxEvents;
      String eventString = EventSerializer.ENCODER.encode(event);
      Object[] args = new Object[1];
      // getAndIncrement returns the value before the increment, so the first event in a store gets
      // number 0.
      int eventNumber = this.eventCounter.getAndIncrement();
      Locale locale = Locale.US;
      args[0] = eventNumber;
      // Padding to ten digits with Locale.US keeps the digits ASCII and makes lexical and numeric
      // order match, e.g. counter 42 becomes "0000000042"; the priority flag chooses "_" or "" as
      // the last argument.
      String fileName = i90.n("event", String.format(locale, "%010d", args), isHighPriority ? "_" : "");

      // A failed write is only logged, and the pruning below still runs.
      try {
         writeFile(store.getSessionFile(sessionId, fileName), eventString);
      } catch (IOException e) {
         Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
      }

      FileNameFilter eventFilter = new FileNameFilter(3);
      File sessionDir = new File((File) store.sessionsDir, sessionId);
      // The directory is created before listing so that listFiles runs on a directory that exists.
      sessionDir.mkdirs();
      List eventFiles = SessionFileStore.toList(sessionDir.listFiles(eventFilter));
      Collections.sort(eventFiles, new FileComparator(5));
      // removed starts at the file count and drops by one per file, e.g. with 10 files and
      // maxEvents 8, the files seen at counts 10 and 9 are deleted and the loop stops at 8.
      int removed = eventFiles.size();

      // Deletes the oldest events until no more than maxEvents remain
      for(Iterator iterator = eventFiles.iterator(); iterator.hasNext(); --removed) {
         File file = (File)iterator.next();
         if (removed <= maxEvents) {
            break;
         }

         SessionFileStore.deleteRecursively(file);
      }

   }

   static {
      SESSION_COMPARATOR = new FileComparator(4);
      UTF_8 = Charset.forName("UTF-8");
      SESSION_FILTER = new FileNameFilter(2);
   }
}
