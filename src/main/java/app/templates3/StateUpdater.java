/*
 * Handles a new search query by cancelling the repository's current load job, if one exists, and
 * then publishing the query to its search state flow.
 */
package app.templates3;

import async.JobHandle;

import app.di10.MutableStateFlow;

import templateapi.FilterListener;

import app.templates4.SearchTemplatesQuery;

import video.list.TemplatesRepository;

public final class StateUpdater implements FilterListener {

    public final TemplatesRepository holder;

    public StateUpdater(TemplatesRepository templatesRepository) {
        super();
        this.holder = templatesRepository;
    }

    @Override
    public final void onQueryChanged(SearchTemplatesQuery searchTemplatesQuery) {
        TemplatesRepository _this = holder;

        // Stop the running load before publishing the new query.
        JobHandle job = _this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow flow = _this.searchStateFlow;
        Object obj;

        // Compare-and-set retry loop: the value is replaced only if it is still the one just read,
        // so a concurrent write causes a re-read.
        do {
            obj = flow.getValue();

        } while (!flow.compareAndSet(obj, searchTemplatesQuery));
    }
}
