package com.fenlazo.util.android.api;

/**
 * Base for tasks whose results are handled by a {@link Persister}.
 *
 * @param <Params> the type of the parameters sent to the task upon execution.
 * @param <Progress> the type of the progress units published during the background computation.
 * @param <Result> the type of the result of the background computation.
 */
public abstract class PersistentApiTask<Params, Progress, Result> extends ApiTask<Params, Progress, Result> {

	/**
	 * May be null.
	 */
	protected Persister<Result> persister = null;
	protected int persistenceId = 0;
	/**
	 * Start empty and unset; subclasses fill them in.
	 */
	protected Result cachedResult = null;
	protected boolean restored = false;

	/**
	 * Constructor for a PersistentApiTask which uses a Persister and identifies the task
	 * with a persistenceId.
	 *
	 * @param persistenceId an identifier for this task.
	 * @param persister the object implementing Persister for the results of this task.
	 * @param callback an optional {@link Callback} for the caller to receive notifications of results at
	 * completion of the background task.
	 */
	protected PersistentApiTask(int persistenceId, Persister<Result> persister, Callback<Result> callback) {
		// No Activity is passed, so errors go only to the callback and no dialog is shown.
		super(callback);
		this.persister = persister;
		this.persistenceId = persistenceId;
	}
}
