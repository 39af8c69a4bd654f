package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.lib.bundle.Hazards;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes one bundle object to its cache file and reloads it. The id fixed at construction picks
 * the bundle kind, so the object passed to invoke must be of that kind's class.
 */
public final class BundleCacheWriter implements Function1 {
    public final MainApplication application;
    // Selects which bundle object gets written.
    public final int id;

    public BundleCacheWriter(MainApplication application, int id) {
        this.id = id;
        this.application = application;
    }

    /**
     * Id 3. A null object skips both the write and the reload. An object of another class fails
     * the cast before any lock is taken.
     */
    private final Object writeAlertFeeds(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        AlertFeedsBase bundleObject = (AlertFeedsBase) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.ALERT_FEEDS;
            // The lock is the BundleType constant itself. Writes of the same bundle from other
            // instances run one after another, while different bundles can proceed side by side.
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject alert_feeds.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                File tempFile = new File(bundleFile.getPath() + ".tmp");
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(tempFile)));
                // The stream above writes to a temporary file, so the old file stays intact until
                // the write succeeds. If opening fails, the IOException leaves before anything is
                // logged, and nothing is reloaded.
                boolean written = false;
                try {
                    new Gson().toJson(bundleObject, AlertFeedsBase.class, jsonWriterProfile);
                    written = true;
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object alert_feeds.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        // If logging the failure also throws, the writer is closed here, because
                        // the close after the try would then be skipped.
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                // Reached after success and after a recorded failure alike. Only a complete write
                // replaces the cache file, so the reload below reads either the new or the old file.
                jsonWriterProfile.close();
                if (!written || !tempFile.renameTo(bundleFile)) {
                    tempFile.delete();
                }

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject alert_feeds.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                // Reloading while still holding the lock means no other writer of this bundle in
                // this class can replace the file between the write and the read-back.
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, AlertFeedsBase.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 4, cached through BundleType.CHECKLISTS. A null object skips everything, and a
     * serialization failure is logged and recorded while the reload still runs.
     */
    private final Object writeChecklists(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        ChecklistsBundle bundleObject = (ChecklistsBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.CHECKLISTS;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject checklists.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, ChecklistsBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object checklists.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                // Both times are wall-clock, so a system clock change during the write skews the
                // logged duration, even below zero.
                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject checklists.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, ChecklistsBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 5. The same class goes to Gson and to the reload, so the file is read back as the type it
     * was written as.
     */
    private final Object writeWebeocServiceTypes(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        EocServiceTypesBase bundleObject = (EocServiceTypesBase) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.WEBEOC_SERVICE_TYPES;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject webeoc_service_types.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, EocServiceTypesBase.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object webeoc_service_types.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject webeoc_service_types.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, EocServiceTypesBase.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 6. The lock and cache file come from Hazards.INSTANCE rather than a BundleType constant.
     * Other code writing that file is serialized with this method only if it locks the same
     * instance.
     */
    private final Object writeHazards(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        HazardsBundle bundleObject = (HazardsBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = Hazards.INSTANCE;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject hazards.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, HazardsBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object hazards.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject hazards.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, HazardsBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 7. The log text and the lock come from Strings, so the file name in the logs follows
     * Strings.bundleName.
     */
    private final Object writeBundleObject(Object obj) throws IOException {
        MainApplication mainApplication = this.application;

        TranslationBase bundleObject = (TranslationBase) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = Strings.INSTANCE;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject " + Strings.bundleName + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, TranslationBase.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object " + Strings.bundleName + ".");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject " + Strings.bundleName + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, TranslationBase.class);
            }

            // Runs after the lock is released, so another write of this bundle can start before
            // this refresh. It is skipped when the object is null.
            Strings.load(mainApplication);

        }

        return Unit.INSTANCE;
    }

    /**
     * Id 8. Returns Unit.INSTANCE whether or not anything was written, so a null object and a completed
     * write look the same to callers.
     */
    private final Object writeModules(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        ModulesBundle bundleObject = (ModulesBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.MODULES;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject modules.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, ModulesBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object modules.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject modules.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, ModulesBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 9, cached through BundleType.SECTIONS. A null object skips everything, and serialization
     * failures are logged, not thrown.
     */
    private final Object writeSections(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        SectionsBase bundleObject = (SectionsBase) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.SECTIONS;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject sections.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, SectionsBase.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object sections.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject sections.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, SectionsBase.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 10. After the usual write and reload under the lock, it calls reload on the same source
     * once more, outside the lock.
     */
    private final Object writeSeverityLevels(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        SeverityLevelsBundle bundleObject = (SeverityLevelsBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = SeverityLevels.INSTANCE;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject severity_levels.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, SeverityLevelsBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object severity_levels.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject severity_levels.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, SeverityLevelsBundle.class);
            }

            //   "bundleSource" variable is exact the same object being used in "synchronized"
            //   block to write to cache.
            SeverityLevels.INSTANCE.reload(mainApplication);

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 11. If the cache file cannot be opened, the IOException leaves the synchronized block,
     * which releases the lock, and no reload happens.
     */
    private final Object writeStates(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        StatesBundle bundleObject = (StatesBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.STATES;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject states.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, StatesBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object states.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject states.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, StatesBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 12, the last explicit case in write.
     */
    private final Object writeTags(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        TagsBundle bundleObject = (TagsBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.TAGS;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject tags.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, TagsBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object tags.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject tags.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, TagsBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Ids 0 to 12 select a named writer. Every other id, negative ones included, goes to
     * writeTasks. IOExceptions are rethrown unchecked, since invoke declares none.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0:
                    return writeAlertCategories(obj);
                case 1:
                    return writeAlertEventMeta(obj);
                case 2:
                    return writeAlertEvents(obj);
                case 3:
                    return writeAlertFeeds(obj);
                case 4:
                    return writeChecklists(obj);
                case 5:
                    return writeWebeocServiceTypes(obj);
                case 6:
                    return writeHazards(obj);
                case 7:
                    return writeBundleObject(obj);
                case 8:
                    return writeModules(obj);
                case 9:
                    return writeSections(obj);
                case 10:
                    return writeSeverityLevels(obj);
                case 11:
                    return writeStates(obj);
                case 12:
                    return writeTags(obj);
                default:
                    return writeTasks(obj);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Id 0. A new Gson is made on each call, so no serializer state carries over between writes.
     */
    private final Object writeAlertCategories(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        AlertCategoriesBundle bundleObject = (AlertCategoriesBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.ALERT_CATEGORIES;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject alert_categories.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, AlertCategoriesBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object alert_categories.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject alert_categories.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, AlertCategoriesBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 1, cached through BundleType.ALERT_EVENT_META, with the same null skip and failure
     * logging.
     */
    private final Object writeAlertEventMeta(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        AlertEventMetaBundle bundleObject = (AlertEventMetaBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.ALERT_EVENT_META;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject alert_event_meta.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, AlertEventMetaBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object alert_event_meta.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject alert_event_meta.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, AlertEventMetaBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Id 2. The start and end log lines bracket only the write and close, so the logged duration
     * excludes the reload.
     */
    private final Object writeAlertEvents(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        AlertEventsBundle bundleObject = (AlertEventsBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.ALERT_EVENTS;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject alert_events.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, AlertEventsBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object alert_events.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject alert_events.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, AlertEventsBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Default target of write. It is used for 13 and for any id outside 0 to 12, and the passed
     * object must then be a TasksBundle or null.
     */
    private final Object writeTasks(Object obj) throws IOException {
        MainApplication mainApplication = this.application;
        TasksBundle bundleObject = (TasksBundle) obj;

        // If bundle object not null:
        if (bundleObject != null) {

            //   Only one write to the same bundle at a time.
            BundleSource bundleSource = BundleType.TASKS;
            synchronized (bundleSource) {

                /**    Heuristic to tell how long it takes to write bundle objects to cache. */
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started writing bundleObject tasks.json" + " to cache at time " + startTime);

                //   "bundleSource" is specific to the bundle object being written to and provides its cache file.
                File bundleFile = bundleSource.getCacheFile(mainApplication);

                //   Writes bundle object to file
                JsonWriter jsonWriterProfile = new JsonWriter(new OutputStreamWriter(new FileOutputStream(bundleFile)));
                try {
                    new Gson().toJson(bundleObject, TasksBundle.class, jsonWriterProfile);
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().log("Error trying to write to cache for bundle object tasks.json.");
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable th2) {
                        jsonWriterProfile.close();
                        throw th2;
                    }
                }
                jsonWriterProfile.close();

                long endTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished writing bundleObject tasks.json" + " to cache at time " + endTime + ", took " + (endTime - startTime) + "ms");
                BundleObjectManager.KIND_2.loadBundleObject(mainApplication, bundleSource, TasksBundle.class);
            }

        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
